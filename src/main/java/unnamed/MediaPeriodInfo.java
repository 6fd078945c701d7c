/*
 * Immutable description of one media period's positions and of its place in the timeline. The
 * constructor checks that the boolean flags agree with each other. The copy methods return this
 * when the position is unchanged and a new, rechecked instance otherwise. equals and hashCode
 * cover every field.
 */
package unnamed;

public final class MediaPeriodInfo {
   public final long startPositionUs;
   public final long requestedContentPositionUs;
   public final long endPositionUs;
   public final long durationUs;
   public final boolean followedByTransition;
   public final boolean precededByTransition;
   public final boolean lastInPeriod;
   public final boolean lastInWindow;
   public final boolean finalPeriod;
   public final MediaPeriodId id;

   public MediaPeriodInfo(MediaPeriodId id, long startPositionUs, long requestedContentPositionUs, long endPositionUs, long durationUs, boolean followedByTransition, boolean precededByTransition, boolean lastInPeriod, boolean lastInWindow, boolean finalPeriod) {
      boolean finalImpliesLast;
      // Rule one: finalPeriod requires lastInPeriod. For example, finalPeriod true with
      // lastInPeriod false makes checkArgument fail.
      if ((!finalPeriod || lastInPeriod)) {
         finalImpliesLast = true;
      } else {
         finalImpliesLast = false;
      }

      Preconditions3.checkArgument(finalImpliesLast);
      boolean windowImpliesLast;
      // Rule two: lastInWindow also requires lastInPeriod.
      if ((!lastInWindow || lastInPeriod)) {
         windowImpliesLast = true;
      } else {
         windowImpliesLast = false;
      }

      Preconditions3.checkArgument(windowImpliesLast);
      boolean precededIsNotLast;
      // Rule three: a period preceded by a transition may be none of last in period, last in
      // window or final. For example, precededByTransition true with lastInPeriod true fails.
      if (!precededByTransition || (!lastInPeriod && !lastInWindow && !finalPeriod)) {
         precededIsNotLast = true;
      } else {
         precededIsNotLast = false;
      }

      Preconditions3.checkArgument(precededIsNotLast);
      this.id = id;
      this.startPositionUs = startPositionUs;
      this.requestedContentPositionUs = requestedContentPositionUs;
      this.endPositionUs = endPositionUs;
      this.durationUs = durationUs;
      this.followedByTransition = followedByTransition;
      this.precededByTransition = precededByTransition;
      this.lastInPeriod = lastInPeriod;
      this.lastInWindow = lastInWindow;
      this.finalPeriod = finalPeriod;
   }

   /**
    * Returns this when the position is unchanged, so an identity comparison with the old instance
    * tells whether anything changed. Otherwise every other field is copied and the three flag
    * checks run again.
    */
   public final MediaPeriodInfo copyWithRequestedContentPositionUs(long positionUs) {
      if (positionUs == this.requestedContentPositionUs) {
         return this;
      } else {
         MediaPeriodId id = this.id;
         long startPositionUs = this.startPositionUs;
         long endPositionUs = this.endPositionUs;
         long durationUs = this.durationUs;
         boolean followedByTransition = this.followedByTransition;
         boolean precededByTransition = this.precededByTransition;
         boolean lastInPeriod = this.lastInPeriod;
         boolean lastInWindow = this.lastInWindow;
         boolean finalPeriod = this.finalPeriod;
         return new MediaPeriodInfo(id, startPositionUs, positionUs, endPositionUs, durationUs, followedByTransition, precededByTransition, lastInPeriod, lastInWindow, finalPeriod);
      }
   }

   /**
    * Same pattern for the start position; the new value goes into the second constructor slot.
    */
   public final MediaPeriodInfo copyWithStartPositionUs(long positionUs) {
      if (positionUs == this.startPositionUs) {
         return this;
      } else {
         MediaPeriodId id = this.id;
         long requestedContentPositionUs = this.requestedContentPositionUs;
         long endPositionUs = this.endPositionUs;
         long durationUs = this.durationUs;
         boolean followedByTransition = this.followedByTransition;
         boolean precededByTransition = this.precededByTransition;
         boolean lastInPeriod = this.lastInPeriod;
         boolean lastInWindow = this.lastInWindow;
         boolean finalPeriod = this.finalPeriod;
         return new MediaPeriodInfo(id, positionUs, requestedContentPositionUs, endPositionUs, durationUs, followedByTransition, precededByTransition, lastInPeriod, lastInWindow, finalPeriod);
      }
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else {
         if (o != null) {
            Class otherClass = o.getClass();
            // The class check uses exact class equality, and the id is compared last, after the
            // cheaper primitive comparisons.
            if (MediaPeriodInfo.class == otherClass) {
               MediaPeriodInfo other = (MediaPeriodInfo)o;
               if (this.startPositionUs == other.startPositionUs && this.requestedContentPositionUs == other.requestedContentPositionUs && this.endPositionUs == other.endPositionUs && this.durationUs == other.durationUs && this.followedByTransition == other.followedByTransition && this.precededByTransition == other.precededByTransition && this.lastInPeriod == other.lastInPeriod && this.lastInWindow == other.lastInWindow && this.finalPeriod == other.finalPeriod && this.id.equals(other.id)) {
                  return true;
               }
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Each long is cast to int, so only its low 32 bits feed the hash; for example, 4294967296
      // and 0 contribute the same value. Booleans count as 1 or 0, and the chain of
      // multiplications by 31 starts from the id hash plus 527.
      return (((((((((this.id.hashCode() + 527) * 31 + (int)this.startPositionUs) * 31 + (int)this.requestedContentPositionUs) * 31 + (int)this.endPositionUs) * 31 + (int)this.durationUs) * 31
            + (this.followedByTransition ? 1 : 0)) * 31 + (this.precededByTransition ? 1 : 0)) * 31 + (this.lastInPeriod ? 1 : 0)) * 31 + (this.lastInWindow ? 1 : 0)) * 31 + (this.finalPeriod ? 1 : 0);
   }
}
