/*
 * Runs one of two deferred lookups, chosen by the index fixed at construction. Index 0 reports the
 * whole seconds elapsed since the ads settings' stored timestamp, and any other index hands source
 * to a library helper. Each branch casts source to a different type, so it must match the index.
 */
package com.lorrafen.ads;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.c_2$a;

import kotlin.reflect.KProperty;

public final class DelayedValueProvider implements kotlin.jvm.functions.Function0 {

    public final int index;
    public final Object source;

    public DelayedValueProvider(Object obj, int i) {
        index = i;
        source = obj;
    }

    @Override
    public final Object invoke()
    {
        switch (index)
        {
            case 0:
            {
                AdsModule holder = (AdsModule) source;
                settings.AdsSettings adsSettings = holder.getSettingsHolder().settings;
                settings.AdsSettings.LongPreference lastTimestamp = adsSettings.lastTimestamp;
                KProperty<Object>[] properties = settings.AdsSettings.delegatedProperties;
                // properties[2] is the delegated-property metadata the preference getter expects
                // for this field.
                long storedTime = lastTimestamp.getValue(adsSettings, properties[2]);
                // seconds elapsed since the stored timestamp; null when nothing is stored or no time has passed
                int seconds = 0;
                if (storedTime > 0L) {
                    // Integer division truncates, so 12,500 ms ago gives 12, while under one
                    // second gives 0. A stored time ahead of the clock is clamped to 0.
                    seconds = Math.max(0,
                            (int) ((System.currentTimeMillis() - lastTimestamp.getValue(adsSettings, properties[2]).longValue()) / 1000));
                }
                Integer value = seconds;
                return seconds <= 0 ? null : value;
            }
            default:
            {
                return c_2$a.a((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.c_2) source);
            }
        }
    }
}
