/*
 * Reads the product ids from its arguments, then checks for the billing manager singleton; if
 * there is none, it shows the unavailable text and stops. Otherwise two coroutines run in the
 * view's lifecycle scope. One watches purchases and finishes the activity, and the other loads
 * product details and adds one button per product. A tap starts the purchase in
 * BillingScopes.scope rather than the view's scope.
 */
package com.lorrafen.billing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.billing.core.R
import app.billing.core.log.BillingLog
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.BillingPurchaseManager
import unnamed.BillingScopes

/**
 * The paywall: shows the products of its [PurchaseScreenConfig] and buys the one tapped through the
 * billing manager. The screen closes once one of its products is owned.
 */
class PurchaseFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_purchase, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        // The arguments must hold a PurchaseScreenConfig under purchaseConfig; missing arguments
        // throw, and a missing config throws IllegalStateException from checkNotNull.
        val config = checkNotNull(BundleCompat.getParcelable(args, "purchaseConfig", PurchaseScreenConfig::class.java))
        val statusText = view.findViewById<TextView>(R.id.statusText)
        val productList = view.findViewById<LinearLayout>(R.id.productList)

        // The store is set up by the engine's init; without it there is nothing to offer.
        val manager = BillingPurchaseManager.instance
        if (manager == null) {
            BillingLog.log("Purchase screen opened before the store was initialized")
            statusText.setText(R.string.purchase_unavailable)
            return
        }
        val wrapper = manager.billingClientWrapper

        // Collected while the view lives: once any purchase lists one of this screen's product
        // ids, the hosting activity finishes, and a detached fragment's null activity makes it a
        // no-op.
        wrapper.settings.purchases
            .onEach { purchases -> if (purchases.any { it.products.any(config.productIds::contains) }) activity?.finish() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewLifecycleOwner.lifecycleScope.launch {
            // Each id is paired with its type from the settings before querying; a failed query is
            // logged and then handled like an empty result.
            val products = try {
                wrapper.queryProducts(config.productIds.associateWith(wrapper.settings::typeOf))
            } catch (e: Exception) {
                BillingLog.log("Could not load the products %s: %s", config.productIds, e)
                emptyList()
            }
            if (products.isEmpty()) {
                statusText.setText(R.string.purchase_unavailable)
                return@launch
            }
            // The status text is hidden only when there is at least one product to show.
            statusText.visibility = View.GONE
            for (product in products) {
                // Inflated with productList as parent but not attached, so its layout params suit
                // the list; addView attaches it.
                val button = layoutInflater.inflate(R.layout.item_purchase_product, productList, false) as Button
                button.text = getString(R.string.purchase_product, product.name, product.price())
                button.setOnClickListener { buy(manager, product) }
                productList.addView(button)
            }
        }
    }

    private fun buy(manager: BillingPurchaseManager, product: ProductDetails) {
        val activity = requireActivity()
        // Subscriptions take their first offer's token; one-time products have no subscription
        // offers and pass an empty token.
        val offerToken = product.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: ""
        // The outcome reaches the engine through the manager's events, as a buy from the engine does.
        BillingScopes.scope.launch { manager.purchase(activity, offerToken, product.productId) }
    }

    /** A one-time price, or the recurring price of the first subscription offer. */
    private fun ProductDetails.price(): String =
        oneTimePurchaseOfferDetails?.formattedPrice
            ?: subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice
            ?: ""

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle): PurchaseFragment {
            val fragment = PurchaseFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
