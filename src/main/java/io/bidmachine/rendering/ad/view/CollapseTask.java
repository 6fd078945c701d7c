/*
 * Action that undoes an expansion: it puts the AdView2 back into the parent recorded in its
 * ViewHolder, wipes that record, logs an onCollapsed event and resumes the phase controller if one
 * is set.
 */
package io.bidmachine.rendering.ad.view;

import android.view.ViewGroup;

import io.bidmachine.Logger;
import io.bidmachine.rendering.internal.Action;
import io.bidmachine.rendering.internal.controller.AdPhaseController;
import io.bidmachine.rendering.internal.controller.ControllerContext;
import io.bidmachine.util.Constants;
import io.bidmachine.util.ViewHolder;
import io.bidmachine.util.ViewUtils2;

import java.lang.ref.Reference;

public final class CollapseTask implements Action {

    public final AdView2 adView;

    public CollapseTask(AdView2 adView) {
        this.adView = adView;
    }

    @Override
    public final void execute() {
        ViewHolder holder = adView.parentHolder;
        // Put the view back into the parent it was taken from
        Reference<?> parentRef = holder.parentRef;
        // The reference or its referent may be null, for example if the parent was collected; the
        // view is then not re-added, but the rest of the cleanup still runs.
        if (parentRef != null) {
            ViewGroup parent = (ViewGroup) parentRef.get();
            if (parent != null) {
                ViewUtils2.addView(parent, adView, holder.params);
            }
        }
        // Clearing the reference and nulling both holder fields leaves no stale parent, so a
        // second collapse with no new expansion re-adds nothing.
        Reference<?> currentRef = holder.parentRef;
        if (currentRef != null) {
            currentRef.clear();
        }
        holder.parentRef = null;
        holder.params = null;
        ControllerContext ctx = adView.controllerContext;
        Logger.logEvent(ctx.eventCallback, "onCollapsed", false);
        AdPhaseController controller = ctx.phaseController;
        int level = Constants.level;
        if (controller != null) {
            controller.resume();
        }
    }

}
