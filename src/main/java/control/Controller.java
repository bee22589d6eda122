/*
 * Sits between the screens and AccountClient, reaching the backend through the AppCore's client
 * and keeping or passing on what some answers carry. Each config answer replaces the stored
 * navigation list, and an accepted login's token is pushed to every registered observer. Building
 * a controller with a previous one moves that one's observers over, empties its list and marks it
 * inactive, which a Notifier tied to it then reports.
 */
package control;

import callback.ControllerCallback;

import core.AppCore;

import io.reactivex.Observable;

import it.belrolix.base.network.services.account.model.Login;
import it.belrolix.base.network.services.account.model.TabElement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import settings.Settings;

/**
 * Loads the app's configuration and keeps its observers; a newer controller takes over the
 * observers of the one before it, which then stops being active.
 */
public class Controller implements Service {

    public interface Observer {
        Boolean getEnabled();

        String getSessionToken();

        void setEnabled(Boolean enabled);

        void setSessionToken(String sessionToken);
    }

    private final AppCore core;
    /**
     * A copy-on-write list lets login's loop run over a snapshot while observers are added from
     * another thread.
     */
    private final List<Observer> observers = new CopyOnWriteArrayList<>();
    private volatile boolean active = true;
    /**
     * Replaced whole by each config answer rather than changed in place; it stays empty until the
     * first answer arrives.
     */
    private volatile List<TabElement> navItems = new ArrayList<>();

    public Controller(AppCore core, Settings settings, Controller previous, ControllerCallback callback) {
        this.core = core;
        if (previous != null) {
            // Clearing the old list keeps an observer from being told by both controllers; the old
            // one's active flag also turns off its Notifier.
            observers.addAll(previous.observers);
            previous.observers.clear();
            previous.active = false;
        }
    }

    public void addObserver(Observer observer) {
        // Duplicates are judged by equals, so adding the same observer twice keeps one entry.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    @Override
    public boolean isActive() {
        return active;
    }

    public Observable<List<TabElement>> loadConfigs() {
        // doOnNext runs only once something subscribes, and then on the thread that delivers each
        // answer.
        return core.getAccountClient().loadConfigs().doOnNext(tabs -> navItems = tabs);
    }

    public List<TabElement> getNavItems() {
        return navItems;
    }

    /**
     * Logs in; the session token of an accepted login goes to every observer.
     */
    public Observable<Login> login(String username, String password) {
        return core.getAccountClient().login(username, password).doOnNext(login -> {
            // Only an answer with esito 0 and a non-null token reaches the observers; a rejected
            // login leaves their tokens as they were.
            if (login.getEsito() == 0 && login.getToken() != null) {
                for (Observer observer : observers) {
                    observer.setSessionToken(login.getToken());
                }
            }
        });
    }

    public Observable<Login> resetPassword(String username) {
        return core.getAccountClient().resetPassword(username);
    }

    public Observable<Login> changePassword(String username, String password) {
        return core.getAccountClient().changePassword(username, password);
    }
}
