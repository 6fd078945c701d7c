/*
 * Contract for an object that is prepared, reports whether it is loaded, accepts and toggles
 * listeners, seeks, and saves, loads or restores state through a HashMap.
 */
package unnamed;

import android.util.SparseArray;

import java.io.IOException;
import java.util.HashMap;

public interface StateSerializer {
   boolean isLoaded() throws StateException;

   void setListenerEnabled(StateListener listener, boolean enable);

   void seekTo(long seek_time);

   void addListener(StateListener listener);

   void prepare() throws StateException;

   void save(HashMap state) throws IOException;

   void load(HashMap state) throws IOException;

   /**
    * Restoring takes a SparseArray in addition to the map; any of the three persistence calls may
    * throw IOException.
    */
   void restoreState(HashMap state, SparseArray state_array) throws IOException;
}
