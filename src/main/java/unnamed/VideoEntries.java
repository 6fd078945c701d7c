/*
 * Holds an array of MediaInfoProvider entries together with a presentation time, where
 * -9223372036854775807 marks the time as unset and toString omits it. Two values are equal when
 * their arrays have equal contents and their times match. Appending builds a new object and leaves
 * this one unchanged.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class VideoEntries {
    public final MediaInfoProvider[] entries;
    public final long presentationTimeUs;

    /**
     * Entries passed without a time get the unset value.
     */
    public VideoEntries(MediaInfoProvider... entries) {
        this(-9223372036854775807L, entries);
    }

    public VideoEntries(List<? extends MediaInfoProvider> entries2) {
        this((MediaInfoProvider[]) entries2.toArray(new MediaInfoProvider[0]));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VideoEntries.class != obj.getClass()) {
            return false;
        }
        VideoEntries other = (VideoEntries) obj;
        if (Arrays.equals(this.entries, other.entries) && this.presentationTimeUs == other.presentationTimeUs) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return (Arrays.hashCode(this.entries) * 31) + CoroutineAwait.hashLong(this.presentationTimeUs);
    }

    /**
     * The given array is stored without copying. If the caller writes to it later, the results of
     * equals, hashCode and toString change.
     */
    public VideoEntries(long presentationTimeUs2, MediaInfoProvider... entries2) {
        this.presentationTimeUs = presentationTimeUs2;
        this.entries = entries2;
    }

    /**
     * A null argument returns this. Otherwise other's time is ignored and only its entries are
     * appended.
     */
    public VideoEntries appendAll(VideoEntries other) {
        return other == null ? this : appendEntries(other.entries);
    }

    /**
     * An empty argument returns this unchanged. Otherwise, for example, [a, b] plus [c] yields a
     * new object holding [a, b, c] with this object's time.
     */
    public VideoEntries appendEntries(MediaInfoProvider... entries2) {
        if (entries2.length == 0) {
            return this;
        }
        String str = RuntimeInfo.description;
        MediaInfoProvider[] mergedEntries = (MediaInfoProvider[]) Arrays.copyOf(this.entries, this.entries.length + entries2.length);
        System.arraycopy(entries2, 0, mergedEntries, this.entries.length, entries2.length);
        return new VideoEntries(this.presentationTimeUs, mergedEntries);
    }

    public String toString() {
        StringBuilder result = new StringBuilder("entries=").append(Arrays.toString(this.entries));
        long j = this.presentationTimeUs;
        return result.append(j == -9223372036854775807L ? "" : ", presentationTimeUs=" + j).toString();
    }
}
