/*
 * Lazy splitter over a CharSequence: each next() yields the text between two separators, trimmed
 * at both ends of characters the matcher accepts, with empty pieces skipped when omitEmpty is set.
 * hasNext and next share a state byte (2 needs computing, 1 value ready, 3 done, 4 computing) so
 * computeNext runs at most once per element. Subclasses may override separatorStart and
 * separatorEnd to choose other cut points.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgty;
import com.google.android.gms.internal.ads.zzguk;
import com.google.android.gms.internal.ads.zzguz;

import java.util.Iterator;

public abstract class SplitIterator implements Iterator {
    public String nextValue;
    /**
     * Starting at 2 makes the first hasNext compute a piece.
     */
    public byte state = 2;
    public int offset = 0;
    public final zzgty matcher;
    public final boolean omitEmpty;
    /**
     * Counts pieces left; when it reaches 1 the piece being built takes the rest of the input.
     */
    public int limit;
    public final CharSequence input;

    public SplitIterator(zzguz splitter, CharSequence input) {
        this.matcher = splitter.a;
        this.omitEmpty = splitter.b;
        this.limit = Integer.MAX_VALUE;
        this.input = input;
    }

    // Separators lie every 4000 characters; -1 once the end of the input is reached.
    public int separatorStart(int start) {
        int end = start + 4000;
        // A 9000-character input is cut into [0,4000), [4000,8000) and [8000,9000); at exactly
        // 8000 characters the second cut is not made, giving two pieces.
        if (end < input.length()) {
            return end;
        }
        return -1;
    }

    public int separatorEnd(int separatorPosition) {
        return separatorPosition;
    }

    @Override
    public final boolean hasNext() {
        zzguk.f(this.state != 4);
        if (this.state == 0) {
            throw null;
        }
        // state minus 1 maps ready to true, done to false and needs-computing to a fresh
        // computation.
        switch (this.state - 1) {
            case 0:
                return true;
            case 2:
                return false;
            default:
                // computeNext sets state 3 when input runs out; any other outcome marks the
                // computed value as ready.
                this.state = 4;
                this.nextValue = this.computeNext();
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                } else {
                    return false;
                }
        }
    }

    @Override
    public final Object next() {
        String value;
        if (this.hasNext()) {
            // Returning to 2 and clearing the value makes the next hasNext compute a new piece.
            this.state = 2;
            value = this.nextValue;
            this.nextValue = null;
            return value;
        } else {
            JsonErrors.noSuchElement();
            return null;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    private String computeNext() {
        int start = this.offset;

        while (true) {
            int current = this.offset;
            // An offset of -1 means the last piece has already been produced.
            if (current == -1) {
                this.state = 3;
                return null;
            }

            int end = this.separatorStart(current);
            int next;
            // With no further separator the piece runs to the input's end and the -1 offset ends
            // iteration after it.
            if (end == -1) {
                end = this.input.length();
                this.offset = -1;
                next = -1;
            } else {
                next = this.separatorEnd(end);
                this.offset = next;
            }

            // A separator ending at the piece's own start would give an empty match, so the offset
            // moves one character on and the search repeats; moving past the end stops iteration.
            if (next == start) {
                ++next;
                this.offset = next;
                if (next > this.input.length()) {
                    this.offset = -1;
                }
            } else {
                // Matcher characters are trimmed from both ends; if the matcher accepts spaces, "
                // ab " yields "ab".
                while (start < end && this.matcher.a(this.input.charAt(start))) {
                    ++start;
                }

                while (end > start && this.matcher.a(this.input.charAt(end - 1))) {
                    --end;
                }

                if (!this.omitEmpty || start != end) {
                    // At limit 1 the piece stretches to the input's end, is re-trimmed at its tail
                    // only, and iteration stops after it.
                    if (this.limit == 1) {
                        end = this.input.length();
                        this.offset = -1;

                        while (end > start && this.matcher.a(this.input.charAt(end - 1))) {
                            --end;
                        }
                    } else {
                        --this.limit;
                    }

                    return this.input.subSequence(start, end).toString();
                }

                // An empty piece skipped under omitEmpty restarts the search from the updated
                // offset.
                start = this.offset;
            }
        }
    }
}
