/*
 * Runnable holding one ActionCallback and a byte selector fixed at construction; run() uses the
 * selector to decide whether the callback is invoked directly or handed to a static helper of
 * another library. One class can thus stand for several posted tasks, each told apart only by its
 * kind byte, and the same callback object is used whichever path is taken.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

import com.ironsource.B;

public final class ActionRunner implements Runnable {
    public final byte kind;
    public final ActionCallback action;

    public ActionRunner(ActionCallback actionCallback, byte kind) {
        this.kind = kind;
        this.action = actionCallback;
    }

    @Override
    public final void run() {
        ActionCallback actionCallback = this.action;
        // Kinds 0, 1, 2, 3 and 5 call invoke() directly; kinds 4 and 6 to 9 pass the callback to a
        // named static method; any other value, including negative bytes, falls to the default
        // helper.
        switch (this.kind) {
            case 0: {
                Class viewClass = AndroidComposeView.I0;
                actionCallback.invoke();
                return;
            }
            case 1: {
                Class viewClass = AndroidComposeView.I0;
                actionCallback.invoke();
                return;
            }
            case 2:
                actionCallback.invoke();
                return;
            case 3:
                actionCallback.invoke();
                return;
            case 4:
                B.m( actionCallback);
                return;
            case 5:
                actionCallback.invoke();
                return;
            case 6:
                com.ogury.ad.internal.gg.a(actionCallback);
                return;
            case 7:
                com.ironsource.lg.e(actionCallback);
                return;
            case 8:
                com.ironsource.lg.c(actionCallback);
                return;
            case 9:
                com.ironsource.vb.e(actionCallback);
                return;
            default:
                com.vungle.ads.internal.util.y.b(actionCallback);
                return;
        }
    }
}
