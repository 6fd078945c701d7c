/*
 * Passes the string result of a WebView script evaluation to one of three static handlers chosen
 * by kind. Kind 0 uses the com.smaato MRAIDView, kind 1 uses the net.pubnative MRAIDView, and any
 * other value uses WeiCpt.
 */
package unnamed;

import android.webkit.ValueCallback;

import com.mbridge.msdk.config.component.wei.WeiCpt;
import com.smaato.sdk.ng.mraid.MRAIDView;

public final class MraidScriptCallback implements ValueCallback {
    public final byte kind;

    public MraidScriptCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onReceiveValue(Object value) {
        switch (kind) {
            case 0:
                MRAIDView.m((String) value);
                break;
            case 1:
                net.pubnative.lite.sdk.mraid.MRAIDView.m((String) value);
                break;
            default:
                WeiCpt.h((String) value);
                break;
        }
    }
}
