/*
 * Detaches the placeholder view from its current parent, reversing PlaceholderAttach.
 */
package io.bidmachine.rendering.ad.view

import io.bidmachine.rendering.internal.Action
import io.bidmachine.rendering.internal.view.PlaceholderView
import io.bidmachine.util.ViewUtils

internal class PlaceholderDetach(private val placeholderView: PlaceholderView) : Action {

    override fun run() {
        ViewUtils.removeFromParent(placeholderView)
    }
}
