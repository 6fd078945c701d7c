/*
 * Tests the support wrapper against the Zendesk support SDK running under Robolectric. The first
 * test initialises the wrapper, sends a ticket without UI and checks tickets. It expects the game
 * to hear the new ticket's id and a zero count, then reads the last stored request back through
 * the SDK's request provider to check its custom fields. Both tests finally expect the help centre
 * activity to be started from the game activity.
 */
package com.lorrafen.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;

import com.lorrafen.block.puzzle.games.TemplateActivity;
import com.lorrafen.identification.unity.IdentificationPlugin;
import com.unity3d.player.UnityPlayer;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zendesk.support.CustomField;
import zendesk.support.Request;
import zendesk.support.Support;
import zendesk.support.guide.HelpCenterActivity;

@RunWith(RobolectricTestRunner.class)
public class ZendeskUtilsTest {

    @After
    public void reset() {
        // The current activity is static, so it is cleared to keep one test's activity from being
        // used by the next.
        UnityPlayer.currentActivity = null;
    }

    @Test
    public void ticketIsSentWithTheDeviceFieldsAndTheGameHearsItsId() {
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class).setup().get();
        List<String> received = new ArrayList<>();
        // Messages for the game are captured as "name data" strings. The second test installs no
        // sender and checks only the started activity.
        WrapperMessageSender.Initialize((name, data) -> received.add(name + " " + data));

        ZendeskUtils.Initialize();
        // The first argument maps a custom-field id to a value as JSON; that id should come back
        // on the stored request with the value "paid".
        ZendeskUtils.SendTicketWithoutUI("{\"360021242292\":\"paid\"}", "My progress is gone");
        ZendeskUtils.CheckTickets();
        shadowOf(Looper.getMainLooper()).idle();

        // The new ticket gets id 1 and CheckTickets reports 0 updated tickets, in that order, once
        // the main looper has run.
        assertEquals(List.of("ETicketCreated 1", "ETicketsUpdated 0"), received);
        Map<Long, String> fields = new HashMap<>();
        // Fields are put into a map by id so each can be checked by its id, whatever order the
        // request returns them in.
        for (CustomField field : lastRequest().getCustomFields()) fields.put(field.getId(), field.getValue());
        // Besides the game's own field, the request should carry the installation id and
        // Build.MODEL, each under its own field id.
        assertEquals(IdentificationPlugin.GetInstallationId(), fields.get(360000890111L));
        assertEquals(Build.MODEL, fields.get(360000836112L));
        assertEquals("paid", fields.get(360021242292L));

        ZendeskUtils.ShowHelpCenter("{}");
        assertEquals(HelpCenterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutCustomFieldsTheHelpCentreStillOpens() {
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class).setup().get();
        ZendeskUtils.Initialize();
        // An empty string, rather than "{}", checks that a field argument with no JSON still lets
        // the help centre start.
        ZendeskUtils.ShowHelpCenter("");
        assertEquals(HelpCenterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static Request lastRequest() {
        List<Request> all = new ArrayList<>();
        // The callback must run before getAllRequests returns, because all is read straight after;
        // if it runs later or reports an error, the list stays empty and the assertion fails.
        Support.INSTANCE.provider().requestProvider().getAllRequests(new ZendeskCallback<List<Request>>() {
            @Override
            public void onSuccess(List<Request> requests) {
                all.addAll(requests);
            }

            @Override
            public void onError(ErrorResponse error) {
            }
        });
        assertTrue(!all.isEmpty());
        // The newest request is taken as the last one in the list.
        return all.get(all.size() - 1);
    }
}
