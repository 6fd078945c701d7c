/*
 * Adds a bottom gap below each row whose view type is in the given set; rows of other types keep a
 * zero offset.
 */
package base

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces the rows of the given view types apart. */
class PurposeItemDecoration(context: Context, private val viewTypes: Set<Int>) : RecyclerView.ItemDecoration() {
    /**
     * 8 dp converted to pixels and truncated, so at density 2.75 the gap is 22 px.
     */
    private val space = (8 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val holder = parent.getChildViewHolder(view) ?: return
        if (holder.itemViewType in viewTypes) {
            outRect.bottom = space
        }
    }
}
