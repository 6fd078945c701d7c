/*
 * Builds the ads controller when invoked as a Kotlin zero-argument function, taking the
 * Application from the holding module and pulling every other service from static module
 * providers. Each call makes a new Registry and AdsSettings. The same AdsSettings instance goes to
 * both the controller and the settings-based limit, so both read one store.
 */
package com.lorrafen.ads;

import android.app.Application;

public final class AdsServiceFactory implements kotlin.jvm.functions.Function0 {

    public final AdsModule holder;

    public AdsServiceFactory(AdsModule holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        di.Registry registry = new di.Registry();
        Application application = holder.application;
        settings.AdsSettings adsSettings = new settings.AdsSettings(application);
        // coreHolder is assigned inside the AppTracker argument; Java evaluates arguments left to
        // right, so the later core calls depend on that assignment running first.
        di.SingletonHolder coreHolder;
        return new controller.AdsController(application, adsSettings, device.DeviceInfoModule.provider.get(application),
                new tracking.AppTracker(application, ((core.CoreComponent) (coreHolder = core.CoreModule.provider).get()).getActivityTracker()),
                ((core.CoreComponent) coreHolder.get()).getConnectionManager(), ((core.CoreComponent) coreHolder.get()).getActivityTracker(),
                ((core.CoreComponent) coreHolder.get()).getApplicationTracker(),
                (config.AdsConfigProvider) (config.ConfigProvider) config.ConfigModule.provider.get(),
                analytics.AnalyticsModule.provider.get(), privacy.PrivacyModule.provider.get(), registry,
                (lifecycle.LifecycleManager) (lifecycle.LifecycleApi) lifecycle.LifecycleModule.provider.get(),
                identity.IdentityModule.provider.get(),
                new limits.AdsLimiter(new limits.SettingsLimit(adsSettings), new limits.DefaultLimit()),
                purchases.PurchasesModule.provider.get(), ((core.CoreComponent) coreHolder.get()).getSessionTracker(),
                stability.StabilityModule.provider.get(), datastore.DataStoreModule.provider.get(),
                ((core.CoreComponent) coreHolder.get()).getStartupTracker());
    }
}
