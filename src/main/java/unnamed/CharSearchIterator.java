/*
 * Finds split separators either by testing each character against a predicate (mode 0) or by
 * running a regex; separatorStart gives the separator's start index or -1, and separatorEnd gives
 * its exclusive end.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgtz;
import com.google.android.gms.internal.ads.zzguk;
import com.google.android.gms.internal.ads.zzguz;

import java.util.regex.Matcher;

public final class CharSearchIterator extends BaseSplitIterator {
    public final byte mode;

    /**
     * Holds a CharPredicate in mode 0 and a RegexMatcher otherwise; a type that does not fit the
     * mode fails at the cast.
     */
    public final Object matcher;

    public CharSearchIterator(zzguz splitter, CharSequence toSplit, Object object, byte mode) {
        super(splitter, toSplit);

        this.mode = mode;
        this.matcher = object;
    }

    @Override
    public int separatorStart(int start) {
        switch (mode) {
            case 0:
                CharSequence input = sequence;
                int length = input.length();
                zzguk.j(start, length);
                for (int i = start; i < length; i++) {
                    if (((CharPredicate) matcher).matches(input.charAt(i))) {
                        return i;
                    }
                }
                return -1;
            default:
                Matcher javaMatcher = ((RegexMatcher) (zzgtz) matcher).matcher;
                return javaMatcher.find(start) ? javaMatcher.start() : -1;
        }
    }

    @Override
    public int separatorEnd(int start) {
        switch (mode) {
            case 0:
                return start + 1;
            default:
                // Reads end() of the last find, so it is valid only right after a successful
                // separatorStart on the same matcher.
                return ((RegexMatcher) (zzgtz) matcher).matcher.end();
        }
    }
}
