/*
 * Builds one of several context-bound objects on demand, chosen by a type byte fixed at
 * construction. The objects include ad SDK helpers, the package's first-install time, session
 * DataStore files, analytics, a repository, an HTTP cache, small wrappers, a shared API client and
 * the consent preferences store. invoke switches on the byte at each call, so cases that call a
 * constructor return a new object every time. Any throwable, checked or not, leaves invoke
 * unchanged through the private rethrow helper.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.lorrafen.analytics.fairfax.data.storage.db.FairFaxDatabase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.services.core.di.UnityAdsModule;

import java.io.File;

import okhttp3.Cache;

public final class ComponentProvider2
implements Action {
    /**
     * Selects the product in invoke: values 1 to 12 have their own cases, 0 takes the preferences
     * path after the switch, and anything else goes to the default.
     */
    public final byte type;
    public final Context context;

    public ComponentProvider2(Context context, byte type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.type) {
                // Reached by any type value outside 0 to 12, for example 13 or -1.
                default: {
                    return com.inmobi.media.r.a((Context)this.context);
                }
                case 12: {
                    return UnityAdsModule.d((Context)this.context);
                }
                case 11: {
                    return UnityAdsModule.a((Context)this.context);
                }
                case 10: {
                    // API 33 and later call the overload that takes a flags object, and older
                    // levels pass int flags. Either way only firstInstallTime is returned, boxed
                    // as a Long.
                    return (Build.VERSION.SDK_INT >= 33 ? this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), PackageInfoFlagsFactory.create()) : this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 4096)).firstInstallTime;
                }
                case 9: {
                    File file = DataStoreFiles.dataStoreFile(this.context, "firebaseSessions/sessionDataStore.data");
                    NullChecks.checkNotNull(file);
                    return file;
                }
                case 8: {
                    File file = DataStoreFiles.dataStoreFile(this.context, "firebaseSessions/sessionConfigsDataStore.data");
                    NullChecks.checkNotNull(file);
                    return file;
                }
                case 7: {
                    return FirebaseAnalytics.getInstance((Context)this.context);
                }
                case 6: {
                    return new FairFaxRepository(FairFaxDatabase.Companion.getInstance(this.context).fairFaxDao(), new ConsentSource());
                }
                case 5: {
                    // 1048576 bytes is 1 MiB, the size bound for a cache kept in the modules-web
                    // folder under the app's cache directory.
                    return new Cache(new File(this.context.getCacheDir(), "modules-web"), 1048576L);
                }
                case 4: {
                    return new ContextAccessor(this.context);
                }
                case 3: {
                    return new RemoteConfigLoader(this.context);
                }
                case 2: {
                    LazyValue lazyValue = ApiClientHolder.lazyInstance;
                    // The client comes from the holder's shared lazy value and is not constructed
                    // here, so the context is passed as the input for computing it.
                    ApiClientHolder apiClientHolder = (ApiClientHolder)lazyValue.getOrCompute(this.context);
                    return apiClientHolder;
                }
                case 1: {
                    return new ContextHolder(this.context);
                }
                // The empty case leaves the switch, so type 0 continues to the consent preferences
                // code below.
                case 0: 
            }
            Object object = new EasySharedPreferences(this.context, "com.lorrafen.consent.CONSENT_SETTINGS_AGATE");
            // The marker defaults to false, so a store that has never recorded it goes through the
            // migration.
            boolean bl = ((EasySharedPreferences)object).getBoolean("_es_migrated_", false);
            if (!bl) {
                // Copies the legacy preferences once into the new store
                Object object2 = this.context.getSharedPreferences("com.lorrafen.consent.CONSENT_SETTINGS_AGATE", 0);
                ConsentSource.migrate((SharedPreferences)object2, (EasySharedPreferences)object);
            }
            return object;
        } catch (Throwable throwable) {
            // This lets a checked exception such as NameNotFoundException from case 10 propagate
            // without wrapping, although invoke declares none.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original throwable is thrown as it is.
        throw (T) thrown;
    }
}
