package citylist;

import android.util.Log;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Hands a background load's city to the screen's handler on the main thread. kind 1 is the load
 * when the screen opens and kind 2 the one when it pauses; both pass the city on alike. A load that
 * finds no city ends here, logged, and the handler is not called.
 */
public final class OnResultAction<T> implements SingleObserver<T> {
    private final int kind;
    private final Consumer<T> handler;

    public OnResultAction(int kind, Consumer<T> handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(T result) {
        try {
            handler.accept(result);
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.w("OnResultAction", "load " + kind + " gave no city: " + e);
    }
}
