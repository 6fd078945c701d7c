package unnamed;

import android.view.WindowInsetsController;

/**
 * Bar behaviour of the game screen's insets controller: hidden bars come back on a swipe and
 * hide again by themselves.
 */
public final class InsetsControllers {
    private InsetsControllers() {
    }

    public static void applyBarsBehavior(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public static void configure(WindowInsetsController controller) {
        applyBarsBehavior(controller);
    }
}
