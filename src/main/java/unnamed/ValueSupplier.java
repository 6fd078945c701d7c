/*
 * Puts one computation based on a boolean behind Action.invoke, with kind choosing the target.
 */
package unnamed;

import com.unity3d.ads.adplayer.WebViewAdPlayer;

public final class ValueSupplier implements Action {
    public final byte kind;
    public final boolean flag;

    public ValueSupplier(byte kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns the flag itself, boxed. Kinds 1 to 3 pass it to WebViewAdPlayer helpers,
        // and any other kind, negatives included, goes to the default helper.
        switch (kind) {
            case 0:
                return Boolean.valueOf(flag);
            case 1:
                return WebViewAdPlayer.a(flag);
            case 2:
                return WebViewAdPlayer.k(flag);
            case 3:
                return WebViewAdPlayer.d(flag);
            default:
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.k.a(flag);
        }
    }
}
