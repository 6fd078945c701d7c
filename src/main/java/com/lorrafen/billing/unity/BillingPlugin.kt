/*
 * Bridges the Unity engine to the billing layer. Each static entry point takes a JSON string from
 * the engine and either updates the shared BillingPurchaseManager's settings or launches the work
 * on BillingScopes.scope. EasyStoreInit must run first: it creates the manager and registers the
 * collectors that push purchases and billing events back to the engine as JSON. Every other call
 * reaches the manager through lazyManager, which fails until init has created one.
 */
package com.lorrafen.billing.unity

import android.app.Activity
import android.app.Application
import android.content.Context

import com.android.billingclient.api.Purchase
import com.unity3d.player.UnityPlayer

import java.util.logging.Level

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import unnamed.BillingEvent
import unnamed.BillingPurchaseManager
import unnamed.BillingResult
import unnamed.BillingScopes
import com.lorrafen.billing.settings.BillingSettings
import unnamed.JsonParams
import unnamed.Logging
import unnamed.SuccessEvent
import unnamed.UnityMessageDispatcher

object BillingPlugin {

    /**
     * Resolved and cached on first use. If init has not run, checkNotNull throws
     * IllegalStateException, and because a failed lazy is not cached, a later access tries again.
     */
    private val lazyManager: Lazy<BillingPurchaseManager> = lazy { checkNotNull(BillingPurchaseManager.instance) { "EasyStoreInit was not called" } }

    /**
     * Add a list of products with additional SkuTypes to the local cache.
     *
     * @param params JSON object with information about products and their types.
     */
    @JvmStatic
    fun EasyStoreAddProducts(params: String) {
        val json = JsonParams.parse(params, "couldn't parse addProducts params")
        val manager = lazyManager.value
        val product = json.mapProductTypes()
        (manager.billingClientWrapper.settings as BillingSettings).skuTypes += product
    }

    /**
     * Launch the billing flow.
     *
     * @param params JSON object with information about product to purchase.
     */
    @JvmStatic
    fun EasyStoreBuy(params: String) {
        var productId = ""
        val json = JsonParams.parse(params, "couldn't parse buy params").json
        // Any Error or Exception while reading the current activity counts as no activity, and the
        // purchase is dropped after a SEVERE log.
        val activity: Activity? = try {
            UnityPlayer.currentActivity
        } catch (e: Error) {
            null
        } catch (e: Exception) {
            null
        }

        if (activity == null) {
            val log = Logging.log
            val level = Level.SEVERE
            if (log.enabled) {
                log.logger.log(level, "Could not buy because UnityActivity doesn't exist")
            }
            return
        }

        // A missing offerToken becomes an empty string rather than stopping the purchase.
        val offerToken = try {
            json.getString("offerToken")
        } catch (e: JSONException) {
            json.toString()
            ""
        }
        // Without productId the empty initial value is kept; for example {"offerToken":"t"}
        // purchases with token t and productId "".
        try {
            productId = json.getString("productId")
        } catch (e: JSONException) {
            json.toString()
        }
        // Runs asynchronously, so a missing manager makes lazyManager throw inside this coroutine,
        // not in the engine's call.
        BillingScopes.scope.launch { lazyManager.value.purchase(activity, offerToken, productId) }
    }

    /**
     * Consume an asynchronous in-app purchase.
     *
     * @param params JSON object with purchase details.
     */
    @JvmStatic
    fun EasyStoreConsume(params: String) {
        val json = JsonParams.parse(params, "couldn't parse consume params")
        // Both the productId lookup and the manager access happen inside the coroutine, so their
        // failures surface there.
        BillingScopes.scope.launch { lazyManager.value.consume(json.getString("productId")) }
    }

    /**
     * Initialize the module.
     *
     * @param params JSON object with initialization data (like app key).
     */
    @JvmStatic
    fun EasyStoreInit(params: String) {
        val json = JsonParams.parse(params, "couldn't parse init params")

        // The log level changes only when logs is present and non-null; a value that cannot be
        // read as a boolean turns logging off.
        if (json.hasNonNull("logs")) {
            val log = Logging.log
            val jsonObject = json.json
            val isLogsEnabled = try {
                jsonObject.getBoolean("logs")
            } catch (e: JSONException) {
                jsonObject.toString()
                false
            }
            val level = if (isLogsEnabled) Level.ALL else Level.OFF
            log.setLevel(level)
        }

        // Same guard as EasyStoreBuy: any failure reading the activity leaves context null.
        val context: Context? = try {
            UnityPlayer.currentActivity
        } catch (e: Error) {
            null
        } catch (e: Exception) {
            null
        }

        val manager: BillingPurchaseManager
        if (context != null) {
            val applicationContext = context.applicationContext
            val jsonObject = json.json
            // A missing appKey is passed to the manager as an empty string.
            val appKey = try {
                jsonObject.getString("appKey")
            } catch (e: JSONException) {
                jsonObject.toString()
                ""
            }
            val productTypes = json.mapProductTypes()
            // double-checked creation of the shared manager instance
            if (BillingPurchaseManager.instance == null) {
                // Locking on the manager class stops concurrent init calls from building two
                // managers. Later init calls keep the first manager, whatever appKey or product
                // types they carry.
                synchronized(BillingPurchaseManager::class.java) {
                    if (BillingPurchaseManager.instance == null) {
                        val log = Logging.log
                        val level = Level.INFO
                        if (log.enabled) {
                            log.logger.log(level, "[Initialize] called")
                        }
                        val application = applicationContext.applicationContext as Application
                        BillingPurchaseManager.instance = BillingPurchaseManager(application, appKey, productTypes)
                        if (log.enabled) {
                            log.logger.log(level, "[Initialize] completed")
                        }
                    }
                }
            }
            manager = checkNotNull(BillingPurchaseManager.instance)
        } else {
            val log = Logging.log
            val level = Level.SEVERE
            if (log.enabled) {
                log.logger.log(level, "Could not init billing because UnityActivity doesn't exist")
            }
            // Without an activity, init can still register callbacks for a manager built earlier.
            // Otherwise requireNotNull throws and init returns without registering anything.
            manager = try {
                requireNotNull(BillingPurchaseManager.instance)
            } catch (e: Exception) {
                return
            }
        }
        // Every init call that reaches this point adds another pair of collectors on
        // BillingScopes.scope.
        registerCallbacks(manager)
    }

    /**
     * Load a list of products.
     *
     * @param params JSON object with information about products you want to load.
     */
    @JvmStatic
    fun EasyStoreLoad(params: String) {
        val json = JsonParams.parse(params, "couldn't parse getProductInfo params")
        // Product types are parsed on the caller's thread; loading runs in the coroutine.
        BillingScopes.scope.launch { lazyManager.value.loadProducts(json.mapProductTypes()) }
    }

    /**
     * Get module version
     *
     * @return module semanticVersion
     */
    @JvmStatic
    fun GetModuleVersion(): String {
        return "6.1.0-streamA"
    }

    /**
     * The state flow delivers the current purchase list straight away and then each change, so the
     * engine gets the stored purchases as soon as registration happens.
     */
    private fun registerCallbacks(manager: BillingPurchaseManager) {
        (manager.billingClientWrapper.settings as BillingSettings)
            .purchases
            .asStateFlow()
            .onEach { sendPurchases(it) }
            .launchIn(BillingScopes.scope)

        // Each billing event is converted to a BillingResult and sent as it arrives.
        manager.billingClientWrapper
            .events
            .onEach { it.convertResult().send() }
            .launchIn(BillingScopes.scope)
    }

    /** The stored purchases go to the engine as one array, a purchase that won't parse as {}. */
    private fun sendPurchases(purchases: List<Purchase>) {
        val array = JSONArray()
        for (purchase in purchases) {
            array.put(try { JSONObject(purchase.originalJson) } catch (e: Exception) { JSONObject() })
        }
        UnityMessageDispatcher.send("ESUpdateTransactionsFinished", JSONObject().put("purchases", array).toString())
    }

    /**
     * A SuccessEvent becomes a result whose data holds a one-element purchases array, using {} if
     * its JSON will not parse. Any other event copies its params into data.
     */
    fun BillingEvent.convertResult(): BillingResult {
        return if (this is SuccessEvent) {
            BillingResult(name).apply {
                val jsonArray = JSONArray()
                for (item in listOf(purchase)) {
                    val purchaseJson = try {
                        JSONObject(item.originalJson)
                    } catch (e: Exception) {
                        JSONObject()
                    }
                    jsonArray.put(purchaseJson)
                }
                data.put("purchases", jsonArray)
            }
        } else {
            BillingResult(name).apply {
                data.putAll(params)
            }
        }
    }

    /**
     * Maps ids listed under consumable or nonconsumable to inapp and ids under subs to subs.
     * Absent or null keys are skipped. When an id appears in both groups, subs wins, because the
     * right-hand map wins in +. For example, {consumable:[a], subs:[a,b]} gives {a=subs, b=subs}.
     */
    private fun JsonParams.mapProductTypes(): Map<String, String> {
        val consumable = listOf("consumable", "nonconsumable")
            .filter(this::hasNonNull)
            .flatMap(this::getStringList)
            .associateWith { "inapp" }

        val subs = listOf("subs")
            .filter(this::hasNonNull)
            .flatMap(this::getStringList)
            .associateWith { "subs" }

        return consumable + subs
    }

}
