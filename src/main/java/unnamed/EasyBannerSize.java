/*
 * An immutable banner size made of width, height and adaptive type. Equality and hashing cover all
 * three fields, so instances can key maps and sets.
 */
package unnamed;

public final class EasyBannerSize {
    public final int width;
    public final int height;
    public final AdaptiveType adaptiveType;

    public EasyBannerSize(int width, int height, AdaptiveType adaptiveType) {
        this.width = width;
        this.height = height;
        this.adaptiveType = adaptiveType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof EasyBannerSize) {
            EasyBannerSize other2 = (EasyBannerSize) other;
            // adaptiveType is compared with ==, so equal sizes must hold the same AdaptiveType
            // instance.
            return this.width == other2.width && this.height == other2.height && this.adaptiveType == other2.adaptiveType;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Width and height are mixed through StringFormatter.combine, and adaptiveType's hash is
        // added to the result. A null adaptiveType throws here even though equals accepts it.
        return this.adaptiveType.hashCode() + StringFormatter.combine(this.height, Integer.hashCode(this.width) * 31, 31);
    }

    @Override
    public final String toString() {
        return "EasyBannerSize(width=" + this.width + ", height=" + this.height + ", adaptiveType=" + this.adaptiveType + ")";
    }
}
