/*
 * Pairs an int code with raw bytes behind zzgfg; zzb decodes the bytes into a new String with the
 * platform default charset on every call.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgfg;

public final class ByteArrayValue implements zzgfg {
   public final int code;
   public final byte[] data;

   public ByteArrayValue(final int code, final byte[] data) {
      this.code = code;
      this.data = data;
   }

   @Override
   public final int zza() {
      return this.code;
   }

   @Override
   public final String zzb() {
      return new String(this.data);
   }
}
