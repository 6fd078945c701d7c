/*
 * Runnable that defers a call chosen by kind. Kind 0 hands an AdjustEvent to ActivityHandler.N, 1
 * hands a SurfaceTexture to SphericalGLSurfaceView.b, and any other value passes c and d to
 * com.adsurge.adn.p.v_2.a_2.a.
 */
package com.adjust.sdk;

import android.graphics.SurfaceTexture;

import com.adsurge.adn.d.j;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;

public final class g0_2 implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;

    public g0_2(int kind, Object first, Object second) {
        b = kind;
        c = first;
        d = second;
    }

    @Override
    public final void run() {
        // Kind must agree with the argument types given to the constructor; a mismatch shows up as
        // ClassCastException only when run executes.
        switch (b) {
            case 0: {

                ActivityHandler.N((ActivityHandler) c, (AdjustEvent) d);
                break;
            }
            case 1: {

                SphericalGLSurfaceView.b((SphericalGLSurfaceView) c, (SurfaceTexture) d);
                break;
            }
            default: {

                com.adsurge.adn.p.v_2.a_2.a((j) c, (com.adsurge.adn.p.v_2) d);
                break;
            }
        }
    }
}
