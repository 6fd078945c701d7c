/*
 * Maps a Long argument through SelectionRegistrarImpl.c and returns the result.
 */
package androidx.compose.foundation.text.selection;

import kotlin.jvm.functions.Function1;

public final class SelectionRegistrarIdMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return SelectionRegistrarImpl.c((Long) obj);
    }
}
