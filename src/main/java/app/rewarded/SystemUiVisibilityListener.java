/*
 * Reacts to system UI visibility changes for a FastPlayableDialog. It either reapplies fullscreen
 * or, while a restore is pending, puts the saved flags back on the activity's decor view.
 */
package app.rewarded;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public final class SystemUiVisibilityListener implements android.view.View.OnSystemUiVisibilityChangeListener {
    public final FastPlayableDialog fragment;

    public SystemUiVisibilityListener(FastPlayableDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        FastPlayableDialog dialog = fragment;
        // 4 is View.SYSTEM_UI_FLAG_FULLSCREEN
        if ((visibility & 4) == 0) {
            if (!dialog.uiRestorePending) {

                dialog.applyFullscreen();
                return;
            }
        } else if (dialog.uiRestorePending) {
            dialog.uiRestorePending = true;
            Activity activity = dialog.getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        decorView.setSystemUiVisibility(dialog.savedUiFlags);
                    }
                }
            }
        }
    }
}
