package unnamed;

/**
 * Runnable that calls a, b or c on the target, chosen by the kind byte fixed at construction. Each
 * call passes the same listener, loader and callback, so one class can carry any of the three
 * deferred calls.
 */
public final class DispatchingRunnable implements Runnable {

    public final byte kind;

    public final com.zmaticoo.sdk.video.exo.source.j loader;

    public final com.zmaticoo.sdk.video.exo.source.o callback;

    public final com.zmaticoo.sdk.video.exo.source.w listener;

    public final com.zmaticoo.sdk.video.exo.source.v target;

    public DispatchingRunnable(com.zmaticoo.sdk.video.exo.source.v target, com.zmaticoo.sdk.video.exo.source.w listener,
            com.zmaticoo.sdk.video.exo.source.j loader, com.zmaticoo.sdk.video.exo.source.o callback, byte kind) {
        this.kind = kind;
        this.target = target;
        this.listener = listener;
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Kind 0 calls a and kind 1 calls b; every other value, not only 2, calls c.
        switch (kind) {
            case 0:
                target.a(listener, loader, callback);
                return;
            case 1:
                target.b(listener, loader, callback);
                return;
            default:
                target.c(listener, loader, callback);
                return;
        }
    }
}
