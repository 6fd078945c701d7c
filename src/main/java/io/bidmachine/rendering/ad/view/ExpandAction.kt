/*
 * Moves an ad view into a full-screen ExpandActivity. It first records the view's current parent
 * and layout params in viewHolder, then publishes the view through ActivityHolder and starts the
 * activity. If anything in that launch throws, the view is reset and a CollapseTask is posted to
 * the main thread.
 */
package io.bidmachine.rendering.ad.view

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import holder.ActivityHolder
import io.bidmachine.IntentFactory
import io.bidmachine.rendering.internal.Action
import io.bidmachine.util.MainThread
import java.lang.ref.WeakReference

internal class ExpandAction(private val view: AdView) : Action {

    override fun run() {
        with(view) {
            // Remember the current parent and layout params of the view before expanding
            val group = parent as? ViewGroup
            if (group != null) {
                viewHolder.parentRef = WeakReference(group)
                viewHolder.layoutParams = layoutParams
                group.indexOfChild(view)
            }
            try {
                // Set before the activity starts so the view is already published when it runs;
                // the weak reference keeps the holder from retaining the view.
                ActivityHolder.viewRef = WeakReference(view)
                safeStartActivity(context, IntentFactory.createIntent(context, ExpandActivity::class.java))
            } catch (ignore: Throwable) {
                // Any launch failure is caught here, so the caller never sees it.
                view.reset()
                MainThread.post(CollapseTask(view))
            }
        }
    }

    companion object {

        @JvmStatic
        fun safeStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent is silently ignored.
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "io.bidmachine")
            context.startActivity(intent)
        }
    }
}
