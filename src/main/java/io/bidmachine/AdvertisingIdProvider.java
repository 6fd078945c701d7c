/*
 * Resolves an advertising identifier from static state shared by all callers, with no
 * synchronization. initAdvertisingData asks the data sources in order and keeps the first that
 * returns data. getAdvertisingId returns that data's id unless it is empty or equal to the
 * all-zero UUID literal. Otherwise it falls back to a UUID kept in shared preferences. Until
 * initAdvertisingData has stored data, only the preference-backed UUID can be returned.
 */
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import io.bidmachine.core.CoreLogger;
import io.bidmachine.util.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdvertisingIdProvider {

    /**
     * Generated once per process, but written only when preferences hold no "uuid" yet, so after
     * the first save the stored value beats later processes' fresh UUIDs.
     */
    public static final String fallbackUuid = UUID.randomUUID().toString();
    /**
     * List order is the trial order: the primary source is asked before the secondary.
     */
    public static final ArrayList providers = new ArrayList(2);
    /**
     * Set to the first source that returned data; after that only this source is queried, even
     * when it later returns nothing.
     */
    public static AdvertisingDataSource provider;
    public static AdvertisingDataManager$AdvertisingData advertisingData;

    public static String cachedId;

    static {
        providers.add(new PrimaryAdvertisingDataSource());
        providers.add(new SecondaryAdvertisingDataSource());
    }

    public static String getAdvertisingId(Context context) {
        String id = advertisingData != null ? advertisingData.getId() : null;
        if (!TextUtils.isEmpty(id)) {
            if (!"00000000-0000-0000-0000-000000000000".equals(id)) {
                return id;
            }
        }

        // cachedId skips the preferences read on later calls, yet a real advertising id still wins
        // because it is checked first.
        if (!TextUtils.isEmpty(cachedId)) {
            return cachedId;
        }

        String AD_ID = "ad_core_preferences";
        SharedPreferences sharedPreferences = context.getSharedPreferences(AD_ID, 0);

        String sharedUUID = CommonUtils.getString(sharedPreferences, "uuid");

        if (!TextUtils.isEmpty(sharedUUID)) {
            cachedId = sharedUUID;
            return cachedId;
        }

        // First run with nothing stored: this process's random UUID is saved under "uuid" so later
        // processes reuse it.
        cachedId = fallbackUuid;
        sharedPreferences.edit().putString("uuid", cachedId).apply();
        return cachedId;
    }

    public static void initAdvertisingData(Context context) {
        AdvertisingDataManager$AdvertisingData data;
        if (provider == null) {
            Iterator it = providers.iterator();
            while (true) {
                if (!it.hasNext()) {
                    return;
                }
                AdvertisingDataSource availableProvider = (AdvertisingDataSource) it.next();

                AtomicBoolean atomicBoolean = availableProvider.enabled;
                data = null;

                if (atomicBoolean.get()) {
                    try {
                        data = availableProvider.fetch(context);
                    } catch (NoClassDefFoundError e) {
                        // A missing class disables the source permanently so later calls skip it;
                        // any other Throwable leaves it enabled for another try.
                        atomicBoolean.set(false);
                        CoreLogger.log(e);
                    } catch (Throwable e2) {
                        CoreLogger.log(e2);
                    }
                }

                // The loop stops at the first source with data; if every source fails, the method
                // returns without touching advertisingData.
                if (data != null) {
                    provider = availableProvider;
                    break;
                }
            }
        } else {
            AtomicBoolean atomicBoolean2 = provider.enabled;
            data = null;

            if (atomicBoolean2.get()) {
                try {
                    data = provider.fetch(context);
                } catch (NoClassDefFoundError e3) {
                    atomicBoolean2.set(false);
                    CoreLogger.log(e3);
                } catch (Throwable e4) {
                    CoreLogger.log(e4);
                }
            }
        }

        // When the remembered provider yields null or throws, the earlier advertisingData stays in
        // place.
        if (data != null) {
            advertisingData = data;
            return;
        }
    }
}
