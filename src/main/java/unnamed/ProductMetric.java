/*
 * Metric identifier made of a string key and an EntryType; the key is both passed to AdId and kept
 * here, and a() returns it.
 */
package unnamed;

public final class ProductMetric extends AdId {
    public final String key;
    public final EntryType type;

    public ProductMetric(String key, EntryType type) {
        super(key);

        this.key = key;
        this.type = type;
    }

    @Override
    public String a() {
        return key;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProductMetric)) {
            return false;
        }
        ProductMetric other = (ProductMetric) o;
        // Keys match by content and types by identity. hashCode combines the same fields as 31 ×
        // key hash + type hash. A null key throws in equals, and a null key or type throws in
        // hashCode.
        if (
            !this.key.equals(other.key) ||
            this.type != other.type
        ) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.type.hashCode() + this.key.hashCode() * 31;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ProductMetric(key=");
        sb.append(this.key);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(")");
        return sb.toString();
    }
}
