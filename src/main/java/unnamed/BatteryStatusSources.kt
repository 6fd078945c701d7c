package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicReference

/** Reads the battery's status from the system's sticky battery broadcast. */
internal class BatteryStatusSources private constructor() {

    fun read(context: Context): BatteryState {
        // With no receiver the call only returns the last sticky broadcast, or null when none
        // was sent.
        val intent = ContextCompat.registerReceiver(
            context, null, IntentFilter(Intent.ACTION_BATTERY_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED
        ) ?: return BatteryState.DEFAULT
        return BatteryState(
            // Any plug type counts as charging.
            intent.getIntExtra("plugged", 0) != 0,
            // The extra is in tenths of a degree.
            intent.getIntExtra("temperature", 0) / 10.0f,
            intent.getIntExtra("level", 0),
            intent.getIntExtra("health", 1),
        )
    }

    companion object {
        @JvmField
        val instance = AtomicReference(BatteryStatusSources())
    }
}
