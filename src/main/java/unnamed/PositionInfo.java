/*
 * Immutable value describing a playback position: the media item and period, the position and
 * content position in milliseconds, and the ad group and ad index. Equality and hashing cover all
 * nine fields. toString prints a compact summary and adds the content position and ad indices only
 * when adGroupIndex is not -1.
 */
package unnamed;

import androidx.media3.common.MediaItem;

import java.util.Objects;

public final class PositionInfo {
   /**
    * The value -1 marks content playback.
    */
   public final int adGroupIndex;
   public final int adIndex;
   public final MediaItem mediaItem;
   public final Object manifest;
   public final int mediaItemIndex;
   public final Object periodUid;
   public final int periodIndex;
   public final long positionMs;
   public final long contentPositionMs;

   static {
      LogUtils.keysOf(0, 1, 2, 3, 4);
      Constants6.keyOf(5);
      Constants6.keyOf(6);
   }

   public PositionInfo(Object periodUid, int mediaItemIndex, MediaItem mediaItem, Object manifest, int periodIndex, long positionMs, long contentPositionMs, int adGroupIndex, int adIndex) {
      this.periodUid = periodUid;
      this.mediaItemIndex = mediaItemIndex;
      this.mediaItem = mediaItem;
      this.manifest = manifest;
      this.periodIndex = periodIndex;
      this.positionMs = positionMs;
      this.contentPositionMs = contentPositionMs;
      this.adGroupIndex = adGroupIndex;
      this.adIndex = adIndex;
   }

   @Override
   public final boolean equals(Object other) {
      // An exact class match is required, so an object of any other class is not equal even when
      // its field values match.
      if (this == other) {
         return true;
      } else if (other != null && PositionInfo.class == other.getClass()) {
         PositionInfo that = (PositionInfo)other;
         // The object fields go through Objects.equals, so two null media items, period uids or
         // manifests count as equal.
         return this.mediaItemIndex == that.mediaItemIndex && this.periodIndex == that.periodIndex && this.positionMs == that.positionMs && this.contentPositionMs == that.contentPositionMs && this.adGroupIndex == that.adGroupIndex && this.adIndex == that.adIndex && Objects.equals(this.mediaItem, that.mediaItem) && Objects.equals(this.periodUid, that.periodUid) && Objects.equals(this.manifest, that.manifest);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Hashes the same nine fields that equals compares, so equal instances hash alike.
      return Objects.hash(this.periodUid, this.mediaItemIndex, this.mediaItem, this.manifest, this.periodIndex, this.positionMs, this.contentPositionMs, this.adGroupIndex, this.adIndex);
   }

   @Override
   public final String toString() {
      long position = this.positionMs;
      long contentPosition = this.contentPositionMs;
      // Example: item 0, period 1 and pos 500 give the base mediaItem=0, period=1, pos=500; with
      // adGroup 2, ad 0 and contentPos 1000, the builder then adds contentPos=1000, adGroup=2,
      // ad=0 after that base.
      String base = "mediaItem=" + this.mediaItemIndex + ", period=" + this.periodIndex + ", pos=" + position;
      int adGroup = this.adGroupIndex;
      String result;
      // Ad details are only appended while an ad is playing.
      if (adGroup != -1) {
         StringBuilder builder = StringFormatter.builderOf(base, ", contentPos=");
         builder.append(contentPosition);
         builder.append(", adGroup=");
         builder.append(adGroup);
         builder.append(", ad=");
         builder.append(this.adIndex);
         result = builder.toString();
      } else {
         result = base;
      }

      return result;
   }
}
