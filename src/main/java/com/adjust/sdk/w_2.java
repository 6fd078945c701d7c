/*
 * Runnable that carries two objects and a long: kind 0 passes a deeplink and the long to
 * ActivityHandler.I, and any other kind passes them to EventDispatcher.d.
 */
package com.adjust.sdk;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class w_2 implements Runnable {
    public final int b;
    public final Object d;
    public final Object e;
    public final long c;

    /**
     * The parameter order is first, second, long, kind.
     */
    public w_2(Object first, Object second, long time, int kind) {
        b = kind;
        d = first;
        e = second;
        c = time;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0: {

                ActivityHandler.I((ActivityHandler) d, (AdjustDeeplink) e, c);
                break;
            }
            default: {

                VideoRendererEventListener.EventDispatcher.d((VideoRendererEventListener.EventDispatcher) d, e, c);
                break;
            }
        }
    }
}
