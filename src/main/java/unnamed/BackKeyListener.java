package unnamed;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener implements View.OnKeyListener {
    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Reports the event as handled only when the back key (code 4) is released (action 1).
        return i == 4 && keyEvent.getAction() == 1;
    }
}
