/*
 * Supplies one shared Logger2 instance configured with a fixed prefix and tag.
 */
package unnamed;

public final class TokenLogs extends Logger2 {

    public static final TokenLogs INSTANCE = new TokenLogs("FcmModule", "com.lorrafen.fcm");

    public TokenLogs(String prefix, String logTag) {
        super(prefix, logTag);
    }

}
