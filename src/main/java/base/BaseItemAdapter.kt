package base

import androidx.recyclerview.widget.RecyclerView
import oj.HeaderItem

/** A list of [HeaderItem] rows: each row's view type and stable id come from the item. */
abstract class BaseItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<HeaderItem> = emptyList()
        private set

    init {
        setHasStableIds(true)
    }

    fun submitList(list: List<HeaderItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun getItemId(position: Int): Long = items[position].stableId.toLong()
}
