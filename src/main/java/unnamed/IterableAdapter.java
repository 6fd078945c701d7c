/*
 * Wraps one of six source shapes as an Iterator, with kind deciding how source is cast: 0 an
 * Object array, 1 an Iterable, 2 a LineIterator over this adapter, 3 a BinaryInvoker through
 * AdHelper.iterate, 4 a ready Iterator, and any other kind a CharSequence through TextIterator. A
 * source that does not match its kind fails with ClassCastException inside iterator().
 */
package unnamed;

import java.util.Iterator;

public final class IterableAdapter implements ElementSource {
    public final Object source;
    public final byte kind;

    public IterableAdapter(Object obj, byte kind) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final Iterator iterator() {
        Iterator result;
        switch (this.kind) {
            case 0:
                result = FlowUtilsKt.iteratorOf((Object[]) this.source);
                break;
            case 1:
                result = ((Iterable) this.source).iterator();
                break;
            case 2:
                result = new LineIterator(this);
                break;
            case 3:
                result = AdHelper.iterate((BinaryInvoker) this.source);
                break;
            // Kind 4 returns the stored iterator itself, so every call shares one position.
            case 4:
                result = (Iterator) this.source;
                break;
            default:
                result = new TextIterator((CharSequence) this.source);
                break;
        }
        return result;
    }
}
