/*
 * Serves one RecyclerView adapter for consent settings in two modes, fixed at construction: one
 * driven by a PartnersViewModel and one by an AdPreferencesPresenter. onCreateViewHolder maps the
 * mode and view-type number to an inflated layout and holder, checking that required child views
 * exist. onBindViewHolder then fills that holder from the item at the same position in the
 * inherited items list and wires taps and toggles back to the host. View-type numbers mean
 * different layouts in each mode, so the host's item classes must match the holders created here.
 * Every toggle whose checked state is restored here has its listener detached first.
 */
package unnamed

import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrafen.block.puzzle.games.R
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.consent2.agreement.gdpr.vendorlist.DataCategoryData
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import com.lorrafen.consent2.ui.base.navigation.LinkAction.ScreenAction.open_leg_int
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * kind selects the mode and host is cast back to the matching type whenever the host is needed.
 * Only the two public constructors build instances, so kind 0 always pairs with a
 * PartnersViewModel and kind 1 with an AdPreferencesPresenter. Any kind other than 0 takes the
 * presenter branches.
 */
class ConsentPrefsAdapter private constructor(
    @JvmField val kind: Byte,
    @JvmField val host: BasePresenter
) : BaseListAdapter() {

    /**
     * Partners mode uses view types 1 to 9.
     */
    constructor(viewModel: PartnersViewModel) : this(kind = 0, host = viewModel)

    /**
     * Ad-preferences mode uses view types 0 to 7, and its binding goes through the private
     * onBindViewHolder overloads below.
     */
    constructor(presenter: AdPreferencesPresenter) : this(kind = 1, host = presenter)

    /**
     * Picks the holder by kind first, then by view type i. An unknown type throws
     * UnexpectedBranchException in either mode. Apart from presenter type 0, no item data is read
     * here; content comes later in onBindViewHolder.
     */
    override fun onCreateViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        when (kind.toInt()) {
            0 -> {
                // Partners holders inflate their own layouts from group. Type 0 is not valid in
                // this mode and reaches the else branch.
                val holder: RecyclerView.ViewHolder = when (i) {
                    1 -> EnableAllHolder(group)
                    2 -> ConsentPartnerHeaderHolder(group)
                    3 -> VendorHolder(group)
                    4 -> DescriptionHolder(group)
                    5 -> ConsentVendorHolder(group)
                    6 -> PartnerHeaderViewHolder(group)
                    7 -> AnalyticsHolder(group)
                    8 -> SpaceHolder(group)
                    9 -> PartnerItemViewHolder(group)
                    else -> throw UnexpectedBranchException(0)
                }
                return holder
            }
            else -> when (i) {
                0 -> {
                    // Type 0 is a static privacy paragraph. It is built completely at creation
                    // because onBindViewHolder has no case for it, so rebinding never changes it.
                    val view = LayoutInflation.inflate(group, R.layout.eb_consent_ad_prefs_purposes_description, group, false)
                    // A null inflate result falls through to throwNullPointer, which does not
                    // return normally. The function has no value to return there.
                    if (view != null) {
                        val textView = view as TextView
                        textView.movementMethod = LinkMovement.instance()
                        // The single link placeholder carries the open_leg_int action. Its
                        // formatted text is what replaces "#1" in the privacy string.
                        val action = open_leg_int.action
                        val placeholders = arrayOf<TextPlaceholder>(
                            LinkPlaceholder(R.string.eb_consent_ads_pref_privacy_tracking_1, action)
                        )
                        // The cast holds because this branch only runs for kind 1. Html.fromHtml
                        // is called with flags 0 (legacy mode) and no image getter or tag handler.
                        // The "\n" to "<br>" step is needed because HTML parsing treats raw line
                        // breaks as plain whitespace.
                        val strings = (host as AdPreferencesPresenter).strings
                        // "#1" is replaced with the link text, line breaks become HTML breaks
                        val spanned: Spanned = Html.fromHtml(
                            TextReplacing.replace(
                                TextReplacing.replace(
                                    strings.getString(R.string.eb_consent_pref_privacy),
                                    "#1",
                                    placeholders[0].format(strings),
                                    false
                                ),
                                "\n",
                                "<br>",
                                false
                            ),
                            0,
                            null,
                            null
                        )
                        // Link taps in the parsed text go to this callback, which is built from
                        // this adapter and the number 20.
                        val callback = LinkCallback(this, 20)
                        textView.text = LinkSpan(spanned, callback)
                        // The text view itself is the holder's item view; no extra container wraps
                        // it.
                        return TextViewHolder(textView)
                    }
                    Failures.throwNullPointer("rootView")
                }
                1 -> {
                    // Type 1 is the select-all card. A layout root that is not a CardView fails
                    // this cast before any lookup.
                    val view = LayoutInflation.inflate(group, R.layout.eb_consent_select_all_layout, group, false)
                    val cardView = view as CardView
                    // A missing consentToAllText leads to the error below, which names that ID
                    // through getResourceName.
                    val text = ViewLookup.find(R.id.consentToAllText, view) as TextView?
                    if (text != null) {
                        // The card fills both leading binding slots. Binding later casts
                        // containerLayout back to CardView for its click listener and writes the
                        // label through text.
                        val binding = ThreeViewBinding(cardView, cardView, text)
                        return ActionItemHolder(binding)
                    }
                    Failures.throwNullPointer(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.consentToAllText)
                    )
                }
                2 -> {
                    // Type 2 is a plain label row whose root must be a TextView.
                    val view = LayoutInflation.inflate(group, R.layout.eb_consent_ad_prefs_label, group, false)
                    if (view != null) {
                        val textView = view as TextView
                        // The text view fills both slots. Binding writes only binding.label.
                        val binding = LabelBinding(textView, textView)
                        return LabelHolder(binding)
                    }
                    Failures.throwNullPointer("rootView")
                }
                3 -> {
                    // Types 3, 4 and 5 inflate the same PrefsItemBinding layout. Only the holder
                    // class differs, and the presenter-mode bind picks its overload from
                    // itemViewType.
                    val binding = PrefsItemBinding.inflate(LayoutInflater.from(group.context), group)
                    return SwitchHolder(binding)
                }
                4 -> {
                    val binding = PrefsItemBinding.inflate(LayoutInflater.from(group.context), group)
                    return LinkOutHolder(binding)
                }
                5 -> {
                    val binding = PrefsItemBinding.inflate(LayoutInflater.from(group.context), group)
                    return PreferenceItemHolder(binding)
                }
                6 -> {
                    val view = LayoutInflation.inflate(group, R.layout.eb_consent_feature_item, group, false)
                    // missingId always holds the ID being looked up, so the error names the first
                    // absent view. Example: chevron and description are found but
                    // descriptionLearnMore is not, so the message names descriptionLearnMore and
                    // the later lookups never run.
                    var missingId = R.id.chevron
                    val chevron = ViewLookup.find(R.id.chevron, view) as ImageView?
                    if (chevron != null) {
                        missingId = R.id.description
                        val description = ViewLookup.find(R.id.description, view) as TextView?
                        if (description != null) {
                            missingId = R.id.descriptionLearnMore
                            val descriptionLearnMore = ViewLookup.find(R.id.descriptionLearnMore, view) as TextView?
                            if (descriptionLearnMore != null) {
                                missingId = R.id.dropdownContent
                                val dropdownContent = ViewLookup.find(R.id.dropdownContent, view) as LinearLayout?
                                if (dropdownContent != null) {
                                    missingId = R.id.title
                                    val title = ViewLookup.find(R.id.title, view) as TextView?
                                    if (title != null) {
                                        // The root must be a ConstraintLayout, or the cast fails
                                        // after all five lookups succeed.
                                        val root = view as ConstraintLayout
                                        val binding = DetailItemBinding(
                                            root,
                                            chevron,
                                            description,
                                            descriptionLearnMore,
                                            dropdownContent,
                                            title
                                        )
                                        return PreferenceHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                    Failures.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
                7 -> {
                    val view = LayoutInflation.inflate(group, R.layout.eb_consent_ad_prefs_footer, group, false)
                    // Type 7 is the footer. partnersLabel and partnersLink are checked for
                    // presence only; the binding keeps just the root and the partners card.
                    var missingId = R.id.partners
                    val partners = ViewLookup.find(R.id.partners, view) as CardView?
                    if (partners != null) {
                        missingId = R.id.partnersLabel
                        if (ViewLookup.find(R.id.partnersLabel, view) as TextView? != null) {
                            missingId = R.id.partnersLink
                            if (ViewLookup.find(R.id.partnersLink, view) as TextView? != null) {
                                val root = view as ConstraintLayout
                                val binding = SimpleBinding(root, partners)
                                return PreferenceHolder2(binding)
                            }
                        }
                    }
                    Failures.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
                else -> throw UnexpectedBranchException(0)
            }
        }
    }

    /**
     * A null wantToWithDrawConsent counts as false. True shows the withdraw text; false or null
     * shows consent-to-all. A card tap goes to ItemClickListener with the item and the number 5.
     */
    private fun onBindViewHolder(
        holder: ActionItemHolder,
        item: AllConsentItem,
        presenter: AdPreferencesPresenter
    ) {
        holder.binding.text.setText(
            if (item.wantToWithDrawConsent == true) {
                R.string.eb_consent_tcf_withdraw_consent
            } else {
                R.string.eb_consent_tcf_consent_to_all
            }
        )
        (holder.binding.containerLayout as CardView).setOnClickListener(
            ItemClickListener(
                presenter,
                item,
                5
            )
        )
    }

    /**
     * Copies the label text only; this row has no listeners.
     */
    private fun onBindViewHolder(
        holder: LabelHolder,
        item: LabelItem,
        presenter: AdPreferencesPresenter
    ) {
        holder.binding.label.text = item.label
    }

    /**
     * Binds a purpose row. Its nested content area stays hidden and its toggle stays shown, since
     * this row has no sub-list.
     */
    private fun onBindViewHolder(
        holder: SwitchHolder,
        item: PurposeItem,
        presenter: AdPreferencesPresenter
    ) {
        with(holder.binding) {
            label.text = TextTrimming.trim(item.purpose.name).toString()
            description.text = item.purpose.description
            descriptionLearnMore.setOnClickListener(
                ConsentPrefsItemListener(
                    presenter,
                    item,
                    0
                )
            )
            content.visibility = View.GONE
            toggle.visibility = View.VISIBLE
            // Detaching first keeps the isChecked assignment from firing a listener left over from
            // the item this recycled row showed before.
            toggle.setOnCheckedChangeListener(null)
            toggle.isChecked = item.checked
            toggle.setOnCheckedChangeListener(
                ConsentPrefsToggleListener(
                    presenter,
                    item,
                    0
                )
            )
        }
        // The row tap and the learn-more tap use the same listener class with the same item. They
        // differ only in the trailing number, 1 here and 0 above.
        holder.itemView.setOnClickListener(
            ConsentPrefsItemListener(
                presenter,
                item,
                1
            )
        )
        holder.bindExpandState(item)
    }

    /**
     * Binds a vendor-list row. A null checked value shows the toggle off, and toggle changes reach
     * the presenter through ConsentToggleListener with the number 3.
     */
    private fun onBindViewHolder(
        holder: LinkOutHolder,
        item: VendorListItem,
        presenter: AdPreferencesPresenter
    ) {
        val items = item.items
        with(holder.binding) {
            label.text = TextTrimming.trim(item.label).toString()
            description.text = item.description
            toggle.visibility = View.VISIBLE
            toggle.setOnCheckedChangeListener(null)
            toggle.isChecked = item.checked ?: false
            toggle.setOnCheckedChangeListener(
                ConsentToggleListener(
                    presenter,
                    item,
                    3
                )
            )
            // When expanded, the description and nested list are shown and learn-more is hidden. A
            // collapsed item leaves these views as this method found them.
            if (item.expanded) {
                description.visibility = View.VISIBLE
                descriptionLearnMore.visibility = View.GONE
                content.visibility = View.VISIBLE
                // The nested list is set up once per holder, on the first expanded bind. Later
                // binds of the same holder, including after recycling, only swap in the new items.
                if (content.adapter == null) {
                    content.layoutManager = LinearLayoutManager(content.context, RecyclerView.VERTICAL, false)
                    // The first bind passes the items read at the top of this method straight to
                    // the new adapter.
                    content.adapter = NestedVendorAdapter(items, presenter)
                    val context = content.context
                    // view types of the nested list that get a divider
                    val viewTypes = ArraySets.toSet(arrayOf(1, 3, 4, 5, 6))
                    // The divider is added only in this first-time branch, so repeated binds never
                    // stack decorations. The item animator must be a ChangeItemAnimator, or the
                    // cast below fails.
                    content.addItemDecoration(DividerDecoration(context, viewTypes))
                    // With change animations turned off, the data change notified below redraws
                    // rows in place.
                    val itemAnimator = content.itemAnimator
                    (itemAnimator as ChangeItemAnimator).setSupportsChangeAnimations(false)
                } else {
                    // Later binds expect the adapter set above to still be a NestedVendorAdapter.
                    val adapter = content.adapter as NestedVendorAdapter
                    adapter.items = items
                    // This rebinds the whole nested list, so rows added or removed are shown too.
                    adapter.notifyDataSetChanged()
                }
            }
        }
        // The row tap is wired whether or not the item is expanded.
        holder.itemView.setOnClickListener(
            ItemClickListener(
                presenter,
                item,
                6
            )
        )
        holder.bindExpandState(item)
    }

    /**
     * Binds a text-only expandable row: toggle and content area are hidden. Learn-more and row
     * taps differ only in the trailing number, 0 and 1.
     */
    private fun onBindViewHolder(
        holder: PreferenceItemHolder,
        item: ExpandableItem,
        presenter: AdPreferencesPresenter
    ) {
        with(holder.binding) {
            label.text = TextTrimming.trim(item.expandableLabel).toString()
            description.text = item.expandableDescription
            descriptionLearnMore.setOnClickListener(
                ExpandableItemClickListener(
                    presenter,
                    item,
                    0
                )
            )
            toggle.visibility = View.GONE
            content.visibility = View.GONE
        }
        holder.itemView.setOnClickListener(
            ExpandableItemClickListener(
                presenter,
                item,
                1
            )
        )
        holder.bindExpandState(item)
    }

    /**
     * Binds a feature row from the item's info name and description. Taps on linkView and on the
     * row go to FeatureItemClickListener with 0 and 1.
     */
    private fun onBindViewHolder(
        holder: PreferenceHolder,
        item: FeatureItem,
        presenter: AdPreferencesPresenter
    ) {
        val labeledData = item.info
        with(holder.binding) {
            title.text = labeledData.name
            description.text = labeledData.description
            linkView.setOnClickListener(
                FeatureItemClickListener(
                    presenter,
                    item,
                    0
                )
            )
        }
        holder.itemView.setOnClickListener(
            FeatureItemClickListener(
                presenter,
                item,
                1
            )
        )
        holder.bindExpandState(item)
    }

    /**
     * The footer reads no item. Its only behavior is a card tap sent to the presenter with the
     * number 5.
     */
    private fun onBindViewHolder(
        holder: PreferenceHolder2,
        presenter: AdPreferencesPresenter
    ) {
        (holder.binding.view as CardView).setOnClickListener(
            PresenterClickListener(
                presenter,
                5
            )
        )
    }

    /**
     * Partners mode dispatches on the holder's class; presenter mode dispatches on itemViewType
     * into the typed overloads. In both, items[i] must be the class the branch casts to, or a
     * ClassCastException ends the bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when (kind.toInt()) {
            0 -> {
                // The cast holds because kind 0 comes only from the PartnersViewModel constructor.
                val presenter = host as PartnersViewModel
                // This when has no else, so a holder class not listed here is left unbound.
                when (holder) {
                    is EnableAllHolder -> {
                        val item = items[i] as EnableAllItem
                        with(holder.binding) {
                            (view as TextView).setText(R.string.eb_consent_ads_pref_enable_all)
                            // In this binding root is the switch and view is its label. A null
                            // checked value shows the switch off.
                            val toggle = root as SwitchMaterial
                            toggle.setOnCheckedChangeListener(null)
                            toggle.isChecked = item.checked ?: false
                            toggle.setOnCheckedChangeListener(
                                ConsentToggleListener(
                                    presenter,
                                    item,
                                    2
                                )
                            )
                        }
                    }
                    is ConsentPartnerHeaderHolder -> {
                        val item = items[i] as PartnersItem
                        with(holder.binding) {
                            (secondaryView as TextView).setText(R.string.eb_consent_ads_pref_iab_partners)
                            text.movementMethod = LinkMovement.instance()
                            // The paragraph is resolved against the presenter's strings and
                            // wrapped so its link taps reach LinkClickListener with 2. The other
                            // link rows below pass 3, 0 and 1.
                            val sequence = item.paragraph.resolve(presenter.strings)
                            val callback = LinkClickListener(presenter, 2)
                            text.text = LinkSpan(sequence, callback)
                            (containerLayout as TextView).setOnClickListener(
                                PartnersClickListener(
                                    presenter,
                                    27
                                )
                            )
                        }
                    }
                    is VendorHolder -> {
                        val item = items[i] as VendorItem
                        // isEnabled decides both whether the switch accepts input and whether a
                        // change listener is attached.
                        val isEnabled = item.enabled
                        val vendor = item.vendor
                        val vendorItem = holder.binding
                        val title = vendorItem.title
                        val name = vendor.name
                        val purposes = vendor.purposes
                        title.text = name
                        val toggle = vendorItem.toggle
                        // With showToggle false, the switch is only hidden; its checked state and
                        // listener are left as they were.
                        if (item.showToggle) {
                            toggle.visibility = View.VISIBLE
                            toggle.isEnabled = isEnabled
                            toggle.setOnCheckedChangeListener(null)
                            toggle.isChecked = item.checked
                            // A disabled toggle keeps the null listener set above. It shows the
                            // item's state, but no change from it reaches the presenter.
                            if (isEnabled) {
                                toggle.setOnCheckedChangeListener(
                                    VendorSwitchListener(
                                        presenter,
                                        item,
                                        0
                                    )
                                )
                            }
                        } else {
                            toggle.visibility = View.GONE
                        }
                        // Only expanded vendors fill the detail sections. The row click and
                        // bindExpandState below run in both cases.
                        if (item.expanded) {
                            val inflater = holder.inflater
                            val consentInfo = vendorItem.consentInfo
                            val durationDivider = vendorItem.durationDivider
                            val durationHeader = vendorItem.durationHeader
                            val legIntHeader = vendorItem.legIntHeader
                            val purposesHeader = vendorItem.purposesHeader
                            val durationText = vendorItem.durationText
                            val legIntInfo = vendorItem.legIntInfo
                            val container = vendorItem.purposesContainer
                            // consentInfo taps pass ExpandListener the number 0; legIntInfo
                            // further down passes 1 with the same vendor.
                            consentInfo.setOnClickListener(ExpandListener(presenter, vendor, 0))
                            val maxDuration = vendor.maxDuration
                            val specialPurposes = vendor.specialPurposes
                            val legIntPurposes = vendor.legIntPurposes
                            if (!purposes.isEmpty()) {
                                // Clearing first keeps a recycled holder from keeping purpose rows
                                // of the vendor it showed before.
                                container.removeAllViews()
                                var index = 0
                                purposesHeader.visibility = View.VISIBLE
                                container.visibility = View.VISIBLE
                                val size = purposes.size
                                // one row per purpose with its consent state
                                while (index < size) {
                                    // Each purposes element must be a PurposeData.
                                    val purpose = purposes[index] as PurposeData
                                    index++
                                    val row = inflater.inflate(
                                        R.layout.eb_consent_partners_iab_partner_purpose_item,
                                        container,
                                        false
                                    )
                                    // Each row must contain consent_state and title. A missing
                                    // view throws with its resource name, and continue skips that
                                    // throw for a complete row.
                                    val consentState = ViewLookup.find(R.id.consent_state, row) as TextView?
                                    val missingId: Int
                                    if (consentState != null) {
                                        val purposeTitle = ViewLookup.find(R.id.title, row) as TextView?
                                        if (purposeTitle != null) {
                                            val layout = row as LinearLayout
                                            // A bullet prefix is added, so a purpose named Storage
                                            // shows as "• Storage".
                                            purposeTitle.text = "\u2022 " + purpose.name
                                            // The state text is on when item.consents reports the
                                            // purpose's id as granted, and off otherwise.
                                            consentState.setText(
                                                if (item.consents.isGranted(purpose.id)) R.string.eb_consent_ads_tcf_on
                                                else R.string.eb_consent_ads_tcf_off
                                            )
                                            container.addView(layout)
                                            continue
                                        }
                                        missingId = R.id.title
                                    } else {
                                        missingId = R.id.consent_state
                                    }
                                    Failures.throwNullPointer(
                                        "Missing required view with ID: " + row.resources.getResourceName(missingId)
                                    )
                                }
                            } else {
                                purposesHeader.visibility = View.GONE
                                container.visibility = View.GONE
                            }
                            // Features and special features go through the same bindSection helper
                            // as the leg-int list. Each call gets a list plus its header and text
                            // view.
                            VendorHolder.bindSection(vendor.features, vendorItem.featuresHeader, vendorItem.featuresText)
                            VendorHolder.bindSection(
                                vendor.specialFeatures,
                                vendorItem.specialFeaturesHeader,
                                vendorItem.specialFeaturesText
                            )
                            // The leg-int header and info appear when either legIntPurposes or
                            // specialPurposes is non-empty, so a vendor with only special purposes
                            // still shows them.
                            if (legIntPurposes.isEmpty() && specialPurposes.isEmpty()) {
                                legIntHeader.visibility = View.GONE
                                legIntInfo.visibility = View.GONE
                            } else {
                                legIntHeader.visibility = View.VISIBLE
                                legIntInfo.visibility = View.VISIBLE
                                val legIntToggle = vendorItem.legIntToggle
                                legIntToggle.setOnCheckedChangeListener(null)
                                legIntToggle.isChecked = item.legIntChecked
                                // The leg-int switch uses VendorSwitchListener with 1, while the
                                // main toggle uses 0. Unlike the main toggle, its listener is
                                // attached without checking isEnabled.
                                legIntToggle.setOnCheckedChangeListener(
                                    VendorSwitchListener(
                                        presenter,
                                        item,
                                        1
                                    )
                                )
                                legIntInfo.setOnClickListener(ExpandListener(presenter, vendor, 1))
                            }
                            // Special purposes stand in only when there are no leg-int purposes.
                            // Example: legIntPurposes empty and specialPurposes holding one entry
                            // binds that one entry; if both are non-empty, only legIntPurposes is
                            // shown.
                            VendorHolder.bindSection(
                                if (legIntPurposes.isEmpty()) specialPurposes else legIntPurposes,
                                vendorItem.legIntPurposesHeader,
                                vendorItem.legIntPurposesText
                            )
                            val dataCategories = vendor.dataCategories
                            val dataCategoriesHeader = vendorItem.dataCategoriesHeader
                            val dataCategoriesText = vendorItem.dataCategoriesText
                            // Data categories show as a bulleted list, one per line, or both views
                            // are hidden when the list is empty.
                            if (!dataCategories.isEmpty()) {
                                dataCategoriesHeader.visibility = View.VISIBLE
                                dataCategoriesText.visibility = View.VISIBLE
                                val categoriesText: String
                                if (dataCategories.isEmpty()) {
                                    categoriesText = ""
                                } else {
                                    val builder = StringBuilder()
                                    val size = dataCategories.size
                                    var index = 0
                                    while (index < size) {
                                        // Each dataCategories element must be a DataCategoryData.
                                        val category = dataCategories[index] as DataCategoryData
                                        index++
                                        builder.append("\u2022 ")
                                        builder.append(category.name)
                                        builder.append('\n')
                                    }
                                    // Dropping the final character removes the trailing newline.
                                    // Example: categories A and B build "• A\n• B\n", which
                                    // becomes "• A\n• B".
                                    categoriesText = builder.deleteCharAt(builder.length - 1).toString()
                                }
                                dataCategoriesText.text = categoriesText
                            } else {
                                dataCategoriesHeader.visibility = View.GONE
                                dataCategoriesText.visibility = View.GONE
                            }
                            // A null, zero or negative maxDuration hides the whole duration block,
                            // divider included.
                            if (maxDuration != null && maxDuration > 0L) {
                                durationHeader.visibility = View.VISIBLE
                                durationDivider.visibility = View.VISIBLE
                                durationText.visibility = View.VISIBLE
                                // The number is passed as text to the format string. A maxDuration
                                // of 30 fills the placeholder with "30".
                                durationText.text = presenter.strings.getFormattedString(
                                    R.string.eb_consent_ads_tcf_max_duration,
                                    maxDuration.toString()
                                )
                            } else {
                                durationHeader.visibility = View.GONE
                                durationDivider.visibility = View.GONE
                                durationText.visibility = View.GONE
                            }
                        }
                        // Row taps use ItemClickListener with the number 4 and are wired whether
                        // or not the row is expanded.
                        holder.itemView.setOnClickListener(
                            ItemClickListener(
                                presenter,
                                item,
                                4
                            )
                        )
                        holder.bindExpandState(item)
                    }
                    is DescriptionHolder -> {
                        // The description text and the resolved link text sit in separate views.
                        // Only the link text is wrapped for taps, which go to LinkClickListener
                        // with 3.
                        val item = items[i] as DescriptionItem
                        with(holder.binding) {
                            label.text = item.description
                            text.movementMethod = LinkMovement.instance()
                            val sequence = item.descriptionLinkText.resolve(presenter.strings)
                            val callback = LinkClickListener(presenter, 3)
                            text.text = LinkSpan(sequence, callback)
                        }
                    }
                    is ConsentVendorHolder -> {
                        // The wrapper carries the enabled, checked and details flags. Its inner
                        // item supplies the label and description as string resource IDs, resolved
                        // through the view's context.
                        val purposeData = items[i] as OtherPartnerItem
                        val item = purposeData.item
                        with(holder.binding) {
                            val label = title as TextView
                            label.text = label.context.getString(item.label)
                            description.text = label.context.getString(item.description)
                            val switch = toggle as SwitchMaterial
                            // Unlike vendor and analytics rows, this switch always gets a
                            // listener, even when disabled.
                            switch.isEnabled = purposeData.isEnabled
                            switch.setOnCheckedChangeListener(null)
                            switch.isChecked = purposeData.isChecked
                            switch.setOnCheckedChangeListener(
                                ConsentToggleListener(
                                    presenter,
                                    purposeData,
                                    1
                                )
                            )
                            // The icon gets a tap listener only when there are details. Otherwise
                            // this bind leaves the icon's listener untouched.
                            if (purposeData.hasDetails) {
                                icon.setOnClickListener(FeatureClickListener(presenter, purposeData, 0))
                            }
                        }
                        // Row and icon taps use FeatureClickListener with the same item, passing 1
                        // and 0.
                        holder.itemView.setOnClickListener(FeatureClickListener(presenter, purposeData, 1))
                        holder.bindExpandState(purposeData)
                    }
                    is PartnerHeaderViewHolder -> {
                        val item = items[i] as AnalyticsPartnerHeader
                        with(holder.binding) {
                            label.setText(R.string.eb_consent_privacy_analytics_partners_header)
                            description.movementMethod = LinkMovement.instance()
                            val text = item.description.resolve(presenter.strings)
                            val callback = LinkClickListener(presenter, 0)
                            description.text = LinkSpan(text, callback)
                            // The header's toggle container shows only when isLegInt is true.
                            toggleContainer.visibility = if (item.isLegInt) View.VISIBLE else View.GONE
                        }
                    }
                    is AnalyticsHolder -> {
                        // The title comes from a string resource in the analytics data. Switch
                        // visibility, enabling and listener follow the same showToggle and
                        // isEnabled rules as vendor rows.
                        val item = items[i] as AnalyticsItem
                        val isEnabled = item.isEnabled
                        val analyticsData: AnalyticsData = item.analyticsData
                        with(holder.binding) {
                            title.text = title.context.getString(analyticsData.titleResId)
                            val switch = toggle as SwitchMaterial
                            if (item.showToggle) {
                                switch.visibility = View.VISIBLE
                                switch.isEnabled = isEnabled
                                switch.setOnCheckedChangeListener(null)
                                switch.isChecked = item.isChecked
                                if (isEnabled) {
                                    switch.setOnCheckedChangeListener(
                                        ToggleListener(
                                            presenter,
                                            item,
                                            0
                                        )
                                    )
                                }
                            } else {
                                switch.visibility = View.GONE
                            }
                            // The description, the legitimate-interest block and the
                            // privacy-policy link are filled only for expanded items.
                            if (item.isExpanded) {
                                val privacyPolicy = linkView
                                description.movementMethod = LinkMovement.instance()
                                val text1 = analyticsData.description.resolve(presenter.strings)
                                val callback = LinkClickListener(presenter, 1)
                                description.text = LinkSpan(text1, callback)
                                // The legitimate-interest block shows only when the analytics data
                                // has leg-int purposes. Its switch uses ToggleListener with 1; the
                                // main switch uses 0.
                                if (!analyticsData.legIntPurposes.isEmpty()) {
                                    (legitimateInterest as FrameLayout).visibility = View.VISIBLE
                                    val legIntToggle = toggleLegitimateInterest as SwitchMaterial
                                    legIntToggle.setOnCheckedChangeListener(null)
                                    legIntToggle.isChecked = item.isLegIntChecked
                                    legIntToggle.setOnCheckedChangeListener(
                                        ToggleListener(
                                            presenter,
                                            item,
                                            1
                                        )
                                    )
                                } else {
                                    (legitimateInterest as FrameLayout).visibility = View.GONE
                                }
                                // A null privacyPolicyUrl hides the link. Otherwise tapping it
                                // sends the analytics data, not the item, to ItemClickListener
                                // with 3.
                                if (analyticsData.privacyPolicyUrl != null) {
                                    privacyPolicy.visibility = View.VISIBLE
                                    val clickListener = ItemClickListener(
                                        presenter,
                                        analyticsData,
                                        3
                                    )
                                    privacyPolicy.setOnClickListener(clickListener)
                                } else {
                                    privacyPolicy.visibility = View.GONE
                                }
                            }
                        }
                        // The row tap sends the item with the number 2 and is wired for collapsed
                        // rows too.
                        val clickListener = ItemClickListener(
                            presenter,
                            item,
                            2
                        )
                        holder.itemView.setOnClickListener(clickListener)
                        holder.bindExpandState(item)
                    }
                    is PartnerItemViewHolder -> {
                        // containerLayout shows the partner name and secondaryView is the switch,
                        // which always gets ConsentToggleListener with the number 0.
                        val item = items[i] as PartnerItem
                        val partnerData = item.partnerData
                        with(holder.binding) {
                            (containerLayout as TextView).text = partnerData.name
                            val toggle = secondaryView as SwitchMaterial
                            toggle.isEnabled = item.isEnabled
                            toggle.setOnCheckedChangeListener(null)
                            toggle.isChecked = item.isChecked
                            toggle.setOnCheckedChangeListener(
                                ConsentToggleListener(
                                    presenter,
                                    item,
                                    0
                                )
                            )
                            // Only an expanded row wires the text-view tap (0). The row tap (1) is
                            // set in every case.
                            if (item.isExpanded) {
                                text.setOnClickListener(PrivacyPolicyClickListener(presenter, item, 0))
                            }
                        }
                        val clickListener = PrivacyPolicyClickListener(presenter, item, 1)
                        holder.itemView.setOnClickListener(clickListener)
                        holder.bindExpandState(item)
                    }
                    is SpaceHolder -> {
                        // The cast only checks that the position holds a SpaceItem; nothing from
                        // it is used.
                        items[i] as SpaceItem
                        val binding = holder.binding
                        val context = (binding.root as ConstraintLayout).context
                        val space: View = binding.view as Space
                        // The space needs layout params already set by its layout, or the bind
                        // throws with the cast message below.
                        val layoutParams = space.layoutParams
                        if (layoutParams != null) {
                            // The height is set to the eb_consent_dp_24 dimension in pixels,
                            // resolved from the context's resources on each bind.
                            layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.eb_consent_dp_24)
                            space.layoutParams = layoutParams
                        } else {
                            Failures.throwNullPointer("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                        }
                    }
                }
            }
            else -> {
                // The cast holds because every nonzero kind comes from the AdPreferencesPresenter
                // constructor.
                val presenter = host as AdPreferencesPresenter
                when (holder.itemViewType) {
                    // Type 0 falls to the empty else: its privacy text was set at creation and
                    // needs no binding.
                    1 -> onBindViewHolder(holder as ActionItemHolder, items[i] as AllConsentItem, presenter)
                    2 -> onBindViewHolder(holder as LabelHolder, items[i] as LabelItem, presenter)
                    3 -> onBindViewHolder(holder as SwitchHolder, items[i] as PurposeItem, presenter)
                    4 -> onBindViewHolder(holder as LinkOutHolder, items[i] as VendorListItem, presenter)
                    5 -> onBindViewHolder(holder as PreferenceItemHolder, items[i] as ExpandableItem, presenter)
                    6 -> onBindViewHolder(holder as PreferenceHolder, items[i] as FeatureItem, presenter)
                    7 -> onBindViewHolder(holder as PreferenceHolder2, presenter)
                    else -> {}
                }
            }
        }
    }
}
