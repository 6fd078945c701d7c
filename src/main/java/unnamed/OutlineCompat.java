package unnamed;

import android.graphics.Outline;
import android.graphics.Path;

import androidx.annotation.NonNull;

/**
 * Helper for setting a convex path on an {@link Outline}.
 */
public abstract class OutlineCompat {

    /**
     * Calls straight through to Outline. The path is expected to be convex.
     */
    public static void setConvexPath(@NonNull final Outline outline, @NonNull final Path path) {
        outline.setConvexPath(path);
    }
}
