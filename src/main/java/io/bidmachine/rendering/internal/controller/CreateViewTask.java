/*
 * Creates the placeholder view of a ControllerContext from a ViewModel and starts loading its
 * content, skipping the work when the context already has one.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.IntentFactory;
import io.bidmachine.rendering.internal.Action;
import io.bidmachine.rendering.internal.view.PlaceholderView;
import io.bidmachine.rendering.model.ViewModel;

public final class CreateViewTask implements Action {

    public final ControllerContext controller;
    public final ViewModel model;

    public CreateViewTask(ControllerContext controller, ViewModel model) {
        this.controller = controller;
        this.model = model;
    }

    @Override
    public final void run() {
        ControllerContext c = controller;
        // Returning early when a placeholder exists keeps a repeated run from replacing a view
        // that is already loading.
        if (c.placeholderView != null) {
            return;
        }
        c.placeholderView = new PlaceholderView(c.context, model, c.animationManager);
        // The listener is attached before contentLoader.load() is called, so it is in place on the
        // view before loading starts.
        c.placeholderView.setListener(c.new PlaceholderViewListener());
        PlaceholderView view = c.placeholderView;
        IntentFactory.log(view.logger, "load", false);
        view.contentLoader.load();
    }
}
