package unnamed

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.Scheduler

/** [source] observed on [scheduler] (observeOn). */
class ScheduledObservable<T : Any>(
    private val source: ObservableSource<T>,
    private val scheduler: Scheduler,
    private val bufferSize: Int,
) : Observable<T>() {
    override fun subscribeActual(observer: Observer<in T>) {
        Observable.wrap(source).observeOn(scheduler, false, bufferSize).subscribe(observer)
    }
}
