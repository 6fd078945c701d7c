/*
 * Shared function reference, INSTANCE, whose invoke binds an inflated root View. It checks five
 * required children in a fixed order and builds a ConsentBlockAppFragmentBinding from the first
 * two. If any child is absent, a message naming that child's resource is passed to
 * JsonErrors.raise.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrafen.block.puzzle.games.R;

public final class ConsentAppFragmentBinder extends FunctionRef implements ValueTransform {

    public static final ConsentAppFragmentBinder INSTANCE = new ConsentAppFragmentBinder(1, ConsentBlockAppFragmentBinding.class, "bind", "bind(Landroid/view/View;)Lcom/lorrafen/consent2/databinding/EbConsentBlockAppFragmentBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // missingId always holds the id about to be checked, so the message names the first absent
        // child. For example, with appIcon present and closeButton absent, the message names
        // closeButton.
        int missingId = R.id.appIcon;
        ImageView imageView = (ImageView) IntentUtils.findChildViewById(R.id.appIcon, view);
        if (imageView != null) {
            missingId = R.id.closeButton;
            ImageButton imageButton = (ImageButton) IntentUtils.findChildViewById(R.id.closeButton, view);
            if (imageButton != null) {
                missingId = R.id.hintText;
                // hintText, messageText and titleText are only checked for presence; the binding
                // keeps just the icon and the close button.
                if (((TextView) IntentUtils.findChildViewById(R.id.hintText, view)) != null) {
                    missingId = R.id.messageText;
                    if (((TextView) IntentUtils.findChildViewById(R.id.messageText, view)) != null) {
                        missingId = R.id.titleText;
                        if (((TextView) IntentUtils.findChildViewById(R.id.titleText, view)) != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            return new ConsentBlockAppFragmentBinding(imageView, imageButton);
                        }
                    }
                }
            }
        }
        JsonErrors.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    public ConsentAppFragmentBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
