/*
 * Binds the app icon and close button under a ConstraintLayout root. bind casts the view and looks
 * up both ids, so a root of another type throws ClassCastException and a missing id throws from
 * requireViewById.
 */
package com.lorrafen.consent2.databinding

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.lorrafen.block.puzzle.games.R

/**
 * The views of layout eb_consent_block_app_fragment.
 */
class EbConsentBlockAppFragmentBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val appIcon: ImageView,
    @JvmField val closeButton: ImageButton,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): EbConsentBlockAppFragmentBinding =
            EbConsentBlockAppFragmentBinding(view as ConstraintLayout, view.requireViewById(R.id.appIcon), view.requireViewById(R.id.closeButton))
    }
}
