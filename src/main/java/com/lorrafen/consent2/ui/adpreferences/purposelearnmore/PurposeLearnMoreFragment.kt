/*
 * Turns a PurposeData into bundle entries in its secondary constructor and lazily rebuilds it from
 * them on first use. The framework's no-argument construction after recreation therefore yields
 * the same page. onViewCreated then fills in the toolbar title, the description and the
 * illustrations, separated by blank lines.
 */
package com.lorrafen.consent2.ui.adpreferences.purposelearnmore

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.lorrafen.block.puzzle.games.R
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import navigation.Router
import unnamed.PurposeType

/**
 * A purpose's "learn more" page: its name, its description and the vendor list's illustrations of
 * it. The purpose travels in the arguments, so the page comes back after the activity is recreated.
 */
class PurposeLearnMoreFragment() : Fragment(R.layout.eb_consent_purpose_learn_more_fragment) {

    /**
     * The illustrations are copied into an ArrayList so getStringArrayList can read them back.
     */
    constructor(purpose: PurposeData) : this() {
        arguments = bundleOf(
            KEY_TYPE to purpose.purposeType.name,
            KEY_ID to purpose.purposeId,
            KEY_NAME to purpose.purposeName,
            KEY_DESCRIPTION to purpose.purposeDescription,
            KEY_ILLUSTRATIONS to ArrayList(purpose.illustrations),
        )
    }

    /**
     * Unsynchronized and built on first access, which needs the arguments set. A missing type
     * string throws NullPointerException and an unknown one IllegalArgumentException from valueOf;
     * missing texts become empty and a missing id becomes 0.
     */
    private val purpose: PurposeData by lazy(LazyThreadSafetyMode.NONE) {
        val args = requireArguments()
        PurposeData(
            PurposeType.valueOf(args.getString(KEY_TYPE)!!),
            args.getInt(KEY_ID),
            args.getString(KEY_NAME).orEmpty(),
            args.getString(KEY_DESCRIPTION).orEmpty(),
            args.getStringArrayList(KEY_ILLUSTRATIONS).orEmpty(),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<Toolbar>(R.id.toolbar).apply {
            title = purpose.title
            setNavigationOnClickListener { Router(requireActivity()).onBackPressed() }
        }
        view.requireViewById<TextView>(R.id.description).text = purpose.description
        // Illustrations a and b become a, a blank line, then b; no illustrations give empty text.
        view.requireViewById<TextView>(R.id.illustrations).text =
            purpose.illustrations.joinToString("\n\n")
    }

    private companion object {
        /**
         * These bundle keys are shared by the writing constructor and the lazy reader, so changing
         * one stops pages saved under the old key from reading back.
         */
        const val KEY_TYPE = "type"
        const val KEY_ID = "id"
        const val KEY_NAME = "name"
        const val KEY_DESCRIPTION = "description"
        const val KEY_ILLUSTRATIONS = "illustrations"
    }
}
