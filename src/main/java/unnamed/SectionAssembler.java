/*
 * Reassembles length-prefixed sections from payload chunks in a growable buffer and hands each
 * complete one to the SectionSink. bytesRead, blockSize and scrambled carry a partly read section
 * across calls. needsResync drops input until a chunk with the unit-start flag (bit 0 of flags)
 * arrives; reset and seek set it, as do padding and a failed checksum.
 */
package unnamed;

public final class SectionAssembler implements PayloadConsumer {

   public final SectionSink assembler;
   public final SampleBuffer buffer;
   public boolean needsResync;
   public int bytesRead;
   public boolean scrambled;
   public int blockSize;

   public SectionAssembler(SectionSink assembler) {
      super();

      this.assembler = assembler;
      this.buffer = new SampleBuffer(32);
   }

   @Override
   public final void consume(int flags, SampleBuffer data) {
      boolean unitStart = (flags & 1) != 0;
      int sectionStart;
      if (unitStart) {
         // The leading byte points to the first new section: position 5 after reading it plus
         // offset 10 gives 15. Outside resync, the bytes before that point still finish the
         // current section.
         int offset = data.readUnsignedByte();
         sectionStart = data.position + offset;
      } else {
         sectionStart = -1;
      }

      if (this.needsResync) {
         if (!unitStart) {
            return;
         }

         this.needsResync = false;
         data.setPosition(sectionStart);
         this.bytesRead = 0;
      }

      while (data.bytesLeft() > 0) {
         SampleBuffer sampleBuffer = this.buffer;
         if (this.bytesRead < 3) {
            if (this.bytesRead == 0) {
               int firstByte = data.readUnsignedByte();
               data.setPosition(data.position - 1);
               // 0xFF marks padding: wait for the next unit start
               if (firstByte == 255) {
                  this.needsResync = true;
                  return;
               }
            }

            // The three-byte header may be split across chunks, so only its missing part is
            // copied.
            int headerBytes = Math.min(data.bytesLeft(), 3 - this.bytesRead);
            data.readBytes(sampleBuffer.data, this.bytesRead, headerBytes);
            this.bytesRead += headerBytes;
            if (this.bytesRead == 3) {
               sampleBuffer.setPosition(0);
               sampleBuffer.setLimit(3);
               sampleBuffer.skipBytes(1);
               int high = sampleBuffer.readUnsignedByte();
               int low = sampleBuffer.readUnsignedByte();
               this.scrambled = (high & 128) != 0;
               // The length is 12 bits plus the header: high 0xB0 and low 0x1D give 29 + 3 = 32
               // bytes, with scrambled set.
               this.blockSize = ((high & 15) << 8 | low) + 3;
               byte[] bytes = sampleBuffer.data;
               if (bytes.length < this.blockSize) {
                  // The largest length is 4095 + 3 = 4098, so the cap never falls below blockSize.
                  sampleBuffer.ensureCapacity(Math.min(4098, Math.max(this.blockSize, bytes.length * 2)));
               }
            }
            continue;
         }

         int bodyBytes = Math.min(data.bytesLeft(), this.blockSize - this.bytesRead);
         data.readBytes(sampleBuffer.data, this.bytesRead, bodyBytes);
         this.bytesRead += bodyBytes;
         int blockSize = this.blockSize;
         if (this.bytesRead == blockSize) {
            if (this.scrambled) {
               if (Constants6.checksum(0, blockSize, -1, sampleBuffer.data) != 0) {
                  this.needsResync = true;
                  return;
               }

               // A block that passes the check drops its last 4 bytes before delivery.
               sampleBuffer.setLimit(this.blockSize - 4);
            } else {
               sampleBuffer.setLimit(blockSize);
            }

            sampleBuffer.setPosition(0);
            this.assembler.onSection(sampleBuffer);
            this.bytesRead = 0;
         }
      }
   }

   @Override
   public final void reset(StreamClock clock, StreamOutput output, TrackIds trackIds) {
      this.assembler.reset(clock, output, trackIds);
      this.needsResync = true;
   }

   @Override
   public final void seek() {
      this.needsResync = true;
   }
}
