/*
 * Wraps a java.util.regex.Pattern. The constructor rejects null, matcher() wraps a fresh Matcher
 * in a new MatcherHolder on each call, and toString() returns the pattern's source text.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgua;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class RegexWrapper extends zzgua implements Serializable {
    public final Pattern pattern;

    public RegexWrapper(Pattern pattern) {
        pattern.getClass();
        this.pattern = pattern;
    }

    public final MatcherHolder matcher(CharSequence charSequence) {
        return new MatcherHolder(this.pattern.matcher(charSequence));
    }

    @Override 
    public final String toString() {
        return this.pattern.toString();
    }
}
