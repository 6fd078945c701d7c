/*
 * Shows the rate prompt as an AlertDialog built from RateManager's config texts as soon as the
 * activity is created. Both button listeners and the dismiss listener share one RateEvent tied to
 * the manager's storage, analytics and events.
 */
package com.lorrafen.rate.ui

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import unnamed.RateDialogClickListener
import unnamed.RateDismissListener
import unnamed.RateEvent
import unnamed.RateManager

class RateActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(RateManager.get()) {
            val event = RateEvent(
                storage = storage,
                analytics = analytics,
                events = events,
                source = config.id.toString()
            )

            // The last listener argument selects which action the listener performs
            val dialog: Dialog = with(config) {
                AlertDialog.Builder(this@RateActivity)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(positiveText, RateDialogClickListener(event, this@RateActivity, 0))
                    .setNegativeButton(negativeText, RateDialogClickListener(event, this@RateActivity, 1))
                    .setOnDismissListener(RateDismissListener(event))
                    .create()
            }

            dialog.show()
        }
    }
}
