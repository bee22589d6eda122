package subscription;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps subscriptions so that they can all be ended at once; the holder stays usable after clear.
 */
public class DisposableHolder {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public void add(Disposable disposable) {
        disposables.add(disposable);
    }

    public void clear() {
        // Disposes the current subscriptions but, unlike dispose, still accepts new ones
        // afterwards.
        disposables.clear();
    }
}
