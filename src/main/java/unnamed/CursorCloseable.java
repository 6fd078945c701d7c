/*
 * Adapts an Android Cursor to the ResourceHandle close contract by closing the wrapped cursor.
 */
package unnamed;

import android.database.Cursor;

public final class CursorCloseable implements ResourceHandle {
   public final Cursor cursor;

   public CursorCloseable(Cursor cursor) {
      this.cursor = cursor;
   }

   @Override
   public final void close() {
      this.cursor.close();
   }
}
