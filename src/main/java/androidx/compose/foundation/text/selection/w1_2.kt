/*
 * Dispatches on b: 0 forwards density, an offset state and an offset provider to a selection
 * helper, and any other b stores a fetched vendor list. The storing branch saves the list with the
 * captured consent string and the tag from p1, logs its version, then processes the repository's
 * HTTP queue.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density

import log.ConsentLog

import java.util.logging.Level

import app.consent.vendorlist.VendorListData
import app.consent.vendorlist.VendorListRepository

class w1_2(
    @JvmField val b: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (b) {
            0 -> SelectionManager_androidKt.j(
                c as Density,
                d as MutableState<Offset>,
                p1 as () -> Offset
            )
            else -> {
                val repository = c as VendorListRepository
                val consentString = d as String
                // p1 must be a Pair with the String tag first and the VendorListData second;
                // either cast failing throws before anything is saved.
                val pair = p1 as Pair<*, *>
                val tag = pair.first as String
                val vendorListData = pair.second as VendorListData
                repository.saveVendorList(vendorListData, consentString, tag)
                val log = ConsentLog.log
                if (log.isEnabled)
                    log.logger.log(
                        Level.FINE,
                        "[VendorList] Vendor list updated, version=${vendorListData.version}"
                    )
                // The queue is processed only after saveVendorList has returned, and only if it
                // returned without throwing.
                repository.httpQueue.process()
                Unit
            }
        }
    }
}
