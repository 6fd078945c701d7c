/*
 * Subclass of zzind that passes the mime string up and ignores every buffer given to c.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzind;

import java.nio.ByteBuffer;

public final class NoOpByteBufferConsumer extends zzind {
   public NoOpByteBufferConsumer(String mime) {
      super(mime);
   }

   @Override
   public final void c(ByteBuffer buffer) {
   }
}
