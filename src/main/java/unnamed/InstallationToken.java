/*
 * Immutable value holding a token string with its expiration and creation timestamps. Equality,
 * hashing and the text form all use all three fields.
 */
package unnamed;

public final class InstallationToken {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final long tokenCreationTimestamp;

    public InstallationToken(String token, long tokenExpirationTimestamp, long tokenCreationTimestamp) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.tokenCreationTimestamp = tokenCreationTimestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InstallationToken) {
            InstallationToken other = (InstallationToken) obj;
            // token is compared with equals, so equality requires a non-null token.
            if (!this.token.equals(other.token) || this.tokenExpirationTimestamp != other.tokenExpirationTimestamp || this.tokenCreationTimestamp != other.tokenCreationTimestamp) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to 32 bits by XOR-ing its high and low halves. The running hash is
        // multiplied by 1000003 before each field is XOR-ed in, starting from the token's hash.
        int hashCode = this.token.hashCode() ^ 1000003;
        long expiration = this.tokenExpirationTimestamp;
        long creation = this.tokenCreationTimestamp;
        return ((((int) (expiration ^ (expiration >>> 32))) ^ (hashCode * 1000003)) * 1000003) ^ ((int) (creation ^ (creation >>> 32)));
    }

    @Override
    public final String toString() {
        // The text begins with InstallationTokenResult{token= and lists the three fields in order;
        // StringUtil.appendValue adds the creation timestamp and the closing "}".
        StringBuilder sb = new StringBuilder("InstallationTokenResult{token=");
        sb.append(this.token);
        sb.append(", tokenExpirationTimestamp=");
        sb.append(this.tokenExpirationTimestamp);
        sb.append(", tokenCreationTimestamp=");
        return StringUtil.appendValue(this.tokenCreationTimestamp, "}", sb);
    }
}
