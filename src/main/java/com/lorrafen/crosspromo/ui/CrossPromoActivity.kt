package com.lorrafen.crosspromo.ui

import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import java.util.logging.Level
import unnamed.AppUtils2
import unnamed.ContextUtils
import unnamed.CrossPromoControllerFactory
import unnamed.CrossPromoLogs
import unnamed.CrossPromoWebPlayable
import unnamed.DisplayCutouts
import unnamed.InsetsControllerApi20
import unnamed.InsetsControllerApi30
import unnamed.InsetsControllerApi35
import unnamed.PlayableCampaign
import unnamed.SoftKeyboardController

/**
 * Shows the controller's active promo only; any mismatch with the requested campaign closes the
 * activity at once.
 */
class CrossPromoActivity : ComponentActivity() {

    /**
     * @noinspection DEPRECATION
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content is laid out edge to edge; onResume applies this again.
        ContextUtils.setDecorFitsSystemWindows(window, false)

        val campaignId = intent.getStringExtra(CampaignSelector)
        val controller = (CrossPromoControllerFactory.holder.getInstance() as CrossPromoControllerFactory).controller.activePromo

        // A missing or empty campaign_id extra closes the activity before any content is set.
        if (campaignId.isNullOrEmpty()) {
            val logger = CrossPromoLogs.logger
            if (logger.enabled) {
                logger.delegate.log(Level.SEVERE, "Can't show CrossPromo, campaign not found")
            }
            finish()
            return
        }
        // The requested id must match the active promo, so an intent left over from an earlier
        // promo is rejected.
        if (controller == null || controller.campaign.id != campaignId) {
            val logger = CrossPromoLogs.logger
            if (logger.enabled) {
                logger.delegate.log(Level.SEVERE, "Can't show CrossPromo, invalid controller state")
            }
            finish()
            return
        }
        val campaign = controller.campaign
        // Only PlayableCampaign content can be rendered here; other types close the activity.
        if (campaign !is PlayableCampaign) {
            val logger = CrossPromoLogs.logger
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
        // Window settings below are reapplied on every resume, not only on creation.
        ContextUtils.setDecorFitsSystemWindows(window, false)
        // Cutout extension is applied on SDK 28 and above only.
        if (Build.VERSION.SDK_INT >= 28) {
            val attributes = window.attributes
            DisplayCutouts.extendIntoCutout(attributes) // Extend display to cutout
            window.attributes = attributes
        }
        val keyboardController = SoftKeyboardController(window.decorView)
        // SDK 35 and above, 30 to 34, and below 30 each get their own insets controller.
        val insetsController: AppUtils2 = if (Build.VERSION.SDK_INT >= 35) {
            InsetsControllerApi35(window, keyboardController)
        } else if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerApi30(window, keyboardController)
        } else {
            InsetsControllerApi20(window, keyboardController)
        }
        insetsController.applySwipeBehavior()
        insetsController.hide(519) // Hide system bars
    }

    private companion object {
        private const val CampaignSelector = "campaign_id"
    }
}
