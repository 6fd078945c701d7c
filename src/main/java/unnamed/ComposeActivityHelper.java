/*
 * Shows Compose content as an activity's whole content view. If the content frame's first child is
 * already a ComposeView, only its content is replaced. Otherwise a new ComposeView is built. The
 * activity is then registered on the decor view as lifecycle, view-model-store and
 * saved-state-registry owner wherever no owner is set yet, and the new view is installed with
 * setContentView.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;

import com.lorrafen.block.puzzle.games.R;

public abstract class ComposeActivityHelper {
    /**
     * Both dimensions are -2, the value of ViewGroup.LayoutParams.WRAP_CONTENT; the params are
     * passed for the newly created view.
     */
    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(ComponentActivity activity, ComposableContent content) {
        ViewGroup view = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        View childAt = view.getChildAt(0);
        ComposeView composeView = null;
        if (childAt instanceof ComposeView) {
            composeView = (ComposeView) childAt;
        }
        // Reuse path: the existing view keeps whatever owners were set when it was first attached,
        // so only its content is swapped and the method returns before any tagging.
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            return;
        }
        ComposeView composeView2 = new ComposeView(activity);
        composeView2.setParentCompositionContext(null);
        composeView2.setContent(content);
        View decorView = activity.getWindow().getDecorView();
        // Each owner tag is written only when the lookup finds none, so an owner already present
        // on the decor view is kept. The tags are set before setContentView attaches the view,
        // because ComposeView looks these owners up in its view tree.
        if (Ranges.getLifecycleOwner(decorView) == null) {
            decorView.setTag(R.id.view_tree_lifecycle_owner, activity);
        }
        if (AdapterBase.getViewModelStoreOwner(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, activity);
        }
        if (ViewTreeOwners.getSavedStateRegistryOwner(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, activity);
        }
        activity.setContentView(composeView2, WRAP_CONTENT_PARAMS);
    }
}
