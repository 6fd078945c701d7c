/*
 * Typed wrapper for a float that reports its type name as Float. Equality uses Float.compare, so
 * NaN equals NaN and 0.0f differs from -0.0f, matching Float.hashCode.
 */
package unnamed;

public final class FloatValue extends TypedValue {
    public final float value;

    public FloatValue(float f) {
        this.value = f;
    }

    @Override
    public final String getTypeName() {
        return "Float";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatValue)) {
            return false;
        }
        return Float.compare(this.value, ((FloatValue) obj).value) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "FloatV(value=" + this.value + ")";
    }
}
