/*
 * Runs one fixed call chosen by the method code, casting the receiver to the type that branch
 * expects; any code other than 0 to 2 goes to Ha.a.
 */
package com.adjust.sdk

import ads.AdTask
import com.inmobi.media.Ha
import com.ironsource.ub_2
import io.bidmachine.nativead.view.n_2

class DispatchRunnable(private val receiver: Any, private val method: Int) : Runnable {
    override fun run() {
        when (method) {
            0 -> ActivityHandler.B(receiver as ActivityHandler)
            1 -> ub_2.e(receiver as AdTask)
            2 -> (receiver as n_2).a()
            else -> Ha.a(receiver as Ha)
        }
    }
}
