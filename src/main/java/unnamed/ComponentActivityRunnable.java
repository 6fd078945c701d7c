/*
 * Runnable that acts on a ComponentActivity according to its type: 0 invalidates the options menu,
 * and any other value runs the activity's back-press handling.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public final class ComponentActivityRunnable implements Runnable {
    public final byte type;
    public final ComponentActivity activity;

    /**
     * type is fixed here and only decides which of the two actions run performs.
     */
    public ComponentActivityRunnable(ComponentActivity activity, byte type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        byte type = this.type;
        ComponentActivity activity = this.activity;
        switch (type) {
            case 0:
                int unusedFlag = ComponentActivity.o_2;
                activity.invalidateMenu();
                return;

            default:
                // Back presses after the state was saved or without a host are ignored.
                try {
                    ComponentActivity.access$onBackPressed$s1027565324(activity);
                } catch (IllegalStateException stateException) {
                    String stateMessage = stateException.getMessage();
                    boolean expectedState = true;
                    // Only the exact message raised for actions after state saving is swallowed;
                    // any other IllegalStateException is rethrown.
                    if (!ObjectChecks.equal(stateMessage, "Can not perform this action after onSaveInstanceState")) {
                        expectedState = false;
                    }

                    if (!expectedState) {
                        throw stateException;
                    }
                } catch (NullPointerException nullException) {
                    String nullMessage = nullException.getMessage();
                    boolean expectedNull = true;
                    // Likewise only the NullPointerException whose message names the missing host
                    // handler is swallowed; every other one propagates to the caller.
                    if (!ObjectChecks.equal(nullMessage, "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        expectedNull = false;
                    }

                    if (!expectedNull) {
                        throw nullException;
                    }
                }

                return;
        }
    }
}
