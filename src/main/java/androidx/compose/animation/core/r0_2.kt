/*
 * Selector 0 passes a Transition and a DisposableEffectScope to TransitionKt.f, and 1 measures the
 * top safe inset of a FastPlayableDialog. Any other selector completes a job held by d_2 from an
 * optional throwable.
 */
package androidx.compose.animation.core

import android.os.Build
import androidx.compose.runtime.DisposableEffectScope
import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.CompletableJob
import nw.d_2
import app.rewarded.FastPlayableDialog

/** Merged lambda bodies; [b] selects which one runs, [c] is the captured value. */
class r0_2(@JvmField val c: Any?, @JvmField val b: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (b) {
            0 -> return TransitionKt.f(c as Transition<*>, p1 as DisposableEffectScope)
            1 -> {
                val fragment: DialogFragment = c as FastPlayableDialog
                var insetTop = 0
                // The display cutout is only read on API level 28 and above. Below that, or if the
                // dialog, window, decor view, insets or cutout is null, 0 is returned.
                if (Build.VERSION.SDK_INT >= 28) {
                    val displayCutout = fragment.dialog?.window?.decorView?.rootWindowInsets?.displayCutout
                    if (displayCutout != null) {
                        insetTop = displayCutout.safeInsetTop
                    }
                }
                return insetTop
            }
            else -> {
                val holder = c as d_2
                val throwable = p1 as Throwable?
                val job = holder.e as CompletableJob
                // A null throwable completes the job normally; a non-null one completes it
                // exceptionally with that throwable.
                if (throwable == null) {
                    job.complete()
                } else {
                    job.completeExceptionally(throwable)
                }
                return Unit
            }
        }
    }
}
