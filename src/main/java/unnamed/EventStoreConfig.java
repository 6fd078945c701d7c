/*
 * Immutable set of five event-store limits, with a DEFAULT instance and value-based equals,
 * hashCode and toString.
 */
package unnamed;

public final class EventStoreConfig {
    /**
     * Constructor order differs from field order, so this gives loadBatchSize 200,
     * criticalSectionEnterTimeoutMs 10000, maxBlobByteSizePerRow 81920, maxStorageSizeInBytes
     * 10485760 and eventCleanUpAge 604800000.
     */
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(200, 10000, 81920, 10485760L, 604800000L);

    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    /**
     * The two longs come last here, although maxStorageSizeInBytes is declared first. No argument
     * is range-checked, so zero or negative limits are stored as given.
     */
    public EventStoreConfig(int loadBatchSize, int criticalSectionEnterTimeoutMs, int maxBlobByteSizePerRow, long maxStorageSizeInBytes, long eventCleanUpAge) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EventStoreConfig) {
            EventStoreConfig eventStoreConfig = (EventStoreConfig) obj;
            return maxStorageSizeInBytes == eventStoreConfig.maxStorageSizeInBytes && loadBatchSize == eventStoreConfig.loadBatchSize && criticalSectionEnterTimeoutMs == eventStoreConfig.criticalSectionEnterTimeoutMs && eventCleanUpAge == eventStoreConfig.eventCleanUpAge && maxBlobByteSizePerRow == eventStoreConfig.maxBlobByteSizePerRow;
        }
        return false;
    }

    @Override
    public int hashCode() {
        long maxStorageSize = this.maxStorageSizeInBytes;
        long cleanUpAge = this.eventCleanUpAge;
        // Starts from 1 and, for each field in declaration order, multiplies by 1000003 and then
        // XORs the field in. Each long is folded as high XOR low 32 bits, so equal configs always
        // hash alike.
        return (((((((((1 * 1000003) ^ ((int) (maxStorageSize ^ (maxStorageSize >>> 32)))) * 1000003) ^ this.loadBatchSize) * 1000003) ^ this.criticalSectionEnterTimeoutMs) * 1000003) ^ ((int) (cleanUpAge ^ (cleanUpAge >>> 32)))) * 1000003) ^ this.maxBlobByteSizePerRow;
    }

    @Override
    public String toString() {
        // Fields are printed in declaration order, not constructor order.
        int i = this.maxBlobByteSizePerRow;
        StringBuilder builder = new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=");
        builder.append(this.maxStorageSizeInBytes);
        builder.append(", loadBatchSize=");
        builder.append(this.loadBatchSize);
        builder.append(", criticalSectionEnterTimeoutMs=");
        builder.append(this.criticalSectionEnterTimeoutMs);
        builder.append(", eventCleanUpAge=");
        builder.append(this.eventCleanUpAge);
        builder.append(", maxBlobByteSizePerRow=");
        builder.append(i);
        builder.append("}");
        return builder.toString();
    }
}
