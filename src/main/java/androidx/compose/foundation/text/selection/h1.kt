/*
 * Dispatches on b among three behaviours: a selection-manager callback for 0, an ANR report for 1,
 * and an InMobi native callback otherwise. The ANR branch builds one ad_anr analytics event from
 * the reporter's app, session, impression and device parameters. It adds the thread count, the
 * process visibility and, when configured, the URL-encoded stack trace, then sends the event
 * through the reporter's tracker.
 */
package androidx.compose.foundation.text.selection

import android.app.ActivityManager

import com.lorrafen.analytics.event.AnalyticsEvent
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Uc

import ads.AdController
import anr.AnrReporter
import device.DeviceInfoParams
import params.ImpressionParams
import watchdog.AnrInfo

import java.net.URLEncoder

class h1(@JvmField val c: Any?, @JvmField val b: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (b) {
            0 -> SelectionManager.o(c as SelectionManager, p1 as Boolean)
            1 -> {
                val reporter = c as AnrReporter
                val anrInfo = p1 as AnrInfo
                // Uses the impression of the first ad controller that has one; when none does, the
                // event gets a placeholder entry instead of impression parameters.
                val impression = (reporter.adControllers as Iterable<*>)
                    .firstNotNullOfOrNull { (it as AdController).currentImpression() }
                val sinks = reporter.sinks
                val impressionParams = impression?.let { ImpressionParams.from(it) }
                val recordStacktrace = reporter.config.includeStacktrace
                val event = AnalyticsEvent.Builder("ad_anr", false, false, 8)
                sinks.appParams.addParamsTo(event)
                sinks.sessionParams.addParamsTo(event)
                if (impressionParams != null) {
                    impressionParams.addParamsTo(event)
                } else {
                    event.putString("no", "type")
                }
                val systemInfo = sinks.systemInfo
                DeviceInfoParams.of(systemInfo.info).addParamsTo(event)
                systemInfo.params().addParamsTo(event)
                event.putInt(Thread.activeCount(), "thread_count")
                // getMyMemoryState fills the passed RunningAppProcessInfo in place, so importance
                // is only meaningful after that call.
                val process = ActivityManager.RunningAppProcessInfo()
                ActivityManager.getMyMemoryState(process)
                val importance = process.importance
                // 100 and 200 are the foreground and visible importance levels
                val visible = importance == 100 || importance == 200
                event.params.putBoolean("visible", visible)
                // When includeStacktrace is false, the event carries no stacktrace parameter at
                // all.
                if (recordStacktrace) {
                    event.putString(
                        URLEncoder.encode(anrInfo.stacktrace, cz.b_2.b.name()),
                        "stacktrace"
                    )
                }
                // Exactly one event is sent per call, and the branch returns Unit.
                sinks.tracker.send(event.build())
                Unit
            }
            else -> Uc.c(c as Uc, p1 as InMobiNative)
        }
    }
}
