package com.lorrafen.analytics.fairfax

import android.os.Bundle
import com.lorrafen.analytics.fairfax.data.storage.db.FairFaxDatabase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AdjustTracker
import unnamed.AnalyticsEvent
import unnamed.ConsentConfig
import unnamed.FairfaxConfig
import unnamed.FairfaxOption
import unnamed.RequestCallback
import java.util.concurrent.atomic.AtomicReference

/**
 * The tracker's FairFax mode (nothing in the tree creates it yet, so it is built here): events are
 * rows of the FairFax database while the config enables them, and deleting the data empties it.
 */
@RunWith(RobolectricTestRunner::class)
class FairfaxTrackerTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun rows(): List<String> = FairFaxDatabase.getInstance(context).openHelper.readableDatabase
        .query("SELECT name, params FROM events").use { c -> List(c.count) { c.moveToNext(); c.getString(0) + c.getString(1) } }

    private fun event(name: String) = AnalyticsEvent(Bundle().apply { putString("level", "3") }, name, false, false)

    @Test
    fun eventsAreStoredWhileTheConfigEnablesThemAndDeletingClearsThem() {
        val tracker = AdjustTracker(context, emptyFlow(), ConsentConfig(), MutableSharedFlow(8))
        tracker.initialize()
        runBlocking { tracker.initState.await() }
        // The config starts disabled: the event is dropped.
        tracker.handleRequest(event("level_skipped"), RequestCallback(null))
        tracker.config = AtomicReference(FairfaxConfig(true, 60, 50, 20, 1048576, FairfaxOption.DEFAULT))
        tracker.sendEvent(event("level_up"))
        val deadline = System.currentTimeMillis() + 10_000
        while (rows().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(listOf("level_up{\"level\":\"3\"}"), rows())

        runBlocking { tracker.deleteAnalyticsData(context) }
        assertEquals(emptyList<String>(), rows())
    }
}
