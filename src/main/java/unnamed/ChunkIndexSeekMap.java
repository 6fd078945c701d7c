/*
 * Maps between two parallel tables, timesUs and positionsUs, by linear interpolation within the
 * interval found for the key. a looks its argument up in timesUs and returns the matching
 * positionsUs value. b clamps its argument to 0 through durationUs, looks it up in positionsUs and
 * returns a single seek point built from the result.
 */
package unnamed;

import android.util.Pair;

import com.google.android.gms.internal.ads.zzahi;
import com.google.android.gms.internal.ads.zzahl;
import com.google.android.gms.internal.ads.zzfm;

public final class ChunkIndexSeekMap implements n4a {
    public final long[] positionsUs;
    public final long durationUs;
    public final long[] timesUs;

    public ChunkIndexSeekMap(long[] timesUs, long[] positionsUs, long durationUs) {
        this.timesUs = timesUs;
        this.positionsUs = positionsUs;
        // A duration of -9223372036854775807 is replaced by one derived from the last positionsUs
        // entry, so that array must not be empty.
        this.durationUs = durationUs == -9223372036854775807L ? zzfm.u(positionsUs[positionsUs.length - 1]) : durationUs;
    }

    public static Pair interpolate(long timeUs, long[] timesUs, long[] positionsUs) {
        int i = zzfm.s(timesUs, timeUs, true);
        long timeBeforeUs = timesUs[i];
        long positionBeforeUs = positionsUs[i];
        int nextIntervalIndex = i + 1;
        // At the last entry there is no interval to interpolate, so that entry's own pair is
        // returned instead of the key.
        if (nextIntervalIndex == timesUs.length) {
            return Pair.create(timeBeforeUs, positionBeforeUs);
        }

        long timeAfterUs = timesUs[nextIntervalIndex];
        // With i at key 100, next key 200 and values 1000 and 3000, key 150 gives fraction 0.5 and
        // result 2000. Equal keys give fraction 0, which avoids dividing by zero.
        long positionUs = (long) ((timeAfterUs == timeBeforeUs ? 0.0 : ((double) timeUs - timeBeforeUs) / (timeAfterUs - timeBeforeUs))
                * (positionsUs[nextIntervalIndex] - positionBeforeUs)) + positionBeforeUs;
        return Pair.create(timeUs, positionUs);
    }

    @Override
    public long a(long timeUs) {
        return zzfm.u((Long) interpolate(timeUs, this.timesUs, this.positionsUs).second);
    }

    @Override
    public zzahi b(long timeUs) {
        String ignored = zzfm.a;
        Pair interpolate = interpolate(zzfm.t(Math.max(0L, Math.min(timeUs, this.durationUs))), this.positionsUs, this.timesUs);
        long seekTimeUs = zzfm.u((Long) interpolate.first);
        long seekPositionUs = (Long) interpolate.second;
        zzahl seekPoint;
        return new zzahi(seekPoint = new zzahl(seekTimeUs, seekPositionUs), seekPoint);
    }

    @Override
    public long zza() {
        return this.durationUs;
    }

    @Override
    public boolean zzb() {
        return true;
    }

    @Override
    public long zzg() {
        return -1L;
    }

    @Override
    public int zzh() {
        return -2147483647;
    }
}
