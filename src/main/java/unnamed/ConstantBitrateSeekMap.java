/*
 * Constant-bitrate seek map on top of zzafx that keeps its own copies of duration, bitrate,
 * channel count and data end position, and answers adjust, zzg and zzh from them.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzafx;

public final class ConstantBitrateSeekMap extends zzafx implements TimeSource {
   public final long durationUs;
   public final int bitrate;
   public final int channelCount;
   public final long dataEndPosition;

   public ConstantBitrateSeekMap(int bitrate, int channelCount, long dataEndPosition, long durationUs, boolean seekable) {
      super(bitrate, channelCount, dataEndPosition, durationUs, seekable);
      this.durationUs = durationUs;
      this.bitrate = bitrate;
      this.channelCount = channelCount;
      this.dataEndPosition = dataEndPosition == -1L ? -1L : dataEndPosition;
   }

   @Override
   public final long adjust(long positionUs) {
      long offsetUs = positionUs - b;
      // Offsets below b clamp to 0. Otherwise the offset times 8,000,000 is integer-divided by e;
      // for example, an offset of 1000 with e of 128000 gives 62500.
      return offsetUs < 0L ? 0L : 8000000L * offsetUs / (long)e;
   }

   @Override
   public final long zzg() {
      return this.dataEndPosition;
   }

   @Override
   public final int zzh() {
      return this.bitrate;
   }
}
