/*
 * A dialog button listener that forwards the click, together with its JsResult, to one of three
 * static handlers. Kind 0 uses a, kind 1 uses b, and any other kind uses c.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsResultConfirmListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final JsResult result;

    public JsResultConfirmListener(JsResult jsResult, byte kind) {
        this.kind = kind;
        this.result = jsResult;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        byte b = this.kind;
        JsResult jsResult = this.result;
        switch (b) {
            case 0:
                com.inmobi.media.ij.a(jsResult, dialogInterface, i);
                return;
            case 1:
                com.inmobi.media.ij.b(jsResult, dialogInterface, i);
                return;
            default:
                com.inmobi.media.ij.c(jsResult, dialogInterface, i);
                return;
        }
    }
}
