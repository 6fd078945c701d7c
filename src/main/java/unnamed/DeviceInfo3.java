/*
 * Shared single instance that exposes the current SDK version through SdkVersions.current().
 */
package unnamed;

public final class DeviceInfo3 {
    public static final DeviceInfo3 INSTANCE = new DeviceInfo3();

    public final int getSdkVersion() {
        return SdkVersions.current();
    }
}
