package unnamed

import android.app.Activity
import java.util.concurrent.CountDownLatch

/** Runs a rewarded show on the main looper for a caller that waits on [latch] for the result. */
class MainThreadRewardedShow(
    private val result: ResultRef,
    private val latch: CountDownLatch,
    private val controller: RewardedController,
    private val placement: String,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") kind: Byte
) : Runnable {
    override fun run() {
        try {
            result.value = runCatching { controller.showCurrent(activity, placement) }.getOrDefault(false)
        } finally {
            latch.countDown()
        }
    }
}
