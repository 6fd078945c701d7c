/*
 * Decrypts by trying, in order, each entry the keyset handle returns for the ciphertext, and
 * returns the first plaintext that succeeds.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhek;
import com.google.android.gms.internal.ads.zzhoh;

import java.security.GeneralSecurityException;
import java.util.Iterator;

public final class KeysetDecrypter implements zzhek {

    private final zzhoh keysetHandle;

    public KeysetDecrypter(zzhoh keysetHandle) {
        this.keysetHandle = keysetHandle;
    }

    @Override
    public final byte[] a(byte[] ciphertext, byte[] associatedData) {
        // The handle is asked, with the ciphertext, for an iterable of ValueHolder entries whose
        // primitives are tried one by one.
        Iterator<ValueHolder> it = ((Iterable<ValueHolder>) this.keysetHandle.a(ciphertext)).iterator();
        while (it.hasNext()) {
            try {
                return it.next().primitive.a(ciphertext, associatedData);
            } catch (GeneralSecurityException e) {
                // try the next key
            }
        }
        // When there are no entries, or every entry throws GeneralSecurityException, g.b is called
        // with a failure message and null is returned.
        io.bidmachine.g.b("decryption failed");
        return null;
    }
}
