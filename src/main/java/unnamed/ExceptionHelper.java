/*
 * Throws an IllegalStateException carrying the given message and never returns normally.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class ExceptionHelper {

    public static final void throwIllegalState(@NotNull final String s) {
        throw new IllegalStateException(s);
    }
}
