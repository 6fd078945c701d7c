/*
 * Pairs a view and listener with an SDK-specific helper. API 34 and up gets Api34Compat and API 33
 * gets Api33Compat; on older versions compat is null.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public final class ViewCompatHolder {
    public final CompatListener listener;
    public final View view;
    public final Api33Compat compat;

    public ViewCompatHolder(CompatListener listener, View view) {
        Api33Compat impl;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 34) {
            impl = new Api34Compat();
        } else if (sdkInt >= 33) {
            impl = new Api33Compat();
        } else {
            impl = null;
        }
        this.compat = impl;
        this.listener = listener;
        this.view = view;
    }
}
