/*
 * Entry set view for the map eya, extending zzgxw, whose size is entryCount. Membership is
 * answered by looking the key up in the map. Iteration and copying into an array delegate to the
 * list returned by t().
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgxm;
import com.google.android.gms.internal.ads.zzgxw;
import com.google.android.gms.internal.ads.zzhaa;

import java.util.Iterator;
import java.util.Map;

public final class bya extends zzgxw {
   public final transient eya map;
   public final transient Object[] entries;
   public final transient int entryCount;

   public bya(eya map, Object[] entries, int entryCount) {
      this.map = map;
      this.entries = entries;
      this.entryCount = entryCount;
   }

   @Override
   public final zzgxm D() {
      return new EntryListIterator(this);
   }

   @Override
   public final boolean contains(Object object) {
      if (object instanceof Map.Entry) {
         Map.Entry entry = (Map.Entry) object;
         Object key = entry.getKey();
         Object value = entry.getValue();
         if (value != null && value.equals(this.map.get(key))) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final zzhaa d_4() {
      return t().listIterator(0);
   }

   @Override
   public final Iterator iterator() {
      return t().listIterator(0);
   }

   @Override
   public final int size() {
      return this.entryCount;
   }

   @Override
   public final boolean u() {
      return true;
   }

   @Override
   public final int x(Object[] array, int offset) {
      return t().x(array, offset);
   }
}
