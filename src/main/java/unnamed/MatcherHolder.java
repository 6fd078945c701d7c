package unnamed;

import com.google.android.gms.internal.ads.zzgtz;

import java.util.regex.Matcher;

/**
 * Wraps a non-null regex Matcher in a zzgtz subtype; a null Matcher fails getClass at
 * construction.
 */
public final class MatcherHolder extends zzgtz {
    public final Matcher matcher;

    public MatcherHolder(Matcher matcher) {
        matcher.getClass();
        this.matcher = matcher;
    }
}
