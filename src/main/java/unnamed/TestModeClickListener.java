/*
 * Routes each click to one of four static methods on the owner's type, passing the owner and the
 * clicked view; the action byte fixed at construction selects which one.
 */
package unnamed;

import android.view.View;

import com.applovin.impl.mediation.debugger.ui.testmode.a;

public final class TestModeClickListener implements View.OnClickListener {

    public final byte action;
    public final a activity;

    public TestModeClickListener(a owner, byte action) {
        this.action = action;
        activity = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                a.d(activity, view);
                break;
            case 1:
                a.c(activity, view);
                break;
            case 2:
                a.b(activity, view);
                break;
            // Any action other than 0, 1 or 2 falls through to this handler.
            default:
                a.a(activity, view);

        }
    }
}
