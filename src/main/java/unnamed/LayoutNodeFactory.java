/*
 * Deferred action that captures a context, a transform, an interaction context, a component
 * factory, a density and a root view. Each invoke builds a new EmbeddedViewHolder from these
 * values and returns its layout node.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.AndroidComposeView;

public final class LayoutNodeFactory implements Action {
    public final Context $viewScope;
    public final ValueTransform $transformContext;
    public final InteractionContext $interactionContext;
    public final ComponentFactory $widthParams;
    public final int $densityDpi;
    public final View $root;

    public LayoutNodeFactory(Context context, ValueTransform valueTransform, InteractionContext interactionContext, ComponentFactory componentFactory, int i, View view) {
        this.$viewScope = context;
        this.$transformContext = valueTransform;
        this.$interactionContext = interactionContext;
        this.$widthParams = componentFactory;
        this.$densityDpi = i;
        this.$root = view;
    }

    @Override
    public final Object invoke() {
        View view = this.$root;
        // A null root fails here with a NullPointerException; a root that is not an
        // AndroidComposeView fails at the cast below with a ClassCastException.
        view.getClass();
        return new EmbeddedViewHolder(this.$viewScope, this.$transformContext, this.$interactionContext, this.$widthParams, this.$densityDpi, (AndroidComposeView) view).getLayoutNode();
    }
}
