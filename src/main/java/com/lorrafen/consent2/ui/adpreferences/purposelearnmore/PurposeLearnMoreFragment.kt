package com.lorrafen.consent2.ui.adpreferences.purposelearnmore

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.lorrafen.block.puzzle.games.R
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import navigation.Router

/** A purpose's "learn more" page: its name, its description and the vendor list's illustrations of it. */
class PurposeLearnMoreFragment(private val purpose: PurposeData) : Fragment(R.layout.eb_consent_purpose_learn_more_fragment) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<Toolbar>(R.id.toolbar).apply {
            title = purpose.title
            setNavigationOnClickListener { Router(requireActivity()).onBackPressed() }
        }
        view.requireViewById<TextView>(R.id.description).text = purpose.description
        view.requireViewById<TextView>(R.id.illustrations).text =
            purpose.illustrations.joinToString("\n\n")
    }
}
