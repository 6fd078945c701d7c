/*
 * Immutable value of five longs: photo start, photo size and photo presentation time, then video
 * start and video size. It provides value equality, a matching hash and a readable toString.
 */
package unnamed;

public final class MotionPhotoMetadata implements MediaInfoProvider {
    public final long photoStartPosition;
    public final long photoSize;
    public final long photoPresentationTimestampUs;
    public final long videoStartPosition;
    public final long videoSize;

    public MotionPhotoMetadata(long photoStartPosition, long photoSize, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the classes must match exactly, only another MotionPhotoMetadata with all five
        // fields equal counts as equal.
        if (obj == null || MotionPhotoMetadata.class != obj.getClass()) {
            return false;
        }
        MotionPhotoMetadata motionPhotoMetadata = (MotionPhotoMetadata) obj;
        return this.photoStartPosition == motionPhotoMetadata.photoStartPosition && this.photoSize == motionPhotoMetadata.photoSize && this.photoPresentationTimestampUs == motionPhotoMetadata.photoPresentationTimestampUs && this.videoStartPosition == motionPhotoMetadata.videoStartPosition && this.videoSize == motionPhotoMetadata.videoSize;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier scheme with a seed of 527, which is 17 times 31. The result is
        // ((((17*31+h1)*31+h2)*31+h3)*31+h4)*31+h5, where each h is a field's hashLong value in
        // declaration order. The int arithmetic wraps on overflow, and since all five fields are
        // used, equal objects get equal hashes.
        int hash = (BillingAction.hashLong(this.photoStartPosition) + 527) * 31;
        hash = (BillingAction.hashLong(this.photoSize) + hash) * 31;
        hash = (BillingAction.hashLong(this.photoPresentationTimestampUs) + hash) * 31;
        hash = (BillingAction.hashLong(this.videoStartPosition) + hash) * 31;
        return BillingAction.hashLong(this.videoSize) + hash;
    }

    @Override
    public final String toString() {
        // Produces text like "Motion photo metadata: photoStartPosition=0, photoSize=100, ...",
        // with the fields in declaration order.
        StringBuilder sb = new StringBuilder("Motion photo metadata: photoStartPosition=");
        sb.append(this.photoStartPosition);
        sb.append(", photoSize=");
        sb.append(this.photoSize);
        sb.append(", photoPresentationTimestampUs=");
        sb.append(this.photoPresentationTimestampUs);
        sb.append(", videoStartPosition=");
        sb.append(this.videoStartPosition);
        sb.append(", videoSize=");
        sb.append(this.videoSize);
        return sb.toString();
    }
}
