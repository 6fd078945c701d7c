package com.lorrafen.ads.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdsManager;
import unnamed.ConfigModuleImpl;
import unnamed.ConfigProvider;

/** The branches of the ads init: off by config, off by the remove-ads purchase, failed. */
@RunWith(RobolectricTestRunner.class)
public class AdsManagerInitTest {

    private static int initWith(String configUrl) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ConfigModuleImpl.defaults.state = new ConfigProvider(configUrl);
        AdsManager manager = new AdsManager(app);
        manager.getSignalQueue().complete(Unit.INSTANCE);
        Waits.until("ads init", () -> manager.getAdsInitState() != 0);
        return manager.getAdsInitState();
    }

    @Test
    public void configWithAdsOffDisablesTheModule() throws Exception {
        try (AdsConfigServer server = new AdsConfigServer(AdsConfigServer.adsConfig(0));
             AdsEvents events = new AdsEvents()) {
            assertEquals(1, initWith(server.url()));
            assertTrue(events.has("ad_module_disabled"));
        }
    }

    @Test
    public void removeAdsPurchaseDisablesTheModule() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("ads_settings", Context.MODE_PRIVATE).edit()
                .putBoolean("disable_ads_purchased", true).commit();
        try (AdsConfigServer server = new AdsConfigServer(AdsConfigServer.adsConfig(1))) {
            assertEquals(1, initWith(server.url()));
        }
    }

    @Test
    public void configServerErrorFailsTheInit() throws Exception {
        try (AdsConfigServer server = new AdsConfigServer("not json");
             AdsEvents events = new AdsEvents()) {
            assertEquals(3, initWith(server.url()));
            assertTrue(events.has("ad_module_init_failed"));
        }
    }
}
