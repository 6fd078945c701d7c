package unnamed;

import android.view.Window;
import android.view.WindowManager;

/** Lets the window draw into the display cutout on the short edges, behind the status bar. */
public final class CutoutHelper {
    private CutoutHelper() {
    }

    public static void apply(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        window.setAttributes(params);
    }
}
