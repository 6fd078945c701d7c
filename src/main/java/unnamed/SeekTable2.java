/*
 * Seek table for one stream. The constructor derives two int ids from the track type and stream
 * number, and a duration from the stream header. The parallel arrays timesUs and sampleIndices
 * hold seek entries at matching indices. getSeekPoints turns a requested time into an entry index
 * and returns the entry pair around it, or a single point built from lastTimeUs while seekReady is
 * 0.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzahi;
import com.google.android.gms.internal.ads.zzahl;
import com.google.android.gms.internal.ads.zzaht;
import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.ads.zzguk;

import java.math.RoundingMode;

public final class SeekTable2 {
    public final StreamHeader format;
    public final int bitrateCode;
    public final long durationUs;
    public final zzaht header;
    public final int frameSize;
    public long lastTimeUs;

    public int bufferCount;

    public int bufferIndex;

    public int lastIndex;

    public long[] timesUs;

    public int[] sampleIndices;

    public int segmentCount;

    public int bytesPerFrame;
    public int seekReady;

    public SeekTable2(int channels, StreamHeader format, zzaht header) {
        int bytesPerFrame = format.length;
        this.format = format;

        int tag = format.getTrackType();

        // Only track types 1 and 2 are kept; any other type becomes 0 before the check on the next
        // line.
        if (tag != 1 && tag != 2) {
            tag = 0;
        }
        zzguk.a(tag != 0);
        int id = (tag == 2) ? 1667497984 : 1651965952;

        // the stream index is stored as two ASCII digits in the low bytes of the chunk id
        int streamDigits = ((channels % 10 + 48) << 8) | (48 + (channels / 10));
        // With channels 12, streamDigits is (2 + 48) << 8 | (48 + 1) = 12849, which is ORed into
        // the type-specific id.
        this.bitrateCode = id | streamDigits;

        this.durationUs = zzfm.w(bytesPerFrame, format.scale * 1000000L, format.rate, RoundingMode.DOWN);
        this.header = header;

        // frameSize gets its own id only for type 2; other types store -1.
        if (tag == 2) {
            int codeMask = 0x62640000;
            this.frameSize = codeMask | streamDigits;
        } else {
            frameSize = -1;
        }

        this.lastTimeUs = -1;

        // Both arrays start with room for 512 entries and are read at the same index.
        this.timesUs = new long[512];
        this.sampleIndices = new int[512];

        this.bytesPerFrame = bytesPerFrame;
    }

    public zzahi getSeekPoints(long seekTimeUs) {
        if (this.seekReady != 0) {

            // Time per index is durationUs / bytesPerFrame. With durationUs 1000000 and
            // bytesPerFrame 100 that is 10000, so a seek to 250000 gives target 25.
            long seekBytes = (seekTimeUs / (this.durationUs / (long) this.bytesPerFrame));

            int limit = (int) seekBytes;
            int index = zzfm.r(this.sampleIndices, limit, true, true);

            // An exact hit returns the same point as both ends of the pair.
            if (this.sampleIndices[index] == limit) {
                zzahl seekPointAt = this.getSeekPointAt(index);
                return new zzahi(seekPointAt, seekPointAt);
            }

            zzahl firstPointAt = getSeekPointAt(index);
            // Otherwise the next entry is paired as the upper bound when the array has a slot for
            // it.
            if (index + 1 < this.timesUs.length) {
                return new zzahi(firstPointAt, getSeekPointAt(index + 1));
            }

            return new zzahi(firstPointAt, firstPointAt);
        }
        // Before seekReady is set, the only point is time 0 with lastTimeUs, which the constructor
        // sets to -1.
        zzahl seekPoint = new zzahl(0L, this.lastTimeUs);

        zzahl startPoint = seekPoint;
        return new zzahi(startPoint, startPoint);
    }

    public zzahl getSeekPointAt(int i) {
        int sampleIndex = this.sampleIndices[i];

        // The first value is durationUs / bytesPerFrame times the stored sample index; the second
        // is the stored timesUs entry.
        long durationUs = (this.durationUs / (long) this.bytesPerFrame) * sampleIndex;
        long timeUs = this.timesUs[i];

        return new zzahl(durationUs, timeUs);
    }
}
