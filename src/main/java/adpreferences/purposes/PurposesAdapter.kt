/*
 * Turns the view model's rows into views for the ad preferences list, using the view type number
 * to pick both the layout and the binding logic. onCreateViewHolder inflates one of eight row
 * kinds: 0 description, 1 consent-to-all card, 2 label, 3 purpose, 4 purpose group, 5 special
 * purpose, 6 feature and 7 footer. Some of these bindings are built by hand, and a missing
 * required child view throws NullPointerException. onBindViewHolder casts the item at the position
 * to the data class for that type, fills the views and attaches listeners built from the view
 * model and, for most rows, the bound item. The type numbers in both methods must match the view
 * types reported for the items, or the casts fail.
 */
package adpreferences.purposes

import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBindings

import com.lorrafen.block.puzzle.games.R
import com.lorrafen.consent2.ui.base.navigation.`LinkAction$ScreenAction$open_leg_int`

import analytics.trackView
import base.BaseItemAdapter
import base.BaseViewHolder
import base.PurposeItemDecoration
import databinding.FeatureItemBinding
import databinding.FooterBinding
import databinding.LabelItemBinding
import databinding.PurposeItemBinding
import databinding.SelectAllBinding
import j9.ClickableText
import links.LinkHelper
import richtext.TextLink

/**
 * Adapter for list of purposes and purpose groups.
 */
internal class PurposesAdapter(
    private val viewModel: PurposesViewModel,
) : BaseItemAdapter() {

    /**
     * View type 0 has no branch here: the description row gets its text once, in
     * onCreateViewHolder, and is never rebound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            1 -> {
                val item = items[position] as AdPrefsHeaderData
                with((holder as SelectAllViewHolder).binding) {
                    // A null selection is shown with the same text as an unselected one.
                    consentToAllText.setText(if (item.isSelected == true) R.string.eb_consent_ads_pref_consent_to_all_on else R.string.eb_consent_ads_pref_consent_to_all_off)
                    // Click listener
                    consentToAllCard.setOnClickListener(ConsentToAllClickListener(viewModel, item))
                }
            }
            2 -> {
                with((holder as LabelViewHolder).binding) {
                    val item = items[position] as AdPrefsLabelData
                    label.setText(item.labelResId)
                }
            }
            3 -> {
                // Purpose, purpose group and special purpose rows all use PurposeItemBinding, so
                // each branch sets the visibility of the parts it does not use.
                val item = items[position] as PurposeItemData
                with((holder as PurposeViewHolder).binding) {
                    // Description
                    title.text = item.purposeData.title.trim().toString()
                    description.text = item.purposeData.description
                    descriptionLearnMore.setOnClickListener(PurposeInfoClickListener(viewModel, item))
                    // Purposes list
                    purposesList.isVisible = false
                    // Checkbox
                    consentSwitch.run {
                        isVisible = true
                        // The listener is removed before isChecked is set. Otherwise the state
                        // restored from the recycled row would fire the listener of the item it
                        // showed before.
                        setOnCheckedChangeListener(null)
                        isChecked = item.isSelected
                        setOnCheckedChangeListener(PurposeCheckedListener(viewModel, item))
                    }
                    // Click listener
                    holder.itemView.setOnClickListener(PurposeItemClickListener(viewModel, item))
                    // Analytics
                    holder.itemView.trackView("SinglePurpose")
                    // Dropdown behaviour
                    holder.bind(item)
                }
            }
            4 -> {
                val item = items[position] as PurposeGroupItemData
                val purposeList = item.purposes
                with((holder as PurposeGroupViewHolder).binding) {
                    // Description
                    title.text = item.title.trim().toString()
                    description.run {
                        text = item.description
                    }
                    // Checkbox
                    consentSwitch.run {
                        isVisible = true
                        setOnCheckedChangeListener(null)
                        // A null group selection leaves the switch unchecked.
                        isChecked = item.isSelected == true
                        setOnCheckedChangeListener(PurposeGroupCheckedListener(viewModel, item))
                    }
                    // Purposes list
                    if (item.isExpanded) {
                        description.isVisible = true
                        descriptionLearnMore.isVisible = false
                        with(purposesList) {
                            isVisible = true
                            // The nested adapter, layout manager and decoration are set up only
                            // the first time this holder shows an expanded group.
                            // addItemDecoration appends, so calling it on every bind would stack
                            // duplicate decorations.
                            if (adapter == null) {
                                layoutManager = LinearLayoutManager(context)
                                adapter = PurposeListAdapter(purposeList, viewModel)
                                addItemDecoration(
                                    PurposeItemDecoration(
                                        context,
                                        setOf(1, 3, 4, 5, 6)
                                    )
                                )
                                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                                    false
                            } else {
                                (adapter as PurposeListAdapter).purposes = purposeList
                                // On rebind only the list is swapped. The whole nested list is
                                // refreshed, since the new list's size may differ.
                                adapter?.notifyDataSetChanged()
                            }
                        }
                    }
                    // Click listener
                    holder.itemView.setOnClickListener(PurposeGroupClickListener(viewModel, item))
                    // Analytics
                    holder.itemView.trackView("PurposeGroup")
                    // Dropdown behaviour
                    holder.bind(item)
                }
            }
            // Special purposes have no consent switch or nested list in this row; they only offer
            // info and the dropdown.
            5 -> {
                val item = items[position] as SpecialPurposeItemData
                with((holder as SpecialPurposeViewHolder).binding) {
                    title.text = item.title.trim().toString()
                    description.text = item.description
                    descriptionLearnMore.setOnClickListener(SpecialPurposeInfoClickListener(viewModel, item))
                    consentSwitch.isVisible = false
                    purposesList.isVisible = false
                    holder.itemView.setOnClickListener(SpecialPurposeClickListener(viewModel, item))
                    holder.itemView.trackView("SpecialPurpose")
                    holder.bind(item)
                }
            }
            // Feature rows use their own layout and binding, built by hand in onCreateViewHolder.
            6 -> {
                val item = items[position] as FeatureItemData
                val feature = item.featureData
                with((holder as FeatureViewHolder).binding) {
                    title.text = feature.title
                    description.text = feature.description
                    descriptionLearnMore.setOnClickListener(FeatureClickListener(viewModel, item))
                    holder.itemView.setOnClickListener(FeatureItemClickListener(viewModel, item))
                    holder.itemView.trackView("Feature")
                    holder.bind(item)
                }
            }
            // Only the partners card in the footer is clickable.
            7 -> {
                (holder as FooterViewHolder).binding.partners.setOnClickListener(
                    FooterClickListener(viewModel)
                )
            }
        }
    }

    /**
     * Builds the row for each view type. Types 3 to 5 share one layout, while the others are
     * inflated and checked by hand. Any type outside 0 to 7 throws NoWhenBranchMatchedException.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                // The elvis guard turns a null result from inflate into a NullPointerException
                // instead of letting it reach the cast.
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.eb_consent_ad_prefs_purposes_description,
                    parent,
                    false
                ) ?: throw NullPointerException("rootView")
                // The layout's root must itself be the TextView; there is no wrapper layout.
                val descriptionView = view as TextView
                // The TextView needs this movement method to pass touches to the clickable spans
                // set below.
                descriptionView.movementMethod = LinkHelper.instance
                val action = `LinkAction$ScreenAction$open_leg_int`.action
                val link: TextLink = TextLink.Screen(R.string.eb_consent_ads_pref_leg_int, action)
                val resourceProvider = viewModel.resourceProvider
                // The #1 marker in this string is replaced by the link's HTML, and each newline
                // becomes <br>, because HTML parsing would otherwise collapse the newlines. For
                // example, "See #1\nfor details" becomes "See <link html><br>for details" before
                // parsing.
                val text = resourceProvider.getString(R.string.eb_consent_ads_pref_purposes_description)
                // Put the link in place of its "#1" marker and keep line breaks in HTML
                val spanned: Spanned = HtmlCompat.fromHtml(
                    text.replace("#1", link.toHtml(resourceProvider), false)
                        .replace("\n", "<br>", false),
                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                    null,
                    null
                )
                // Link spans in the parsed text are wrapped so that a tap is passed to
                // viewModel.onLinkClick.
                descriptionView.text = ClickableText(spanned) { viewModel.onLinkClick(it) }
                DescriptionViewHolder(descriptionView)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.eb_consent_select_all_layout,
                    parent,
                    false
                )
                val card = view as CardView
                val consentToAllText = ViewBindings.findChildViewById<TextView>(view, R.id.consentToAllText)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.consentToAllText)
                    )
                // The root card is passed as both of the first two binding arguments; the
                // consent-to-all card used in onBindViewHolder is the row itself.
                SelectAllViewHolder(SelectAllBinding(card, card, consentToAllText))
            }
            // Like the description, the label layout's root is the TextView itself.
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.eb_consent_ad_prefs_label,
                    parent,
                    false
                ) ?: throw NullPointerException("rootView")
                val label = view as TextView
                LabelViewHolder(LabelItemBinding(label, label))
            }
            // Types 3, 4 and 5 inflate the same PurposeItemBinding and differ only in holder class
            // and in how onBindViewHolder fills them.
            3 -> PurposeViewHolder(
                PurposeItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
            )
            4 -> PurposeGroupViewHolder(
                PurposeItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
            )
            5 -> SpecialPurposeViewHolder(
                PurposeItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
            )
            6 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.eb_consent_feature_item,
                    parent,
                    false
                )
                // missingId follows each lookup in turn, so the exception below names the first
                // child that is missing, checked in the order chevron, description, learn-more,
                // dropdown content and title.
                var missingId = R.id.chevron
                val chevron = ViewBindings.findChildViewById<ImageView>(view, R.id.chevron)
                if (chevron != null) {
                    missingId = R.id.description
                    val description = ViewBindings.findChildViewById<TextView>(view, R.id.description)
                    if (description != null) {
                        missingId = R.id.descriptionLearnMore
                        val descriptionLearnMore =
                            ViewBindings.findChildViewById<TextView>(view, R.id.descriptionLearnMore)
                        if (descriptionLearnMore != null) {
                            missingId = R.id.dropdownContent
                            val dropdownContent =
                                ViewBindings.findChildViewById<LinearLayout>(view, R.id.dropdownContent)
                            if (dropdownContent != null) {
                                missingId = R.id.title
                                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                                if (title != null) {
                                    // Returning here skips the throw below; it is reached only
                                    // when all five children are found.
                                    return FeatureViewHolder(
                                        FeatureItemBinding(
                                            view as ConstraintLayout,
                                            chevron,
                                            description,
                                            descriptionLearnMore,
                                            dropdownContent,
                                            title
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            7 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.eb_consent_ad_prefs_footer,
                    parent,
                    false
                )
                // partnersLabel and partnersLink must exist but are not kept; FooterBinding holds
                // only the root and the partners card.
                var missingId = R.id.partners
                val partners = ViewBindings.findChildViewById<CardView>(view, R.id.partners)
                if (partners != null) {
                    missingId = R.id.partnersLabel
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.partnersLabel) != null) {
                        missingId = R.id.partnersLink
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.partnersLink) != null) {
                            // The footer root must be a ConstraintLayout or the cast throws.
                            return FooterViewHolder(FooterBinding(view as ConstraintLayout, partners))
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Description view holder.
     *
     * Binding is not required.
     */
    class DescriptionViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Select all view holder
     */
    class SelectAllViewHolder(val binding: SelectAllBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Label view holder
     */
    class LabelViewHolder(val binding: LabelItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Purpose view holder.
     */
    class PurposeViewHolder(val binding: PurposeItemBinding) :
        BaseViewHolder<PurposeItemData, PurposesViewModel>(binding.root) {

        /**
         * Both overrides read from the binding on each access, which gives BaseViewHolder the
         * views it uses for the dropdown.
         */
        override val chevron: ImageView
            get() = binding.chevron
        override val dropdownContent: View
            get() = binding.dropdownContent
    }

    /**
     * Purpose group view holder.
     */
    class PurposeGroupViewHolder(val binding: PurposeItemBinding) :
        BaseViewHolder<PurposeGroupItemData, PurposesViewModel>(binding.root) {

        /**
         * Group rows show their dropdown through the same chevron and content views as single
         * purposes, since both use PurposeItemBinding.
         */
        override val chevron: ImageView
            get() = binding.chevron
        override val dropdownContent: View
            get() = binding.dropdownContent
    }

    /**
     * Special purpose view holder.
     */
    class SpecialPurposeViewHolder(val binding: PurposeItemBinding) :
        BaseViewHolder<SpecialPurposeItemData, PurposesViewModel>(binding.root) {

        override val chevron: ImageView
            get() = binding.chevron
        override val dropdownContent: View
            get() = binding.dropdownContent
    }

    /**
     * Feature view holder.
     */
    class FeatureViewHolder(val binding: FeatureItemBinding) :
        BaseViewHolder<FeatureItemData, PurposesViewModel>(binding.root) {

        /**
         * Feature rows take these views from FeatureItemBinding, which has the same chevron and
         * dropdown views as the shared purpose layout.
         */
        override val chevron: ImageView
            get() = binding.chevron
        override val dropdownContent: View
            get() = binding.dropdownContent
    }

    /**
     * Footer view holder.
     */
    class FooterViewHolder(val binding: FooterBinding) :
        RecyclerView.ViewHolder(binding.root)
}
