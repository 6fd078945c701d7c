package databinding;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of one consent ad-preferences layout, as a generated view binding holds them. */
public final class FooterBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CardView partners;

    public FooterBinding(ConstraintLayout rootView, CardView partners) {
        this.rootView = rootView;
        this.partners = partners;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
