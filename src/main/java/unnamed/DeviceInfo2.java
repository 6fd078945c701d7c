/*
 * Immutable snapshot of device readings: an optional battery level, battery velocity, a proximity
 * flag, orientation, and RAM and disk usage. equals and hashCode cover all six fields, with
 * batteryLevel nullable. toString lists the fields inside braces.
 */
package unnamed;

public final class DeviceInfo2 extends DeviceInfoBase {
    public final int batteryVelocity;
    public final boolean proximityOn;
    public final int orientation;
    /**
     * Boxed and nullable; a null level equals only another null and hashes as 0.
     */
    public final Double batteryLevel;
    public final long diskUsed;
    public final long ramUsed;

    public DeviceInfo2(Double batteryLevel, int batteryVelocity, boolean proximityOn, int orientation, long ramUsed, long diskUsed) {
        this.batteryLevel = batteryLevel;
        this.batteryVelocity = batteryVelocity;
        this.proximityOn = proximityOn;
        this.orientation = orientation;
        this.ramUsed = ramUsed;
        this.diskUsed = diskUsed;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DeviceInfo2) {
            DeviceInfoBase deviceInfo = (DeviceInfoBase) o;
            // batteryLevel is compared first; the five primitive fields are checked only after it
            // matches.
            if (this.batteryLevel == null ? ((DeviceInfo2) deviceInfo).batteryLevel == null : this.batteryLevel.equals(((DeviceInfo2) deviceInfo).batteryLevel)) {
                DeviceInfo2 deviceInfo2 = (DeviceInfo2) deviceInfo;
                if (this.batteryVelocity == deviceInfo2.batteryVelocity && this.proximityOn == deviceInfo2.proximityOn && this.orientation == deviceInfo2.orientation && this.ramUsed == deviceInfo2.ramUsed && this.diskUsed == deviceInfo2.diskUsed) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Booleans hash as 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses; each field is XORed into the running value, which is then multiplied by 1000003.
        int hashCode = ((((((((this.batteryLevel == null ? 0 : this.batteryLevel.hashCode()) ^ 1000003) * 1000003) ^ this.batteryVelocity) * 1000003) ^ (this.proximityOn ? 1231 : 1237)) * 1000003) ^ this.orientation) * 1000003;
        long j = this.ramUsed;
        int i = (hashCode ^ ((int) (j ^ (j >>> 32)))) * 1000003;
        long j2 = this.diskUsed;
        // diskUsed is XORed in last, and unlike the earlier fields it gets no trailing multiply.
        return i ^ ((int) ((j2 >>> 32) ^ j2));
    }

    @Override
    public String toString() {
        StringBuilder append = new StringBuilder("Device{batteryLevel=").append(this.batteryLevel).append(", batteryVelocity=").append(this.batteryVelocity).append(", proximityOn=").append(this.proximityOn).append(", orientation=").append(this.orientation).append(", ramUsed=").append(this.ramUsed).append(", diskUsed=");
        // StringUtil.appendLong receives the last field and the closing brace.
        return StringUtil.appendLong(this.diskUsed, "}", append);
    }
}
