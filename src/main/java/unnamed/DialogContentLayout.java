/*
 * Content frame for a dialog that lets its DialogController handle key events first. It closes the
 * panel when a touch begins outside the view. Unhandled keys and all other touches go to the
 * standard ContentFrameLayout handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public final class DialogContentLayout extends ContentFrameLayout {
    public final DialogController dialogController;

    public DialogContentLayout(DialogController dialogController, ThemedContext context) {
        super(context, null);
        this.dialogController = dialogController;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        return this.dialogController.dispatchKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN; all other actions go straight to the superclass.
        if (motionEvent.getAction() != 0) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // a touch down outside the view closes the panel
        if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
            DialogController controller = this.dialogController;
            controller.closePanel(controller.getPanelState(0), true);
            return true;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final void setBackgroundResource(int i) {
        // Resolves the resource through IntentUtils.getDrawable with this view's context.
        setBackgroundDrawable(IntentUtils.getDrawable(getContext(), i));
    }
}
