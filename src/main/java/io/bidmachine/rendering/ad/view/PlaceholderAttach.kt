/*
 * Puts the placeholder on the ad view if it is not already a child there. It then shows it above
 * the other children and updates its controller with true.
 */
package io.bidmachine.rendering.ad.view

import io.bidmachine.rendering.internal.Action
import io.bidmachine.rendering.internal.view.PlaceholderView
import io.bidmachine.util.ViewDefaults
import io.bidmachine.util.ViewUtils

internal class PlaceholderAttach(private val view: AdView, private val placeholderView: PlaceholderView) : Action {

    override fun run() {
        placeholderView.apply {
            // The parent check keeps an already attached placeholder from being attached again.
            if (parent != view) {
                ViewUtils.attachTo(view, this, ViewDefaults.layoutParams())
            }
            // Call Show and bring to front than [placeholder.controller.update(true)]
            ViewUtils.show(this)
            bringToFront()
            controller.apply {
                update(true)
            }
        }
    }
}
