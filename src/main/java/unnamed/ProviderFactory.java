/*
 * Supplies one of three objects on demand, with kind choosing which and first and second holding
 * that case's inputs. Kind 0 asks a component's factory for its instance, using a holder that
 * pairs the component with its registrar. Kind 1 wraps a context and a name in ContextPreferences.
 * Any other kind works out whether data collection is enabled by default. Each get call builds a
 * new holder, preferences object or state object.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

public final class ProviderFactory implements Supplier2 {
    /**
     * Selects the branch in get: 0, 1, or anything else for the data-collection case. first and
     * second must have the types that branch casts them to, or get throws ClassCastException.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    public ProviderFactory(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // unnamed.Supplier2
    public final Object get() {
        byte kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ComponentRegistrar componentRegistrar = (ComponentRegistrar) first;
                Component component = (Component) second;
                return component.factory.getByKey(new ComponentHolder(component, componentRegistrar));
            case 1:
                String str = (String) second;
                return new ContextPreferences((Context) first, str);
            default:
                ConfigProvider2 configProvider2 = (ConfigProvider2) first;
                Context context = (Context) second;
                String appId = configProvider2.getAppId();
                DataCollectionConfig config = (DataCollectionConfig) configProvider2.locator.getByClass(DataCollectionConfig.class);
                DataCollectionState dataCollectionState = new DataCollectionState();
                // Reads from device-protected storage, so the stored setting is available even
                // before the user unlocks the device.
                Context createDeviceProtectedStorageContext = context.createDeviceProtectedStorageContext();
                SharedPreferences sharedPreferences = createDeviceProtectedStorageContext.getSharedPreferences("com.google.firebase.common.prefs:".concat(appId), 0);
                // A value stored in preferences wins. Only when the key is absent is the manifest
                // metadata consulted, and the result is true when neither source has it.
                boolean contains = sharedPreferences.contains("firebase_data_collection_default_enabled");
                boolean enabled = true;
                if (contains) {
                    enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
                } else {
                    // A NameNotFoundException is caught below and leaves enabled at its default of
                    // true.
                    try {
                        PackageManager packageManager = createDeviceProtectedStorageContext.getPackageManager();
                        if (packageManager != null) {
                            // Flag 128 is PackageManager.GET_META_DATA, which is needed for
                            // metaData to be filled in.
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(createDeviceProtectedStorageContext.getPackageName(), 128);
                            if (applicationInfo != null) {
                                BaseBundle metaData = applicationInfo.metaData;
                                if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                                    enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                                }
                            }
                        }
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                }
                dataCollectionState.enabled = enabled;
                return dataCollectionState;
        }
    }
}
