package unnamed

import io.reactivex.Flowable

object RxBuffers {
    val bufferSize: Int get() = Flowable.bufferSize()
}
