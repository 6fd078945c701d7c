/*
 * Wraps a PathMeasure so that the segment between two distances is copied into a PathWrapper's
 * path.
 */
package unnamed;

import android.graphics.PathMeasure;

public final class PathMeasureWrapper {

    public final PathMeasure measure;

    public PathMeasureWrapper(PathMeasure measure) {
        this.measure = measure;
    }

    public final void extractSegment(float startD, float stopD, PathWrapper destination) {
        // true makes the copied segment begin with a moveTo.
        this.measure.getSegment(startD, stopD, destination.path, true);
    }
}
