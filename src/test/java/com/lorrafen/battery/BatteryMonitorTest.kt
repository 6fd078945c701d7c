/*
 * Checks the battery monitor as the Application's onCreate starts it. A remote config section
 * turns consumption measuring on with an interval, and sticky ACTION_BATTERY_CHANGED broadcasts
 * set the level and the charger state. The main looper's clock is advanced to end each interval.
 * Reports are read back as (consumption, interval) pairs from the tracker's replayed events named
 * battery.
 */
package com.lorrafen.battery

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.lorrafen.battery.config.BatteryConfigImpl
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.BatteryMonitor
import unnamed.ConfigSections
import unnamed.EventTracker
import unnamed.ServiceLocator
import java.time.Duration

/** The battery monitor as the Application starts it: the remote config's section, the app's lifecycle, the events. */
@RunWith(RobolectricTestRunner::class)
class BatteryMonitorTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startApplication() {
        // The holders outlive one test's Application in this JVM: start this one afresh.
        ServiceLocator.holder.state = null
        EventTracker.CONFIG.state = null
        app.onCreate()
    }

    @After
    fun defaults() {
        // Puts back the default config, because the monitor's config holder is static and the next
        // test would otherwise start with this test's section.
        BatteryMonitor.config.value = BatteryConfigImpl.Builder().build()
    }

    /**
     * Wraps enabled and interval in the JSON shape of the remote config's battery section and
     * hands it to ConfigSections.
     */
    private fun consumption(enabled: Int, seconds: Int) =
        ConfigSections.handOn(JSONObject("""{"battery":{"consumption":{"enabled":$enabled,"interval":$seconds}}}"""))

    /**
     * The broadcast is sticky, so a receiver registered later still reads the last level. A
     * plugged value of 0 means running on battery.
     */
    private fun battery(level: Int, plugged: Int = 0) =
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("plugged", plugged))

    /**
     * Advances the main looper's clock by the given seconds and runs whatever falls due. With no
     * argument it runs only the work that is already due.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Reads consumption as an Int and interval as a Long, so expectations are written as pairs
     * such as 2 to 60L.
     */
    private fun reports() = EventTracker.get().events.replayCache.filter { it.name == "battery" }
        .map { it.data.getInt("consumption") to it.data.getLong("interval") }

    /**
     * setup moves the activity through resume, so the app counts as being in the foreground.
     * Pending main-thread work is then run.
     */
    private fun foreground() = Robolectric.buildActivity(Activity::class.java).setup().also { idle() }

    @Test
    fun eachForegroundIntervalReportsTheLevelDrop() {
        consumption(1, 60)
        battery(80)
        foreground()

        battery(78)
        idle(60)

        // The level is 80 at the start and 78 after one 60 second interval, so the report is a
        // drop of 2 with an interval of 60.
        assertEquals(listOf(2 to 60L), reports())
    }

    @Test
    fun goingToTheBackgroundEndsTheMeasurement() {
        consumption(1, 60)
        battery(80)
        // pause and stop right after setup send the app to the background before any interval
        // ends.
        foreground().pause().stop()
        idle()

        battery(70)
        idle(120)

        assertTrue(reports().isEmpty())
    }

    @Test
    fun periodsOnTheChargerAreNotReported() {
        consumption(1, 60)
        battery(80)
        foreground()

        battery(79, plugged = 1)
        idle(60)
        battery(78)
        idle(60)

        // Neither the period that ends on the charger nor the one that starts there counts.
        assertTrue(reports().isEmpty())
        battery(77)
        idle(60)
        // The period from 78 to 77 is the first that both starts and ends off the charger, so it
        // reports a drop of 1.
        assertEquals(listOf(1 to 60L), reports())
    }

    @Test
    fun aConfigThatDisablesConsumptionStopsTheMeasurement() {
        consumption(1, 60)
        battery(80)
        foreground()

        // A new section with enabled set to 0 arrives in the middle of an interval, and the 5
        // point drop that follows is never reported.
        consumption(0, 60)
        battery(75)
        idle(120)

        assertTrue(reports().isEmpty())
    }

    @Test
    fun theIntervalIsAtLeastThirtySeconds() {
        consumption(1, 10)
        battery(80)
        foreground()

        battery(79)
        // A requested interval of 10 seconds still waits 30. There is nothing after 10 seconds,
        // then one report of a 1 point drop over 30 seconds after 20 more.
        idle(10)
        assertTrue(reports().isEmpty())
        idle(20)

        assertEquals(listOf(1 to 30L), reports())
    }
}
