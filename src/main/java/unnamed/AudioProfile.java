/*
 * Describes an audio output capability as a format plus either a fixed maximum channel count or a
 * set of channel masks from which that maximum is derived. A shared DEFAULT instance is built once
 * at class load. It uses the mask-based form on API 33 and above and the count-only form below
 * that. Instances are immutable values, and equals, hashCode and toString all cover format,
 * maxChannelCount and channelMasks together.
 */
package unnamed;

import android.os.Build;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class AudioProfile {
   public static final AudioProfile DEFAULT;
   public final int format;
   public final int maxChannelCount;
   /**
    * Null when built from a plain channel count; otherwise a frozen copy of the caller's set.
    */
   public final FrozenSet channelMasks;

   static {
      AudioProfile profile;
      if (Build.VERSION.SDK_INT >= 33) {
         SetBuilder builder = new SetBuilder(4);

         // Adds the mask for each count from 1 to 10, so the default's derived maxChannelCount is
         // the largest bit count among those masks.
         for(int count = 1; count <= 10; ++count) {
            builder.add(Constants6.channelMaskFor(count));
         }

         profile = new AudioProfile(2, builder.build());
      } else {
         profile = new AudioProfile(2, 10);
      }

      DEFAULT = profile;
   }

   public AudioProfile(int format, Set masks) {
      this.format = format;
      this.channelMasks = FrozenSet.copyOf(masks);
      Iterator iterator = this.channelMasks.elements();

      int max;
      // maxChannelCount is the highest number of set bits in any mask, e.g. masks 0b11 and
      // 0b111111 give 6; an empty set leaves it 0.
      for(max = 0; iterator.hasNext(); max = Math.max(max, Integer.bitCount((Integer)iterator.next()))) {
         ;
      }

      this.maxChannelCount = max;
   }

   public AudioProfile(final int format, final int maxChannelCount) {
      this.format = format;
      this.maxChannelCount = maxChannelCount;
      this.channelMasks = null;
   }

   @Override
   public final boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AudioProfile)) {
         return false;
      } else {
         AudioProfile profile = (AudioProfile)other;
         return this.format == profile.format && this.maxChannelCount == profile.maxChannelCount && Objects.equals(this.channelMasks, profile.channelMasks);
      }
   }

   @Override
   public final int hashCode() {
      // A null mask set contributes 0, consistent with Objects.equals treating two null sets as
      // equal.
      int hash = (this.format * 31 + this.maxChannelCount) * 31;
      FrozenSet masks = this.channelMasks;
      Integer masksHash;
      if (masks == null) {
         masksHash = 0;
      } else {
         masksHash = masks.hashCode();
      }

      return hash + masksHash;
   }

   @Override
   public final String toString() {
      int format = this.format;
      int maxChannelCount = this.maxChannelCount;
      FrozenSet masks = this.channelMasks;
      return new StringBuilder("AudioProfile[format=").append(format).append(", maxChannelCount=").append(maxChannelCount).append(", channelMasks=").append(masks).append("]").toString();
   }
}
