/*
 * Loads the version check and configs in parallel for StartupActivity and turns the result into
 * one StartupView call on the main thread. startLoading clears earlier subscriptions first, so
 * repeated calls from onResume or retry keep at most one load running, and dispose cancels it. The
 * code in Esito selects a forced or optional update dialog, a retry dialog, or proceeding as
 * logged in.
 */
package it.belrolix.base.feature.startup;

import android.util.Pair;

import contract.LoginState;
import contract.StartupView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import it.belrolix.base.AppInitializer;
import it.belrolix.base.network.services.gmarz83.model.Esito;

import java.util.List;
import java.util.concurrent.TimeUnit;

import subscription.DisposableHolder;

class StartupPresenter {

    private final DisposableHolder disposables;
    private final StartupView view;

    StartupPresenter(StartupView view) {
        this.view = view;
        this.disposables = new DisposableHolder();
    }

    /**
     * The interval tick only paces zip and is dropped.
     */
    private static Pair<Esito, List> toPair(Esito esito, List configs, Long tick) {
        return new Pair<>(esito, configs);
    }

    public void dispose() {
        disposables.clear();
    }

    public void startLoading() {
        dispose();
        // the interval keeps the splash screen visible for at least 1.5 seconds
        Observable.zip(
                AppInitializer.notifier.checkVersion(23),
                AppInitializer.controller.loadConfigs(),
                Observable.interval(1500, TimeUnit.MILLISECONDS),
                StartupPresenter::toPair)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<Pair<Esito, List>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so dispose() can cancel the chain.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Pair<Esito, List> result) {
                        if (result.first == null || result.second == null) {
                            view.showRetryDialog();
                            return;
                        }
                        // For example, code 1 shows the update dialog with force true, 2 shows it
                        // with force false, and 0 or any other unlisted code proceeds to
                        // MainActivity.
                        if (result.first.getEsito() == 1L) {
                            view.showUpdateDialog(true);
                        } else if (result.first.getEsito() == 2L) {
                            view.showUpdateDialog(false);
                        } else if (result.first.getEsito() == 6L) {
                            // safeSubscribe catches this throw, disposes the chain and passes the
                            // exception to onError, which shows the retry dialog.
                            throw new RuntimeException("version check failed");
                        } else {
                            view.onLoginState(false, LoginState.LOGGED_IN);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure in any of the three sources also ends here.
                        view.showRetryDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
