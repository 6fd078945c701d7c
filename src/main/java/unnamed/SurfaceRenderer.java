/*
 * Contract for a renderer drawing onto an attachable, clearable Android Surface.
 */
package unnamed;

import android.view.Surface;

public interface SurfaceRenderer {

    void clear();

    void setSurface(Surface surface);
}
