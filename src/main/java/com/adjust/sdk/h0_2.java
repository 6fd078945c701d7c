/*
 * One-argument Runnable: kind 0 calls ActivityHandler.u and any other kind calls
 * SphericalGLSurfaceView.a, each time with the target cast to the matching type.
 */
package com.adjust.sdk;

import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;

public final class h0_2 implements Runnable {
    public final int b;
    public final Object c;

    /**
     * The constructor takes the target before the kind.
     */
    public h0_2(Object target, int kind) {
        b = kind;
        c = target;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0: {

                ActivityHandler.u((ActivityHandler) c);
                break;
            }
            default: {

                SphericalGLSurfaceView.a((SphericalGLSurfaceView) c);
                break;
            }
        }
    }
}
