/*
 * Reads the header packets of an Ogg Opus stream and builds the output format from them.
 * parseHeaders looks for an identification packet that starts with HEAD_MAGIC, which sets the
 * format, and then a comments packet that starts with TAGS_MAGIC, whose metadata is merged into
 * that format at most once. headerSeen records whether the comments have been handled, and
 * resetState clears it when a full reset is requested.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;

import java.util.ArrayList;
import java.util.Arrays;

public final class OpusHeaderReader2 extends OggPayloadReader {

   // ASCII "OpusHead"
   public static final byte[] HEAD_MAGIC = new byte[]{79, 112, 117, 115, 72, 101, 97, 100};
   // ASCII "OpusTags"
   public static final byte[] TAGS_MAGIC = new byte[]{79, 112, 117, 115, 84, 97, 103, 115};
   public boolean headerSeen;

   public OpusHeaderReader2(byte type) {
      super(type);
   }

   /**
    * Compares the next bytes with expected without consuming them: the position is restored after
    * the read, and a frame with fewer remaining bytes than expected is a mismatch.
    */
   public static boolean peekMatches(Frame frame, byte[] expected) {
      if (frame.remaining() < expected.length) {
         return false;
      } else {
         int position = frame.position;
         byte[] actual = new byte[expected.length];
         frame.readBytes(actual, 0, expected.length);
         frame.setPosition(position);
         return Arrays.equals(actual, expected);
      }
   }

   @Override
   public final long getDurationUs(Frame frame) {
      byte[] data = frame.data;
      byte first = data[0];
      byte second;
      if (data.length > 1) {
         second = data[1];
      } else {
         second = 0;
      }

      // The duration is computed from the first one or two bytes of the packet; a missing second
      // byte counts as zero.
      return sampleRate * FlowUtilsKt.computeGranule(first, second) / 1000000L;
   }

   @Override
   public final boolean parseHeaders(Frame frame, long position, ParseOutput output) throws FrameException {
      if (peekMatches(frame, HEAD_MAGIC)) {
         byte[] header = Arrays.copyOf(frame.data, frame.length);
         // Byte 9 of the identification header is read unsigned as the channel count, and the
         // sample rate is set to 48000 whatever the header says. If a format already exists,
         // nothing is changed and parsing continues.
         int channelCount = header[9] & 255;
         ArrayList initializationData = FlowUtilsKt.buildCsd(header);
         if ((AdConfigSource2)output.format == null) {
            FormatBuilder builder = new FormatBuilder();
            builder.mimeType = "audio/opus";
            builder.channelCount = channelCount;
            builder.sampleRate = 48000;
            builder.initializationData = initializationData;
            output.format = new AdConfigSource2(builder);
            return true;
         }
      } else {
         boolean isTags = peekMatches(frame, TAGS_MAGIC);
         AdConfigSource2 format = (AdConfigSource2)output.format;
         // A packet that is neither header ends header parsing by returning false, after the
         // format check.
         if (!isTags) {
            Preconditions2.checkNotNull(format);
            return false;
         }
         Preconditions2.checkNotNull(format);
         if (!this.headerSeen) {
            this.headerSeen = true;
            // The 8 magic bytes are skipped before the comments are read.
            frame.skip(8);
            Metadata metadata = VorbisCommentParser.parseMetadata(
                    ImmutableArrayList.copyOf(
                            (String[])VorbisCommentParser.readComments(frame, false, false).values
                    )
            );
            if (metadata != null) {
               FormatBuilder builder = ((AdConfigSource2)output.format).toBuilder();
               Metadata existing = ((AdConfigSource2)output.format).metadata;
               builder.metadata = existing != null ? metadata.a(existing.b) : metadata;
               output.format = new AdConfigSource2(builder);
               return true;
            }
         }
      }

      return true;
   }

   @Override
   public final void resetState(boolean reset) {
      super.resetState(reset);
      if (reset) {
         this.headerSeen = false;
      }

   }
}
