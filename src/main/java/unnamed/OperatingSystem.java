/*
 * Value object for an operating system record: a platform number, a version, a build version and a
 * jailbroken flag. equals compares each field, hashCode mixes all of them, and toString lists them
 * in order.
 */
package unnamed;

public final class OperatingSystem extends BaseInfo {
    public final int platform;
    public final String version;
    public final String buildVersion;
    public final boolean jailbroken;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof BaseInfo) {
            OperatingSystem other = (OperatingSystem) ((BaseInfo) o);
            // Both version strings are compared with equals, so they must be non-null on this
            // object.
            return this.platform == other.platform && this.version.equals(other.version) && this.buildVersion.equals(other.buildVersion) && this.jailbroken == other.jailbroken;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int jailbrokenHash;
        if (this.jailbroken) {
            // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
            jailbrokenHash = 1231;
        } else {
            jailbrokenHash = 1237;
        }
        // platform is XORed with 1000003 and multiplied by it; version and then buildVersion are
        // each XORed in and multiplied again. The jailbroken hash is XORed in last, with no
        // multiply.
        int result = (this.buildVersion.hashCode() ^ (this.version.hashCode() ^ (this.platform ^ 1000003) * 1000003) * 1000003) * 1000003;
        return result ^ jailbrokenHash;
    }

    @Override
    public final String toString() {
        // The jailbroken flag and the closing brace are handed to ObjectHelpers.appendAndClose to
        // finish the string.
        return ObjectHelpers.appendAndClose(new StringBuilder("OperatingSystem{platform=").append(this.platform)
                .append(", version=").append(this.version).append(", buildVersion=").append(this.buildVersion)
                .append(", jailbroken="), this.jailbroken, "}");
    }

    public OperatingSystem(int platform, String version, boolean jailbroken, String buildVersion) {
        this.platform = platform;
        this.version = version;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }
}
