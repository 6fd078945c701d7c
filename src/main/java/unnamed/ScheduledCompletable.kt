package unnamed

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.Scheduler

/** [source] observed on [scheduler] (observeOn). */
class ScheduledCompletable(
    private val source: CompletableSource,
    private val scheduler: Scheduler,
) : Completable() {
    override fun subscribeActual(observer: CompletableObserver) {
        Completable.wrap(source).observeOn(scheduler).subscribe(observer)
    }
}
