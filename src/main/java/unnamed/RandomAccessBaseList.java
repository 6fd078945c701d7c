/*
 * Abstract BaseList marked RandomAccess, always built through BaseList(false).
 */
package unnamed;

import java.util.RandomAccess;

public abstract class RandomAccessBaseList extends BaseList implements RandomAccess {
   protected RandomAccessBaseList() {
      super(false);
   }
}
