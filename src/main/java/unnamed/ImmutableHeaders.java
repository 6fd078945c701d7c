/*
 * Stores header names mapped to lists of values in a CaseInsensitiveMap copied from the source at
 * construction. Later changes to the caller's map or lists do not show up here. get returns a
 * name's first value, forEach and entries() go over the stored map, and isImmutable always reports
 * true. Equality and hashing both combine the entry set with that flag, so equal objects give
 * equal hashes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class ImmutableHeaders implements HeaderValues {
   public final Map map;

   @Override
   public final boolean isImmutable() {
      return true;
   }

   @Override
   public final void forEach(EntryCallback action) {
      for (Map.Entry entry : (Set<Map.Entry>) this.map.entrySet()) {
         String key = (String) entry.getKey();
         List values = (List) entry.getValue();
         action.invoke(key, values);
      }

   }

   @Override
   public final Set entries() {
      Set entrySet = this.map.entrySet();
      entrySet.getClass();
      Set unmodifiable = Collections.unmodifiableSet(entrySet);
      unmodifiable.getClass();
      return unmodifiable;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof HeaderValues)) {
         return false;
      } else {
         HeaderValues other = (HeaderValues)o;
         // Equality needs the other object to report isImmutable() true and to have an equal entry
         // set; value lists compare element by element in order.
         return true == other.isImmutable() && ((Set)this.entries()).equals(other.entries());
      }
   }

   @Override
   public final String get(String name) {
      // Only the first of several values is returned, and a name with no entry gives null.
      List values = (List)this.map.get(name);
      if (values != null) {
         String value = (String)ListUtils.firstOrNull(values);
         return value;
      } else {
         return null;
      }
   }

   @Override
   public final int hashCode() {
      Set entries = this.entries();
      // Boolean.hashCode(true) is 1231, and 961 is 31 squared. The flag term is therefore a
      // constant 1,182,991 added to the entry-set hash.
      int flagHash = Boolean.hashCode(true) * 961;
      int result = entries.hashCode() + flagHash;
      return result;
   }

   @Override
   public final boolean isEmpty() {
      return this.map.isEmpty();
   }

   public ImmutableHeaders(Map source) {
      Map copy = new CaseInsensitiveMap();

      for (Map.Entry entry : (Set<Map.Entry>) source.entrySet()) {
         String key = (String)entry.getKey();
         List values = (List)entry.getValue();
         // Each value list is copied into a new ArrayList of the same size, so the stored lists
         // are separate from the caller's. A null value list throws here.
         int count = values.size();
         ArrayList list = new ArrayList(count);

         for(int index = 0; index < count; ++index) {
            String value = (String)values.get(index);
            list.add(value);
         }

         copy.put(key, list);
      }

      this.map = copy;
   }
}
