/*
 * Pools fixed 4098-byte heap ByteBuffers: create allocates one, reset clears position and limit
 * and restores big-endian order before reuse, and validate rejects buffers of another capacity or
 * direct ones.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ByteBufferPool extends PooledObjectPool {

   public Object reset(Object obj) {
      ByteBuffer it = (ByteBuffer) obj;
      ((Buffer) it).clear();
      ((ByteBuffer) it).order(ByteOrder.BIG_ENDIAN);
      return it;
   }

   public Object create() {
      ByteBuffer allocate = ByteBuffer.allocate(4098);
      allocate.getClass();
      return allocate;
   }

   public void validate(Object obj) {
      ByteBuffer instance = (ByteBuffer) obj;
      instance.getClass();
      // A buffer of any other size, or a direct buffer, reaches ErrorLog.fail, so pooled buffers
      // must match what create makes.
      if (instance.capacity() == 4098) {
         if (!(!instance.isDirect())) {
            ErrorLog.fail("Check failed.");
            return;
         }
         return;
      }
      ErrorLog.fail("Check failed.");
   }

   public ByteBufferPool(int i) {
      super(i);
   }

}
