/*
 * Holds one shared PlayCoreLogger tagged "PhoneskyVerificationUtils".
 */
package unnamed;

public abstract class VerificationLogHolder {
    public static final PlayCoreLogger LOG = new PlayCoreLogger("PhoneskyVerificationUtils", (byte) 13);
}
