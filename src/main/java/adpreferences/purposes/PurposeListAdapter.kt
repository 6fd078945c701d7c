/*
 * A nested adapter that shows the purposes of an open purpose group as plain rows with a switch;
 * each switch change goes to the view model one purpose at a time.
 */
package adpreferences.purposes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import databinding.PurposeItemBinding

/** The purposes inside an expanded purpose group, each with its switch. */
internal class PurposeListAdapter(
    var purposes: ArrayList<PurposeItemData>,
    private val viewModel: PurposesViewModel,
) : RecyclerView.Adapter<PurposeListAdapter.Holder>() {

    class Holder(val binding: PurposeItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(PurposeItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun getItemCount(): Int = purposes.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = purposes[position]
        with(holder.binding) {
            title.text = item.purposeData.title
            // These rows don't expand, so the chevron stays hidden.
            chevron.isVisible = false
            // The old listener is removed before isChecked is set. Otherwise binding a recycled
            // row to a new item would fire that listener and record a consent change for the wrong
            // purpose.
            consentSwitch.setOnCheckedChangeListener(null)
            consentSwitch.isChecked = item.isSelected
            consentSwitch.setOnCheckedChangeListener(PurposeCheckedListener(viewModel, item))
        }
    }
}
