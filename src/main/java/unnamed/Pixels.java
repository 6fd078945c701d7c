/*
 * Value object for a positive pixel count; equality, hash and string form all come from the int
 * alone, so Pixels(12) prints "12" and hashes to 12.
 */
package unnamed;

public final class Pixels extends AdErrorMapper {
    public final int value;

    public Pixels(int value) {
        this.value = value;
        // Zero or negative counts are rejected through CoroutineError.illegalArgument with the
        // message "px must be > 0.".
        if (value <= 0) {
            CoroutineError.illegalArgument("px must be > 0.");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object object) {
        return this == object 
        || ((object instanceof Pixels) 
        && value == ((Pixels) object).value);
    }

    @Override
    public final int hashCode() {
        return value;
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
