/*
 * Shows one cross-promo campaign full screen as composed content. onCreate reads the campaign id
 * from the launching intent and compares it with the campaign held in the controller's
 * campaignState. A missing id, a missing or mismatched campaign, or a campaign that is not
 * playable is logged, and the activity finishes. onResume hides the action bar and system bars and
 * lays the window out under the bars and, from Android P, into the display cutout.
 */
package com.lorrafen.crosspromo.ui

import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import java.util.logging.Level
import unnamed.CrossPromoControllerFactory
import unnamed.CrossPromoModule
import unnamed.CrossPromoWebPlayable
import unnamed.PlayableCampaign

class CrossPromoActivity : ComponentActivity() {

    /**
     * @noinspection DEPRECATION
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the window draw behind the system bars before any content is set; onResume sets it
        // again each time the activity comes back.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val campaignId = intent.getStringExtra(CampaignSelector)
        val controller = (CrossPromoControllerFactory.HOLDER.getInstance() as CrossPromoControllerFactory).controller.campaignState

        if (campaignId.isNullOrEmpty()) {
            val logger = CrossPromoModule.INSTANCE
            if (logger.enabled) {
                logger.delegate.log(Level.SEVERE, "Can't show CrossPromo, campaign not found")
            }
            finish()
            // The return is needed because finish only schedules closing, and onCreate would
            // otherwise go on.
            return
        }
        // Example: an intent asking for id abc while campaignState holds a campaign with id xyz
        // ends here.
        if (controller == null || controller.campaign.id != campaignId) {
            val logger = CrossPromoModule.INSTANCE
            if (logger.enabled) {
                logger.delegate.log(Level.SEVERE, "Can't show CrossPromo, invalid controller state")
            }
            finish()
            return
        }
        val campaign = controller.campaign
        if (campaign !is PlayableCampaign) {
            val logger = CrossPromoModule.INSTANCE
            if (logger.enabled) {
                logger.delegate.log(Level.SEVERE, "Can't show CrossPromo, unknown campaign type")
            }
            finish()
            return
        }

        // Create and set composable content
        val onClose = { finish() }
        setContent {
            CrossPromoWebPlayable(controller, onClose)
        }
    }

    /**
     * @noinspection DEPRECATION
     */
    public override fun onResume() {
        super.onResume()
        actionBar?.hide() // Hide action bar
        WindowCompat.setDecorFitsSystemWindows(window, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES // Extend display to cutout
            window.attributes = attributes
        }
        // The library picks the insets controller of SDK 35 and above, 30 to 34, or below 30.
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        // Swiping from an edge shows the bars for a while, after which they hide again.
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        insetsController.hide(WindowInsetsCompat.Type.systemBars()) // Hide system bars
    }

    private companion object {
        private const val CampaignSelector = "campaign_id"
    }
}
