package databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of one consent ad-preferences layout, as a generated view binding holds them. */
public final class ButtonsPanelBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View acceptAllButton;
    public final View saveButton;

    public ButtonsPanelBinding(ConstraintLayout rootView, View acceptAllButton, View saveButton) {
        this.rootView = rootView;
        this.acceptAllButton = acceptAllButton;
        this.saveButton = saveButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
