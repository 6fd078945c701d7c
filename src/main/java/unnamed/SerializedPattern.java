/*
 * Serialized form of a compiled regex, made up of the pattern text and the flags. On
 * deserialization, readResolve recompiles them and returns a RegexPattern in place of this object.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;
import java.util.regex.Pattern;

public final class SerializedPattern implements Serializable {
    public final String pattern;
    public final int flags;

    public SerializedPattern(String pattern, int flags) {
        this.pattern = pattern;
        this.flags = flags;
    }

    /**
     * Java serialization calls this after reading the fields. An invalid pattern throws
     * PatternSyntaxException at that point.
     */
    private final Object readResolve() {
        return new RegexPattern(Objects.requireNonNull(Pattern.compile(this.pattern, this.flags)));
    }
}
