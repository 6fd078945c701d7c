/*
 * Runs one of two window changes on the given activity, chosen by action. 0 leaves fullscreen and
 * sets the status and navigation bars for the SDK level; any other value clears the lock-screen
 * window flags.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import com.lorrafen.block.puzzle.games.TemplateActivity;

public final class SystemBarsRunnable implements Runnable {

    public final byte action;
    public final TemplateActivity activity;

    public SystemBarsRunnable(TemplateActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Only 0 has its own branch; every other byte takes the default branch.
        switch (action) {
            case 0: {
                // Leave fullscreen, show the status bar and hide the navigation bar.
                View decorView = activity.getWindow().getDecorView();
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                int systemUiVisibility = decorView.getSystemUiVisibility();
                // When paused is true, the activity's saved UI flags and saved status bar color
                // replace the current ones; otherwise only the light status bar bit is kept.
                boolean customStatusBar = activity.paused;
                int visibility;
                if (customStatusBar) {
                    visibility = activity.savedSystemUiFlags;
                } else {
                    // Keep only the light status bar flag.
                    visibility = systemUiVisibility & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                if (customStatusBar) {
                    // The saved color is applied only when paused; otherwise the status bar color
                    // is left as it is.
                    activity.getWindow().setStatusBarColor(activity.savedStatusBarColor);
                }
                int sdk = Build.VERSION.SDK_INT;
                // From SDK 31 the flags are set as they are, and bar visibility goes through the
                // WindowInsetsController, followed by InsetsControllers.applyBarsBehavior.
                if (sdk >= 31) {
                    decorView.setSystemUiVisibility(visibility);
                    WindowInsetsController insetsController = activity.getWindow().getInsetsController();
                    // Skipped when the window returns no controller, which leaves only the flag
                    // change.
                    if (insetsController != null) {
                        insetsController.show(WindowInsets.Type.statusBars());
                        insetsController.hide(WindowInsets.Type.navigationBars());
                        InsetsControllers.applyBarsBehavior(insetsController);
                    }
                } else {
                    // Immersive sticky, stable layout laid out as if navigation were hidden, and
                    // hidden navigation.
                    decorView.setSystemUiVisibility(visibility | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    // SDK 30 gets both the legacy flags and a controller call that shows the
                    // status bar; e.g. SDK 29 gets only the flags.
                    if (sdk == 30) {
                        WindowInsetsController insetsController = activity.getWindow().getInsetsController();
                        if (insetsController != null) {
                            insetsController.show(WindowInsets.Type.statusBars());
                        }
                    }
                }
                return;
            }
            default: {
                // Stop showing over the lock screen.
                // Both lock-screen flags are cleared, so the window neither shows over nor
                // dismisses the keyguard.
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
                return;
            }
        }
    }
}
