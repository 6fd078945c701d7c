/*
 * Single MediaPlayer completion listener that routes each completion to one of three static
 * handlers, chosen by the kind byte, passing the stored target cast to that handler's type.
 */
package unnamed;

import android.media.MediaPlayer;

public final class CompletionDispatcher implements MediaPlayer.OnCompletionListener {
    public final byte kind;
    public final Object target;

    public CompletionDispatcher(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0:
                com.vungle.ads.internal.ui.view.d.b((com.vungle.ads.internal.ui.view.d) obj, mediaPlayer);
                return;
            case 1:
                com.chartboost.sdk.impl.e1.a((com.chartboost.sdk.impl.e1) obj, mediaPlayer);
                return;
            // Any kind other than 0 or 1 goes to the third handler, so the target must match that
            // handler's type or the cast throws ClassCastException.
            default:
                com.inmobi.media.tp.a((com.inmobi.media.tp) obj, mediaPlayer);
                return;
        }
    }
}
