/*
 * Holds one zzhek value, and the constructor ignores its int argument.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhek;

public final class ValueHolder {
   public final zzhek value;

   public ValueHolder(zzhek value, int unused) {
      super();
      this.value = value;
   }
}
