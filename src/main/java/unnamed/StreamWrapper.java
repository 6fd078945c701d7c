/*
 * Presents one of three byte targets as a java.io OutputStream, with kind fixed at construction.
 * Kind 0 writes into an okio Buffer, kind 1 into a BufferedSinkImpl's buffer, and kind 2 straight
 * to a FileOutputStream. Each method switches on kind and casts target to match, so the target
 * passed in must fit the kind.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okio.Buffer;

public final class StreamWrapper extends OutputStream {
   public final byte kind;
   public final Object target;

   public StreamWrapper(ByteSink target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void close() {
      // Only kind 1 closes its target. Closing a kind 0 or kind 2 wrapper leaves the buffer or the
      // file stream open.
      switch (this.kind) {
         case 0:
         default:
            return;
         case 1:
            ((BufferedSinkImpl)this.target).close();
      }
   }

   @Override
   public final void flush() throws IOException {
      byte kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            return;
         case 1:
            BufferedSinkImpl sink = (BufferedSinkImpl)target;
            // Flushing a closed sink is skipped silently, while writing to one throws.
            if (!sink.closed) {
               sink.flush();
            }

            return;
         default:
            ((FileOutputStream)target).flush();
      }
   }

   private final void placeholderH() {
   }

   @Override
   public String toString() {
      byte kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            // Kinds 0 and 1 print the target followed by .outputStream(); kind 2 falls back to
            // Object's toString.
            return (Buffer)target + ".outputStream()";
         case 1:
            return (BufferedSinkImpl)target + ".outputStream()";
         default:
            return super.toString();
      }
   }

   private final void placeholderK() {
   }

   @Override
   public final void write(byte[] bytes, int offset, int length) throws IOException {
      byte kind = this.kind;
      Object target = this.target;
      bytes.getClass();
      switch (kind) {
         case 0:
            ((Buffer)target).write(bytes, offset, length);
            return;
         case 1:
            BufferedSinkImpl sink = (BufferedSinkImpl)target;
            if (!sink.closed) {
               // Bytes go into the sink's own buffer, and then emitCompleteSegments is called on
               // the sink.
               sink.buffer.write(bytes, offset, length);
               sink.emitCompleteSegments();
            } else {
               // Writing after close reports an IOException with the message closed.
               ProxyDispatcher.throwIoExceptionWithMessage("closed");
            }

            return;
         default:
            ((FileOutputStream)target).write(bytes, offset, length);
      }
   }

   public StreamWrapper(FileOutputStream target) {
      this.kind = 2;
      this.target = target;
   }

   private final void placeholderL() {
   }

   @Override
   public void write(byte[] bytes) throws IOException {
      // Only kind 2 forwards the whole array in one call. Other kinds go through
      // OutputStream.write(byte[]), which calls the three-argument write with offset 0 and the
      // full length.
      switch (this.kind) {
         case 2:
            bytes.getClass();
            ((FileOutputStream)this.target).write(bytes);
            return;
         default:
            super.write(bytes);
      }
   }

   @Override
   public final void write(int value) throws IOException {
      byte kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            ((Buffer)target).q0(value);
            return;
         case 1:
            BufferedSinkImpl sink = (BufferedSinkImpl)target;
            if (!sink.closed) {
               // The cast keeps the low 8 bits, as OutputStream.write(int) requires; for example,
               // 0x1FF is written as 0xFF.
               sink.buffer.q0((byte)value);
               sink.emitCompleteSegments();
            } else {
               ProxyDispatcher.throwIoExceptionWithMessage("closed");
            }

            return;
         default:
            ((FileOutputStream)target).write(value);
      }
   }
}
