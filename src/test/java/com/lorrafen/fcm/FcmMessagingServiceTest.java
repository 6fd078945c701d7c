package com.lorrafen.fcm;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.lorrafen.modules.ModulesInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FcmMessagingServiceTest {

    @Test
    public void newTokenIsHandedToThePushManager() {
        Robolectric.setupContentProvider(ModulesInitializer.class);
        FcmMessagingService service = Robolectric.buildService(FcmMessagingService.class).create().get();

        service.onNewToken("token-1");

        Context app = RuntimeEnvironment.getApplication();
        assertEquals("token-1", app.getSharedPreferences("fcm", Context.MODE_PRIVATE).getString("token", null));
    }
}
