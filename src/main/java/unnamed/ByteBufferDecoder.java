/*
 * Decodes subtitle samples: each queued input buffer's byte array goes to a SubtitleParser, and
 * the parsed cues, the timestamp and the subsample offset are written into the paired output
 * buffer. The base class creates two input and two output buffers through the factory methods
 * below. Each input buffer gets 1024 bytes reserved up front.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferDecoder extends BufferedDecoder implements PositionAwareDecoder {
   public final SubtitleParser decoder;

   public ByteBufferDecoder(SubtitleParser decoder) {
      super(new SubtitleInput[2], new SubtitleOutput[2]);
      int count = this.inputBufferCount;
      InputBuffer[] buffers = (InputBuffer[]) this.inputBuffers;
      // Checks that the base class filled every slot of the input array before the loop reserves
      // space in each one.
      Preconditions3.checkState(count == buffers.length);

      for (InputBuffer buffer : buffers) {
         buffer.reserve(1024);
      }
      this.decoder = decoder;
   }

   @Override
   public final InputBuffer
   createInputBuffer() {
      return  new SubtitleInput(1);
   }

   @Override
   public final OutputBuffer
   createOutputBuffer() {
      return new SubtitleOutput(this);
   }

   @Override
   public final SdkException
   createDecodeError(Throwable error) {
      return new DecodeFailure("Unexpected decode error", error);
   }

   /**
    * When reset is set, the parser is reset before parsing, so state from earlier samples does not
    * carry into this one. Parsing covers bytes 0 up to the buffer's limit of the backing array.
    */
   @Override
   public final SdkException
   decode(
           InputBuffer inputBuffer,
           OutputBuffer outputBuffer,
           boolean reset) {
      SubtitleInput input = (SubtitleInput) inputBuffer;
      SubtitleOutput output = (SubtitleOutput) outputBuffer;

      try {
         if (false) {
            throw (DecodeFailure) null;
         }
         ByteBuffer data = input.data;
         data.getClass();
         byte[] bytes = data.array();
         int limit = data.limit();
         SubtitleParser parser = this.decoder;
         if (reset) {
            parser.reset();
         }

         CueSet cues = parser.parse(0, limit, bytes);
         long timeUs = input.timeUs;
         long offsetUs = input.subsampleOffsetUs;
         output.timeUs = timeUs;
         output.subtitle = cues;
         // Long.MAX_VALUE marks an unset offset, which falls back to the sample time; e.g. time
         // 5000000 with an unset offset gives an offset of 5000000.
         output.subsampleOffsetUs = offsetUs != Long.MAX_VALUE ? offsetUs : timeUs;
         output.shouldSkip = false;
         return null;
      } catch (DecodeFailure failure) {
         return failure;
      }
   }

   @Override
   public final void
   setPositionUs(long positionUs) {
   }
}
