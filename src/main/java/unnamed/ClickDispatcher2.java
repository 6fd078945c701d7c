/*
 * Routes a dialog button click to one of four handlers chosen by kind, passing target along. Kind
 * 0 confirms through the target's view model; kinds 1 and 2 and any other value forward target,
 * dialog and button index to static helpers.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;

public final class ClickDispatcher2 implements DialogInterface.OnClickListener {

    public final byte kind;
    public final Object target;

    public ClickDispatcher2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        byte kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 0:
                ((PrivacyViewModelHolder) target).getViewModel().onConfirm();
                return;
            case 1:
                com.applovin.impl.t3.e((com.applovin.impl.t3) target, dialog, which);
                return;
            case 2:
                com.applovin.impl.v0.d((Uri) target, dialog, which);
                return;
            default:
                com.vungle.ads.internal.presenter.w.a((com.vungle.ads.internal.presenter.w) target, dialog, which);
        }
    }
}
