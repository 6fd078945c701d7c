package databinding;

import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** The views of one consent ad-preferences layout, as a generated view binding holds them. */
public final class SelectAllBinding implements ViewBinding {
    private final CardView rootView;
    public final CardView consentToAllCard;
    public final TextView consentToAllText;

    public SelectAllBinding(CardView rootView, CardView consentToAllCard, TextView consentToAllText) {
        this.rootView = rootView;
        this.consentToAllCard = consentToAllCard;
        this.consentToAllText = consentToAllText;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }
}
