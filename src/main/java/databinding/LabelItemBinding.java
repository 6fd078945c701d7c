package databinding;

import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** The views of one consent ad-preferences layout, as a generated view binding holds them. */
public final class LabelItemBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView label;

    public LabelItemBinding(TextView rootView, TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }
}
