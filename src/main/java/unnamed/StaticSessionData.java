/*
 * Immutable value holding app, OS and device data, with equality, hashing and text built from all
 * three fields.
 */
package unnamed;

public final class StaticSessionData {

    public final AppData appData;
    public final OsData osData;
    public final DeviceData deviceData;

    public StaticSessionData(
            final AppData appData,
            final OsData osData,
            final DeviceData deviceData) {
        this.appData = appData;
        this.osData = osData;
        this.deviceData = deviceData;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof StaticSessionData) {
            final StaticSessionData obj = (StaticSessionData) o;
            // Fields are compared with equals called on this instance's values, so a null field
            // here throws NullPointerException.
            if (appData.equals(obj.appData)
                    && osData.equals(obj.osData)
                    && deviceData.equals(obj.deviceData)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each field's hash in turn with the multiplier 1000003, so swapping two fields'
        // values generally changes the result.
        return ((((1000003 ^ appData.hashCode()) * 1000003) ^ osData.hashCode()) * 1000003) ^ deviceData.hashCode();
    }

    @Override
    public String toString() {
        return "StaticSessionData{appData=" + appData + ", osData=" + osData + ", deviceData=" + deviceData + "}";
    }
}
