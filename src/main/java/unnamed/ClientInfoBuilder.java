/*
 * Collects app and device facts from an AppHandle into a ClientInfo, and keeps a shared encoder
 * that maps six client-info classes to their encoders. buildClientInfo reads the package name and
 * versions from the package manager, the app id from the handle's options, and current and all
 * device details. It calls checkActive before each group of reads from the handle.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.ArrayList;

public final class ClientInfoBuilder {
    public static final ClientInfoBuilder INSTANCE = new ClientInfoBuilder();
    public static final AdapterBridge encoder;

    static {
        // Registration and enabling finish before the builder is handed to AdapterBridge.
        final ClassMapBuilder by = new ClassMapBuilder();
        by.register(SessionEvent.class, SessionEventEncoder.INSTANCE);
        by.register(SessionData.class, JsonEncoder.INSTANCE);
        by.register(DataCollectionState.class, OptInStatus.INSTANCE);
        by.register(ClientInfo.class, FilterUtil.INSTANCE);
        by.register(ClientDetails.class, ClientDetailsEncoder.INSTANCE);
        by.register(DeviceDetails.class, AdGateRewardEncoder.INSTANCE);
        by.enabled = true;
        encoder = new AdapterBridge(by, (byte) 14);
    }

    public static ClientInfo buildClientInfo(final AppHandle serviceProvider) {
        try {
            serviceProvider.checkActive();
            final Context a = serviceProvider.context;
            // These getClass calls, here and below, only throw NullPointerException on a null
            // value; their results are dropped.
            a.getClass();
            final String packageName = a.getPackageName();
            final PackageInfo packageInfo = a.getPackageManager().getPackageInfo(packageName, 0);
            String value;
            // API 28 added getLongVersionCode; older releases only have the int versionCode field.
            if (Build.VERSION.SDK_INT >= 28) {
                value = String.valueOf(packageInfo.getLongVersionCode());
            }
            else {
                value = String.valueOf(packageInfo.versionCode);
            }
            serviceProvider.checkActive();
            final String b = serviceProvider.options.appId;
            b.getClass();
            Build.MODEL.getClass();
            Build.VERSION.RELEASE.getClass();
            packageName.getClass();
            final String versionName = packageInfo.versionName;
            String versionCode;
            // A null versionName falls back to the numeric code, so a null versionName with code
            // 42 yields "42".
            if ((versionCode = versionName) == null) {
                versionCode = value;
            }
            Build.MANUFACTURER.getClass();
            serviceProvider.checkActive();
            final DeviceDetails deviceInfo = DeviceUtils.getCurrentDetails(a);
            serviceProvider.checkActive();
            final ArrayList allDetails = DeviceUtils.getAllDetails(a);
            final ClientDetails details = new ClientDetails(packageName, versionCode, value, deviceInfo, allDetails);
            return new ClientInfo(b, details);
        } catch (Throwable undeclared) {
            // Any failure, including the checked NameNotFoundException from getPackageInfo, is
            // rethrown unchanged rather than wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
