/*
 * Opens a URL as a back-stacked web page screen under the tag "link" with an empty title, then
 * emits that URL to observers of updates. Being a PublishSubject, it gives a subscriber only the
 * URLs opened after it subscribes.
 */
package navigation;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Opens URLs in the web page screen and publishes each URL it opens.
 */
public class Router {

    private final FragmentOpener opener;
    private final Updates updates = new Updates();

    public Router(FragmentOpener opener) {
        this.opener = opener;
    }

    public void open(String url) {
        opener.open(true, url, "link", "");
        updates.subject.onNext(url);
    }

    public Updates updates() {
        return updates;
    }

    public static class Updates {
        private final PublishSubject<String> subject = PublishSubject.create();

        public Observable<String> observe() {
            return subject;
        }
    }
}
