package unnamed

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

object RxSchedulers {
    /** Where the plug-ins observe the consent streams: the main thread. */
    val observeScheduler: Scheduler get() = AndroidSchedulers.mainThread()
}
