/*
 * Checks that events sent through the plug-in's static entry points reach the tracker's replayed
 * event stream, carrying both their own params and the global ones. Each test sends one or more
 * events, then reads the newest one back from the replay cache through lastEvent and inspects its
 * Bundle of data.
 */
package com.lorrafen.analytics.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AnalyticsEventBuilder;
import unnamed.EventTracker;
import unnamed.TrackableEvent;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsPluginTest {

    /** As in a new process, no global params: other test classes in this JVM may have left some. */
    @Before
    public void newProcessParams() {
        EventTracker.get().params.clear();
    }

    /**
     * Returns the newest event in the tracker's replay cache. It throws when nothing has been
     * sent, so each test calls it only after a send.
     */
    private static TrackableEvent lastEvent() {
        List<TrackableEvent> events = EventTracker.get().events.getReplayCache();
        return events.get(events.size() - 1);
    }

    @Test
    public void sentEventCarriesItsParamsAndTheGlobalOnes() {
        AnalyticsPlugin.AnalyticsSetProperty("ab_level", "5");
        // Every JSON value comes back as a string: the number 10 as "10", and the nested object as
        // its own JSON text.
        AnalyticsPlugin.AnalyticsSendEvent("level_up", "{\"score\":10,\"mode\":\"hard\",\"extra\":{\"a\":1}}");

        TrackableEvent event = lastEvent();
        assertEquals("level_up", event.getName());
        Bundle data = event.getData();
        assertEquals("10", data.getString("score"));
        assertEquals("hard", data.getString("mode"));
        assertEquals("{\"a\":1}", data.getString("extra"));
        assertEquals("5", data.getString("ab_level"));

        // A removal must reach events sent afterwards, which is why a second event is sent and
        // checked.
        AnalyticsPlugin.AnalyticsRemoveProperty("ab_level");
        AnalyticsPlugin.AnalyticsSendEvent("level_down", "{}");
        assertFalse(lastEvent().getData().containsKey("ab_level"));
    }

    @Test
    public void eventsOwnParamWinsOverGlobal() {
        AnalyticsPlugin.AnalyticsSetProperty("mode", "easy");
        // Builds and sends the event directly, without the JSON entry point. putValue takes the
        // value first and the key second, so "mode" maps to "hard".
        new AnalyticsEventBuilder("game_start").putValue("hard", "mode").build().send(EventTracker.get());
        assertEquals("hard", lastEvent().getData().getString("mode"));
        // Removes the global param so later tests start without it, as they would in a new
        // process.
        AnalyticsPlugin.AnalyticsRemoveProperty("mode");
    }

    @Test
    public void unreadableParamsStillSendTheEvent() {
        AnalyticsPlugin.AnalyticsSendEvent("broken_params", "not json");
        TrackableEvent event = lastEvent();
        assertEquals("broken_params", event.getName());
        assertTrue(event.getData().isEmpty());
    }
}
