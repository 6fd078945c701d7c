/*
 * Main-thread teardown that destroyBanner posts when it is called off the main thread.
 */
package app.bidmachine

import ui.ViewUtils
import java.util.concurrent.atomic.AtomicBoolean

class BannerDestroyRunnable(
    private val loadFlag: AtomicBoolean,
    private val bannerView: io.bidmachine.banner.e_2
) : Runnable {
    override fun run() {
        // The flag is read when the runnable runs, not when it is posted, so a load that succeeds
        // in between keeps its view.
        if (loadFlag.get()) {
            bannerView.setListener(null)
            bannerView.destroy()
            ViewUtils.removeFromParent(bannerView)
        }
    }
}
