/*
 * Wraps a long as a text unit type whose equals and hashCode follow the raw value alone. toString
 * names three exact values, 0 as Unspecified, 0x100000000 as Sp and 0x200000000 as Em, and reports
 * any other value as Invalid.
 */
package unnamed;

public final class TextUnit {
    public final long value;

    public TextUnit(long value) {
        this.value = value;
    }

    public static final boolean sameValue(long a, long b) {
        return a == b;
    }

    @Override
    public final boolean equals(Object object) {
        // Instances of any other class are unequal even when they carry the same number.
        if (!(object instanceof TextUnit)) {
            return false;
        }
        return this.value == ((TextUnit) object).value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        long value = this.value;
        if (TextUnit.sameValue(value, 0L)) {
            return "Unspecified";
        } else if (TextUnit.sameValue(value, 0x100000000L)) {
            return "Sp";
        } else {
            return TextUnit.sameValue(value, 0x200000000L) ? "Em" : "Invalid";
        }
    }

}
