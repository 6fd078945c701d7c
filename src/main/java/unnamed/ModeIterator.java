/*
 * Iterates the entries of a zzide: for mode 0 next returns the current entry itself, and for any
 * other mode it returns that entry's key.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzide;

public final class ModeIterator extends EntryIterator2 {
    public final byte mode;

    public ModeIterator(zzide zzide, byte b) {
        super(zzide);
        this.mode = b;
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                return current();
            default:
                return current().key;
        }
    }
}
