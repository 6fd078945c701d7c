package unnamed;

import android.view.View;

import com.lorrafen.block.puzzle.games.TemplateActivity;

/**
 * Below API 30: when the system shows the navigation bar again (a swipe or a dialog), the game
 * screen's bar styling is queued on the view once more.
 */
public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final TemplateActivity activity;
    public final View view;

    public SystemUiVisibilityListener(TemplateActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
            view.post(new SystemBarsRunnable(activity, (byte) 0));
        }
    }
}
