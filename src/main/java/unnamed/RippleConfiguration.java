/*
 * Value type with a single packed color that the constructor always sets to Color.UNSPECIFIED;
 * equality compares that color through PackedValues.
 */
package unnamed;

public final class RippleConfiguration {
    public final long color;
    
    public RippleConfiguration() {
        this.color = Color.UNSPECIFIED;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RippleConfiguration)) {
            return false;
        }
        RippleConfiguration rhs = (RippleConfiguration) other;
        return PackedValues.areEqual(this.color, rhs.color);
    }
    
    @Override
    public int hashCode() {
        // Long.hashCode of the color, multiplied by 31.
        return Long.hashCode(this.color) * 31;
    }
    
    @Override
    public String toString() {
        String colorString = Color.toHexString(this.color);
        // rippleAlpha is printed as the fixed text null, because no alpha is stored.
        return "RippleConfiguration(color=" + colorString + ", rippleAlpha=null)";
    }
}
