package unnamed

import android.content.DialogInterface
import kotlinx.coroutines.launch

/** Reports the rate dialog's dismissal (state 2) to the module's event stream. */
class RateDismissListener(private val event: RateEvent) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        RateScope.launch { event.events.emit(2) }
    }
}
