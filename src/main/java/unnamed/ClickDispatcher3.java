package unnamed;

import android.view.View;

/**
 * Routes a view click to one of two static methods of r, chosen by action. Action 0 calls r.b and
 * any other value calls r.a, each with the stored target and the clicked view.
 */
public final class ClickDispatcher3 implements View.OnClickListener {
    public final byte action;
    public final com.applovin.impl.r target;

    public ClickDispatcher3(com.applovin.impl.r target, byte action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        byte action = this.action;
        com.applovin.impl.r target = this.target;
        switch (action) {
            case 0:
                com.applovin.impl.r.b(target, v);
                break;
            default:
                com.applovin.impl.r.a(target, v);
                break;
        }
    }
}
