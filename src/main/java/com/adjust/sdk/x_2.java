/*
 * Runnable that chooses by kind: 0 sends third-party sharing settings to ActivityHandler.U, 1
 * passes a string to EventDispatcher.j, and any other kind passes a string to
 * ShowOperationState.b.
 */
package com.adjust.sdk;

import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.unity3d.services.ads.operation.show.ShowOperationState;

public final class x_2 implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;

    public x_2(int kind, Object first, Object second) {
        b = kind;
        c = first;
        d = second;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0: {

                // ActivityHandler.U takes the sharing object first and the handler second, the
                // reverse of how they are stored in c and d.
                ActivityHandler handler = (ActivityHandler) c;
                ActivityHandler.U((AdjustThirdPartySharing) d, handler);
                break;
            }
            case 1: {

                VideoRendererEventListener.EventDispatcher.j((VideoRendererEventListener.EventDispatcher) c,
                        (String) d);
                break;
            }
            default: {

                ShowOperationState.b((ShowOperationState) c, (String) d);
                break;
            }
        }
    }
}
