/*
 * Filters or converts each value before it reaches downstream. The opId is fixed when the object
 * is built and picks one branch of the single when in emit, so each instance applies only one
 * operation. Every branch casts the value with no check, so a value of the wrong type for the
 * chosen opId throws ClassCastException.
 */
package unnamed

import android.app.Activity
import com.android.billingclient.api.Purchase

/**
 * Collector that filters or maps each value by the operation chosen with [opId]
 * and passes the result on to [downstream].
 */
class FlowTransform(
    val downstream: rr3<Any?>, 
    val opId: Byte
) : rr3<Any?> {

    /**
     * Always picks operation 5, so every value is parsed from a String by JsonParser. The events
     * argument is neither stored nor used.
     */
    public constructor(downstream: rr3<Any?>, events: EventsHost) 
        : this(downstream, 5)

    /**
     * Each call waits for downstream.emit to finish, so a value is delivered before the next one
     * is handled. A value that is filtered out makes no downstream call at all.
     */
    override suspend fun emit(value: Any?) {
        when (opId) {
            1.toByte() -> {
                if ((value as String).isNotEmpty()) downstream.emit(value)
            }
            5.toByte() -> {
                downstream.emit(JsonParser.parse(value as String))
            }
            24.toByte() -> {
                // The label comes from the ordinal, not the name, so the order of the PlayState
                // constants decides it: ordinal 2 gives "shown". An ordinal above 4 calls
                // io.bidmachine.g.a() and returns without emitting anything.
                val str = when ((value as PlayState).ordinal) {
                    0 -> "idle"
                    1 -> "cached"
                    2 -> "shown"
                    3 -> "clicked"
                    4 -> "closed"
                    else -> {
                        io.bidmachine.g.a()
                        return
                    }
                }
                downstream.emit(str)
            }
            25.toByte() -> {
                // Uses the same ordinal scheme with six states, so here ordinal 4 is "completed"
                // and 5 is "closed", unlike the PlayState branch.
                val str = when ((value as StatusKind).ordinal) {
                    0 -> "idle"
                    1 -> "cached"
                    2 -> "shown"
                    3 -> "clicked"
                    4 -> "completed"
                    5 -> "closed"
                    else -> {
                        io.bidmachine.g.a()
                        return
                    }
                }
                downstream.emit(str)
            }
            18.toByte() -> {
                // Emits the number 2 for a blocked activity and 3 otherwise, in place of the
                // activity itself.
                val res = if (ActivityUtil.isBlocked(value as Activity)) 2 else 3
                downstream.emit(res)
            }
            9.toByte(), 17.toByte(), 11.toByte(), 21.toByte() -> {
                val ev = value as ActivityEvent
                downstream.emit(ev.second)
            }
            13.toByte(), 23.toByte() -> {
                // Passes on only true values
                if (value as Boolean) downstream.emit(value)
            }
            28.toByte() -> {
                downstream.emit((value as ResultFlags).flag)
            }
            26.toByte() -> {
                // A failed result is passed on as null
                val ow = value as OptionalWrapper
                val res = if (ow.value is Failure) null else ow.value
                downstream.emit(res)
            }
            8.toByte() -> {
                downstream.emit(PurchaseWrapper(value as Purchase))
            }
            7.toByte() -> {
                // Only purchased items that are not acknowledged yet
                val p = value as Purchase
                if (!p.isAcknowledged && p.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    downstream.emit(value)
                }
            }
            16.toByte(), 19.toByte() -> {
                // first must be a Number. Only events whose first value is 102 pass, and the whole
                // event is emitted, not just first.
                if (((value as ActivityEvent).first as Number).toInt() == 102) downstream.emit(value)
            }
            0.toByte(), 14.toByte(), 27.toByte() -> {
                // The value is compared through toInt(), so any Number type works. For example,
                // 101.7 truncates to 101 and passes.
                if ((value as Number).toInt() == 101) downstream.emit(value)
            }
            4.toByte(), 6.toByte() -> {
                if ((value as CodeEvent).code == 101) downstream.emit(value)
            }
            3.toByte() -> {
                if ((value as ItemList).items.isNotEmpty()) downstream.emit(value)
            }
            2.toByte() -> {
                // Emits only the ab_waterfall entry. If the key is absent, null is emitted.
                downstream.emit((value as Map<*, *>)["ab_waterfall"])
            }
            10.toByte() -> {
                if (!(value as Activity).isFinishing) downstream.emit(value)
            }
            12.toByte() -> {
                val act = value as Activity
                // Applies both the blocked check of operation 20 and the finishing check of
                // operation 10.
                if (!ActivityUtil.isBlocked(act) && !act.isFinishing) downstream.emit(value)
            }
            15.toByte() -> {
                // Passes on only once none of the three states is unset
                val triple = value as InitState
                if (triple.first != InitDelayState.UNSET && 
                    triple.second != InitDelayState.UNSET && 
                    triple.third != InitDelayState.UNSET) {
                    downstream.emit(value)
                }
            }
            20.toByte() -> {
                if (!ActivityUtil.isBlocked(value as Activity)) downstream.emit(value)
            }
            22.toByte() -> {
                // Uses equality, so only the CLOSED constant passes.
                if (value == PlayState.CLOSED) downstream.emit(value)
            }
            else -> {
                // Any opId not listed above ends up here, and the value must then be a CodeEvent.
                if ((value as CodeEvent).isValid()) downstream.emit(value)
            }
        }
    }
}
