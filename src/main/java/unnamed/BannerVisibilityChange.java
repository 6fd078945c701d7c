/*
 * Immutable event carrying one visibility flag. Equality and hashing depend only on that flag, so
 * two instances holding the same value are interchangeable. toString builds its label from the
 * flag through LogUtils2.
 */
package unnamed;

public final class BannerVisibilityChange extends AppUtils2 {
    public final boolean visible;

    public BannerVisibilityChange(boolean visible) {
        this.visible = visible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof BannerVisibilityChange) && this.visible == ((BannerVisibilityChange) obj).visible) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.visible);
    }

    @Override
    public final String toString() {
        return LogUtils2.concatWithBoolean("ChangeBannerVisibility(isVisible=", ")", this.visible);
    }
}
