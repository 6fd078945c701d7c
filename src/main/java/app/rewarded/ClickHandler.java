/*
 * Click listener whose integer type picks the action: type 0 closes a FastPlayableDialog flow, and
 * any other type hands the clicked view to G3.a.
 */
package app.rewarded;

import android.app.Activity;
import android.view.View;

import com.lorrafen.fastplayable.FastPlayablePlugin;
import com.inmobi.media.G3;

public final class ClickHandler implements android.view.View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {

                {
                    FastPlayableDialog fragment = (FastPlayableDialog) target;

                    // Reports result code 102 before the activity check, so the plugin listener is
                    // told even when the dialog is detached and getActivity returns null.
                    FastPlayablePlugin.listener.onResult(102);

                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }

                break;
            }
            default: {

                // The target must match the type it was built with, or this cast throws
                // ClassCastException.
                G3 plugin = (G3) target;
                G3.a(plugin, view);

                break;
            }
        }
    }
}
