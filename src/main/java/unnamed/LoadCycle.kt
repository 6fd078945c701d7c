package unnamed

import android.app.Activity

/** One load of a fullscreen ad and its show; [state] tells why it can't show yet. [ad] is null while the load cycle runs. */
class LoadCycle(@JvmField @Volatile var ad: MaxFullscreenAd? = null) {
    class State(@JvmField val issue: String)

    val isLoading: Boolean
        get() = (ad?.status ?: MaxFullscreenAd.Status.LOADING) == MaxFullscreenAd.Status.LOADING

    val state: State
        get() = State(if (isLoading) "loading" else "no_fill")

    fun show(activity: Activity, placement: String): ShowResult = when {
        ad?.isReady() != true -> ShowFailure.notReady
        ad!!.show(activity, placement) -> ShowSuccess(ad!!)
        else -> ShowFailure.failed
    }
}
