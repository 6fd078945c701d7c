/*
 * Immutable value pairing an id, a timestamp, a capture type and an optional structure holder,
 * with equality, hashing and text built from all four fields.
 */
package unnamed;

public final class ContentCaptureEvent {
    public final int id;
    public final long timestamp;
    public final ContentCaptureType type;
    public final ObjectHolder structureCompat;

    public ContentCaptureEvent(int id, long timestamp, ContentCaptureType type, ObjectHolder structureCompat) {
        this.id = id;
        this.timestamp = timestamp;
        this.type = type;
        this.structureCompat = structureCompat;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof ContentCaptureEvent)) return false;

        ContentCaptureEvent event = (ContentCaptureEvent) other;
        // The primitive fields are compared first. The structure holder, which may be null, goes
        // through Equality.areEqual.
        if(this.id != event.id) return false;
        if(this.timestamp != event.timestamp) return false;
        if(this.type != event.type) return false;
        return Equality.areEqual(this.structureCompat, event.structureCompat);
    }

    @Override
    public final int hashCode() {
        // The hash uses multiplier 31 over id, timestamp, type and holder, with a null holder
        // adding 0. A null type makes hashCode throw.
        int result = Integer.hashCode(id);
        result = MathUtil.hash(result * 31, 31, this.timestamp);
        result = (result + this.type.hashCode()) * 31;
        return result + (this.structureCompat == null ? 0 : this.structureCompat.hashCode());
    }

    @Override
    public final String toString() {
        return "ContentCaptureEvent(id=" + this.id + ", timestamp=" + this.timestamp + ", type=" + this.type + ", structureCompat=" + this.structureCompat + ")";
    }
}
