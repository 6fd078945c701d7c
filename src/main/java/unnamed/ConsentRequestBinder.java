/*
 * Turns an inflated consent-request layout into a ConsentRequestBinding. It looks up each required
 * child view by id and hands the found views to the binding's constructor. BINDER is the one
 * shared instance: invoke takes the root view and returns the binding, so it works wherever a
 * one-argument function from View to binding is expected. Lookups run in a fixed order and stop at
 * the first id that yields null, and that id then names the missing view in the failure message.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.lorrafen.block.puzzle.games.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ConsentRequestBinder extends FunctionReference implements ValueTransform {
    /**
     * Single shared instance; the arity of 1 and the signature string describe a reference to the
     * binding's bind method, which takes a View.
     */
    public static final ConsentRequestBinder BINDER = new ConsentRequestBinder(1, ConsentRequestBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/lorrafen/consent2/databinding/EbConsentRequestFragmentBinding;", 0);

    /**
     * Passes the reference metadata unchanged to FunctionReference.
     */
    public ConsentRequestBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * Expects the layout's root view. Each nested check goes on only when the previous view was
     * found, so the binding is built only when every id resolves.
     */
    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // Dereferences the argument so that a null root fails at once with a NullPointerException
        // instead of inside a lookup.
        view.getClass();
        // i always holds the id about to be checked, so when a lookup returns null and control
        // falls out of the nest, i names that view. For example, if message is present but
        // messageAction is absent, i is R.id.messageAction at the failure.
        int i = R.id.bottomBarrier;
        // The bottom barrier is checked first, so a layout without it reports bottomBarrier even
        // when other views are missing too.
        if ((Barrier) IntentUtils.findChildViewById(R.id.bottomBarrier, view) != null) {
            i = R.id.buttonBar;
            LinearLayout linearLayout = (LinearLayout) IntentUtils.findChildViewById(R.id.buttonBar, view);
            if (linearLayout != null) {
                i = R.id.message;
                TextView textView = (TextView) IntentUtils.findChildViewById(R.id.message, view);
                if (textView != null) {
                    i = R.id.messageAction;
                    Button button = (Button) IntentUtils.findChildViewById(R.id.messageAction, view);
                    if (button != null) {
                        i = R.id.negativeAction;
                        Button button2 = (Button) IntentUtils.findChildViewById(R.id.negativeAction, view);
                        if (button2 != null) {
                            i = R.id.popupContent;
                            ConstraintLayout constraintLayout = (ConstraintLayout) IntentUtils.findChildViewById(R.id.popupContent, view);
                            if (constraintLayout != null) {
                                i = R.id.positiveAction;
                                Button button3 = (Button) IntentUtils.findChildViewById(R.id.positiveAction, view);
                                if (button3 != null) {
                                    i = R.id.scroll;
                                    NestedScrollView nestedScrollView = (NestedScrollView) IntentUtils.findChildViewById(R.id.scroll, view);
                                    if (nestedScrollView != null) {
                                        i = R.id.scrollContent;
                                        LinearLayout linearLayout2 = (LinearLayout) IntentUtils.findChildViewById(R.id.scrollContent, view);
                                        if (linearLayout2 != null) {
                                            i = R.id.scrollContentBottomExtraSpace;
                                            Space space = (Space) IntentUtils.findChildViewById(R.id.scrollContentBottomExtraSpace, view);
                                            if (space != null) {
                                                i = R.id.scrollIndicatorDown;
                                                // The two scroll indicators are looked up as plain
                                                // View, so any view type carrying these ids
                                                // satisfies the binding.
                                                View findChildViewById = IntentUtils.findChildViewById(R.id.scrollIndicatorDown, view);
                                                if (findChildViewById != null) {
                                                    i = R.id.scrollIndicatorUp;
                                                    View findChildViewById2 = IntentUtils.findChildViewById(R.id.scrollIndicatorUp, view);
                                                    if (findChildViewById2 != null) {
                                                        i = R.id.subtitle;
                                                        TextView textView2 = (TextView) IntentUtils.findChildViewById(R.id.subtitle, view);
                                                        if (textView2 != null) {
                                                            i = R.id.title;
                                                            TextView textView3 = (TextView) IntentUtils.findChildViewById(R.id.title, view);
                                                            if (textView3 != null) {
                                                                i = R.id.toolbar;
                                                                MaterialToolbar materialToolbar = (MaterialToolbar) IntentUtils.findChildViewById(R.id.toolbar, view);
                                                                if (materialToolbar != null) {
                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                    // The arguments are positional, so any added or
                                                                    // reordered view must match the order of
                                                                    // ConsentRequestBinding's constructor parameters.
                                                                    return new ConsentRequestBinding(linearLayout, textView, button, button2, constraintLayout, button3, nestedScrollView, linearLayout2, space, findChildViewById, findChildViewById2, textView2, textView3, materialToolbar);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null; getResourceName expands the numeric id held
        // in i into its full resource name for the message.
        ErrorHelper.failWith("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
