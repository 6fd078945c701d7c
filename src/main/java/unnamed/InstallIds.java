/*
 * Holds three install identifiers as an immutable value with field-wise equality, a matching hash
 * and a readable text form. The first id is required; the other two may be null and are compared
 * and hashed null-safely.
 */
package unnamed;

public final class InstallIds {
    public final String crashlyticsInstallId;
    public final String firebaseInstallationId;
    public final String firebaseAuthenticationToken;

    public InstallIds(String crashlyticsInstallId, String firebaseInstallationId, String firebaseAuthenticationToken) {
        // A null required id is reported, and then throw null raises NullPointerException. No
        // instance ever holds a null crashlyticsInstallId, which equals and hashCode rely on.
        if (crashlyticsInstallId == null) {
            NoSuchElementHelper.reportNull("Null crashlyticsInstallId");
            throw null;
        }
        this.crashlyticsInstallId = crashlyticsInstallId;
        this.firebaseInstallationId = firebaseInstallationId;
        this.firebaseAuthenticationToken = firebaseAuthenticationToken;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof InstallIds) {
            InstallIds other2 = (InstallIds) other;
            if (this.crashlyticsInstallId.equals(other2.crashlyticsInstallId)) {
                String otherInstallationId = other2.firebaseInstallationId;
                String installationId = this.firebaseInstallationId;
                // Two null installation ids count as equal; a null and a non-null one do not. The
                // token follows the same rule.
                if (installationId == null ? otherInstallationId == null : installationId.equals(otherInstallationId)) {
                    String otherToken = other2.firebaseAuthenticationToken;
                    String token = this.firebaseAuthenticationToken;
                    if (token == null ? otherToken == null : token.equals(otherToken)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For field hashes a, b and c, with null as 0, the result is (((a ^ 1000003) * 1000003 ^
        // b) * 1000003) ^ c, with int overflow wrapping. Equal instances therefore hash equally.
        int hash = (this.crashlyticsInstallId.hashCode() ^ 1000003) * 1000003;
        String installationId = this.firebaseInstallationId;
        int hash2 = (hash ^ (installationId == null ? 0 : installationId.hashCode())) * 1000003;
        String token = this.firebaseAuthenticationToken;
        return hash2 ^ (token != null ? token.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The builder, the token and the closing brace are handed to StringFormatter.wrap, which
        // produces the final text.
        return StringFormatter.wrap(new StringBuilder("InstallIds{crashlyticsInstallId=").append(this.crashlyticsInstallId).append(", firebaseInstallationId=")
                .append(this.firebaseInstallationId).append(", firebaseAuthenticationToken="), this.firebaseAuthenticationToken, "}");
    }
}
