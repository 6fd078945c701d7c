/*
 * Seek map with three behaviours chosen by type: several per-track seekers, a seek table of sample
 * numbers and byte offsets, or one fixed pair of seek points. durationOrOffset is the duration for
 * track seekers and for fixed points. For the seek table it is a base byte offset added to every
 * table offset, and the duration comes from the table.
 */
package unnamed;

public class SeekMapWrapper implements SeekMap {
   public final Object source;
   public final long durationOrOffset;
   // 0 = several track seekers, 1 = seek table, otherwise fixed seek points
   public byte type;

   public SeekMapWrapper(long durationUs) {
      this(durationUs, 0L);
      this.type = 2;
   }

   public SeekMapWrapper(long durationUs, long startPosition) {
      this.type = 2;
      this.durationOrOffset = durationUs;
      PlaybackPosition position;
      // A zero start reuses PlaybackPosition.ZERO. Otherwise the point is time 0 at byte
      // startPosition, and it is used for both seek points.
      if (startPosition == 0L) {
         position = PlaybackPosition.ZERO;
      } else {
         position = new PlaybackPosition(0L, startPosition);
      }

      this.source = new SeekPoints(position, position);
   }

   public SeekMapWrapper(Object source, long durationOrOffset, byte type) {
      this.type = type;
      this.source = source;
      this.durationOrOffset = durationOrOffset;
   }

   @Override
   public final boolean isSeekable() {
      switch(this.type) {
         case 0:
            return true;
         case 1:
            return true;
         default:
            return false;
      }
   }

   @Override
   public final long getDurationUs() {
      switch(this.type) {
         case 0:
            return this.durationOrOffset;
         case 1:
            return ((SeekTable)this.source).getDurationUs();
         default:
            return this.durationOrOffset;
      }
   }

   @Override
   public final SeekPoints getSeekPoints(long timeUs) {
      byte type = this.type;
      int index = 1;
      Object source = this.source;
      switch(type) {
         case 0:
            TrackSeekers seekers = (TrackSeekers)source;
            // tracks must hold at least one seeker. The candidate whose first point has the
            // smallest byte position is kept, so the earliest offset among all tracks wins.
            SeekPoints best = seekers.tracks[0].getSeekPoints(timeUs);

            while (true) {
               TrackSeeker[] tracks = seekers.tracks;
               if (index >= tracks.length) {
                  return best;
               }

               SeekPoints candidate = tracks[index].getSeekPoints(timeUs);
               if (candidate.first.position < best.first.position) {
                  best = candidate;
               }

               ++index;
            }
         case 1:
            SeekTable seekTable = (SeekTable)source;
            Preconditions2.checkNotNull((TaggedHolder2)seekTable.seekData);
            TaggedHolder2 data = (TaggedHolder2)seekTable.seekData;
            long[] sampleNumbers = (long[])data.value;
            long[] offsets = (long[])data.holder;
            // Example: sampleRate 44100 and timeUs 1000000 give sample 44100. With table samples
            // 0, 40000 and 80000, the floor search picks index 1, which gives time 40000000000 /
            // 44100 = 907029 us, and the next point, 80000, gives 1814058 us.
            long targetSample = seekTable.sampleRate * timeUs / 1000000L;
            // Clamping to the last sample keeps times past the end inside the table.
            long clampedSample = Util2.constrainValue(targetSample, 0L, seekTable.totalSamples - 1L);

            int pointIndex = Util2.binarySearchFloor(sampleNumbers, clampedSample, false);
            long sampleNumber;
            // An index of -1 falls back to sample 0 at offset 0, and the base offset is still
            // added.
            if (pointIndex == -1) {
               sampleNumber = 0L;
            } else {
               sampleNumber = sampleNumbers[pointIndex];
            }

            long offset;
            if (pointIndex == -1) {
               offset = 0L;
            } else {
               offset = offsets[pointIndex];
            }

            long scaledSample = sampleNumber * 1000000L;
            int sampleRate = seekTable.sampleRate;
            long pointTimeUs = scaledSample / (long)sampleRate;
            long baseOffset = this.durationOrOffset;
            PlaybackPosition firstPosition = new PlaybackPosition(pointTimeUs, offset + baseOffset);
            // A second, later point is given only when the first is not an exact time match and is
            // not the table's last entry; otherwise both seek points are the same.
            if (pointTimeUs != timeUs && pointIndex != sampleNumbers.length - 1) {
               int nextIndex = pointIndex + 1;
               long nextSampleNumber = sampleNumbers[nextIndex];
               long nextOffset = offsets[nextIndex];
               long nextTimeUs = nextSampleNumber * 1000000L / (long)sampleRate;
               PlaybackPosition secondPosition = new PlaybackPosition(nextTimeUs, baseOffset + nextOffset);
               return new SeekPoints(firstPosition, secondPosition);
            } else {
               return new SeekPoints(firstPosition, firstPosition);
            }
         default:
            return (SeekPoints)source;
      }
   }
}
