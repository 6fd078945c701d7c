/*
 * Keeps a purchase list and a set of item flags in shared preferences as Gson JSON, each mirrored
 * in a MutableStateFlow. On construction both are read back, falling back to empty collections
 * when nothing is stored. Every later emission on purchases runs syncHistory, which turns the
 * purchases into ItemFlag entries, merges them into the history and hands the result to
 * saveHistory. Both save methods emit to the flow before writing with commit, which blocks until
 * the write is done.
 */
package com.lorrafen.billing.settings

import android.content.Context
import android.content.SharedPreferences
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.logging.Level
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.onEach
import org.json.JSONException
import unnamed.BillingScopes
import unnamed.CoroutineLauncher
import unnamed.ItemFlag
import unnamed.Logging2
import unnamed.PurchaseWrapper

class BillingSettings(context: Context) {
    /**
     * Read only by typeOf, which falls back to "subs" for any key missing here.
     */
    val skuTypes = LinkedHashMap<String, String>()
    val gson: Gson
    val prefs: SharedPreferences
    val purchases: MutableStateFlow<List<Purchase>>
    val history: MutableStateFlow<Set<ItemFlag>>

    init {
        gson = GsonBuilder().registerTypeAdapter(Purchase::class.java, PurchaseWrapper())
            .create()
        prefs = context.getSharedPreferences("jK72NxXfzQJD3NNR", Context.MODE_PRIVATE)
        // Gson returns null for a null string, so a missing key gives null here and an empty list
        // below.
        val list: List<Purchase>? =
            gson.fromJson<List<Purchase>>(prefs.getString("HwS19UnvPMNUvqtF", null), `BillingSettings$purchases$1`().type)
        purchases = MutableStateFlow(list ?: emptyList<Purchase>())
        val set: HashSet<ItemFlag>? = gson.fromJson<HashSet<ItemFlag>>(prefs.getString("CwdA49LYqH8sR8kS", null), `BillingSettings$history$1`().type)
        // A missing or unreadable history becomes an empty LinkedHashSet, which keeps insertion
        // order.
        history = MutableStateFlow(if ((set == null)) LinkedHashSet<ItemFlag>() else set)
        // A StateFlow replays its current value to each new collector; dropping it means only
        // later emissions, such as those from savePurchases, start a sync.
        val updates = purchases.drop(1)
        val syncing = updates.onEach(::syncHistory)
        CoroutineLauncher.launchIn(syncing, BillingScopes.scope)
    }

    fun typeOf(s: String): String {
        var type = skuTypes.get(s)
        if(type == null) {
            type = "subs"
        }
        return type
    }

    /**
     * Collectors of history see the new set before it reaches disk; the Unit result lets this be
     * returned from syncHistory.
     */
    suspend fun saveHistory(set: Set<ItemFlag>): Any? {
        history.emit(set)
        prefs.edit().let { edit: SharedPreferences.Editor ->
            edit.putString(
                "CwdA49LYqH8sR8kS",
                gson.toJson(set)
            )
            edit.commit()
        }
        if (Logging2.log.enabled) {
            Logging2.log.logger.log(Level.FINE, "Settings. Saved history $set")
        }
        return Unit
    }

    /** The flow is updated first, then the purchases are written, as for the history. */
    suspend fun savePurchases(list: List<Purchase>) {
        // This emission reaches the collector started in init, so saving purchases also runs
        // syncHistory.
        purchases.emit(list)
        prefs.edit().putString("HwS19UnvPMNUvqtF", gson.toJson(list)).commit()
    }

    /**
     * Purchases whose JSON cannot be parsed are skipped, an update with no usable purchase leaves
     * history unchanged, and any Throwable is swallowed so the collecting flow keeps running.
     */
    suspend fun syncHistory(list: List<Purchase>): Any? {
        try {
            if (Logging2.log.enabled) {
                Logging2.log.logger.log(Level.FINE, "Settings. Syncing history with update $list")
            }
            val items = ArrayList<ItemFlag>()
            for (purchase in list) {
                val item: ItemFlag? = try {
                    ItemFlag(purchase.originalJson!!, purchase.signature!!, false)
                } catch (e: JSONException) {
                    null
                }
                if (item != null) {
                    items.add(item)
                }
            }
            if (items.isEmpty()) {
                return Unit
            }
            // Merge: each new flag replaces an equal old one and moves to the end, keeping marked
            // if the old one was marked. Example: history [A marked, B] and purchases A', C give
            // [B, A' marked, C].
            val merged: LinkedHashSet<ItemFlag> = LinkedHashSet()
            merged.addAll(history.value as Collection<ItemFlag>)
            for (flag in items) {
                val index = merged.indexOf(flag)
                if (index >= 0) {
                    val existing: ItemFlag = merged.elementAt(index)
                    // Flags are built with marked false, so this step is the only way a mark
                    // survives a sync.
                    if (existing.marked) {
                        flag.marked = true
                    }
                    merged.remove(existing)
                }
                merged.add(flag)
            }
            return saveHistory(merged)
        } catch (th: Throwable) {
            return Unit
        }
    }

}
