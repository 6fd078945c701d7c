/*
 * Click listener that hands its stored ContentInfoIconAction and the clicked view to one of three
 * static Ad methods, chosen by the type byte fixed at construction.
 */
package unnamed;

import android.view.View;

import net.pubnative.lite.sdk.models.Ad;
import net.pubnative.lite.sdk.models.ContentInfoIconAction;

public final class ActionClickListener implements View.OnClickListener {
    public final byte actionType;
    public final ContentInfoIconAction action;

    public ActionClickListener(ContentInfoIconAction contentInfoIconAction, byte type) {
        this.actionType = type;
        this.action = contentInfoIconAction;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte type = this.actionType;
        ContentInfoIconAction contentInfoIconAction = this.action;
        // Type 0 calls Ad.d and type 1 calls Ad.e; every other value, such as 2 or -1, falls
        // through to Ad.b.
        switch (type) {
            case 0:
                Ad.d(contentInfoIconAction, view);
                return;
            case 1:
                Ad.e(contentInfoIconAction, view);
                return;
            default:
                Ad.b(contentInfoIconAction, view);
                return;
        }
    }
}
