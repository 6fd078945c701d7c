package base

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import oj.ExpandableItem

/** A row that folds its [dropdownContent] out when its item is expanded; the chevron turns with it. */
abstract class BaseViewHolder<T : ExpandableItem, VM>(view: View) : RecyclerView.ViewHolder(view) {
    abstract val chevron: ImageView
    abstract val dropdownContent: View

    fun bind(item: T) {
        dropdownContent.isVisible = item.isExpanded
        chevron.rotation = if (item.isExpanded) 180f else 0f
    }
}
