/*
 * Click and switch listeners for the ad preferences purpose list. Each one holds the view model
 * and one row's item, and hands a tap or a switch change to a view model method, so the rows keep
 * no logic of their own. Expand taps flip the row's flag and republish the list. Learn-more,
 * footer and back taps go to navigation. Switch changes record consent per purpose, and a group
 * switch repeats its choice for every purpose it holds.
 */
package adpreferences.purposes

import android.view.View
import android.widget.CompoundButton
import oj.ExpandableItem

/** A tap on a row folds its details in or out. */
internal open class ExpandClickListener(
    private val viewModel: PurposesViewModel,
    private val item: ExpandableItem,
) : View.OnClickListener {
    /**
     * Flips the item's isExpanded and republishes the whole list through refresh, so the adapter
     * redraws the row open or closed.
     */
    override fun onClick(v: View) = viewModel.toggleExpanded(item)
}

/**
 * The four subclasses add nothing of their own; they only fix which item type each row kind passes
 * to the shared expand behavior.
 */
internal class PurposeItemClickListener(viewModel: PurposesViewModel, item: PurposeItemData) : ExpandClickListener(viewModel, item)

internal class PurposeGroupClickListener(viewModel: PurposesViewModel, item: PurposeGroupItemData) : ExpandClickListener(viewModel, item)

internal class SpecialPurposeClickListener(viewModel: PurposesViewModel, item: SpecialPurposeItemData) : ExpandClickListener(viewModel, item)

internal class FeatureItemClickListener(viewModel: PurposesViewModel, item: FeatureItemData) : ExpandClickListener(viewModel, item)

/** "Learn more" of a purpose. */
internal class PurposeInfoClickListener(private val viewModel: PurposesViewModel, private val item: PurposeItemData) : View.OnClickListener {
    /**
     * Passes the purpose's data rather than the row, so the learn-more screen doesn't depend on
     * list state.
     */
    override fun onClick(v: View) = viewModel.openLearnMore(item.purposeData)
}

internal class SpecialPurposeInfoClickListener(private val viewModel: PurposesViewModel, private val item: SpecialPurposeItemData) : View.OnClickListener {
    override fun onClick(v: View) = viewModel.openLearnMore(item.purposeData)
}

internal class FeatureClickListener(private val viewModel: PurposesViewModel, private val item: FeatureItemData) : View.OnClickListener {
    override fun onClick(v: View) = viewModel.openLearnMore(item.featureData)
}

/** The partners card under the list. */
internal class FooterClickListener(private val viewModel: PurposesViewModel) : View.OnClickListener {
    override fun onClick(v: View) = viewModel.openPartners()
}

/** The switch of one purpose. */
internal class PurposeCheckedListener(private val viewModel: PurposesViewModel, private val item: PurposeItemData) : CompoundButton.OnCheckedChangeListener {
    /**
     * Calls setPurposeConsent, which updates the row, the store and the header toggle in one step.
     */
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) = viewModel.setPurposeConsent(item, isChecked)
}

/** The switch of a purpose group: every purpose in it. */
internal class PurposeGroupCheckedListener(private val viewModel: PurposesViewModel, private val item: PurposeGroupItemData) : CompoundButton.OnCheckedChangeListener {
    /**
     * Each setPurposeConsent call recomputes the header and notifies the consent store, so a group
     * of three purposes causes three recomputations and three notifications.
     */
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // The group's own flag is set from the switch directly, not derived from its purposes
        // afterwards.
        item.isSelected = isChecked
        item.purposes.forEach { viewModel.setPurposeConsent(it, isChecked) }
    }
}

/** The toolbar's back arrow. */
internal class NavigationClickListener(private val fragment: AdPrefsFragment) : View.OnClickListener {
    /**
     * Looks the view model up through the fragment on each tap instead of holding a reference to
     * it.
     */
    override fun onClick(v: View) = fragment.getViewModel().onBackPressed()
}
