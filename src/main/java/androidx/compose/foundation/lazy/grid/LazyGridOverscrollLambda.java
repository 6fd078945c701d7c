/*
 * Captures every argument of a lazy grid composable that also takes an OverscrollEffect, so that
 * it can be invoked again later as a Function2. The constructor stores fourteen values, and invoke
 * hands them back to LazyGridDslKt.c in a fixed order, appending the Composer and Integer it
 * receives as the final two arguments. All fields are final, so each invoke replays the same
 * captured values.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class LazyGridOverscrollLambda implements Function2 {
    public final GridCells gridCells;
    public final Modifier modifier;
    public final LazyGridState state;
    public final PaddingValues contentPadding;
    public final boolean reverseLayout;
    public final Arrangement.Vertical verticalArrangement;
    public final Arrangement.Horizontal horizontalArrangement;
    public final FlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final OverscrollEffect overscrollEffect;
    public final kotlin.jvm.functions.Function1 content;
    public final int initialItemIndex;
    public final int initialScrollOffset;
    public final int spanCount;

    /**
     * Constructor order differs from the forwarding order: the three ints and overscrollEffect
     * come first here, but in the call overscrollEffect follows userScrollEnabled and the ints
     * come last before the Composer, so a new argument must be placed correctly in both lists.
     */
    public LazyGridOverscrollLambda(int initialItemIndex, int initialScrollOffset, int spanCount, OverscrollEffect overscrollEffect, FlingBehavior flingBehavior, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement, PaddingValues contentPadding, GridCells gridCells, LazyGridState state, Modifier modifier, kotlin.jvm.functions.Function1 content, boolean reverseLayout, boolean userScrollEnabled) {
        this.gridCells = gridCells;
        this.modifier = modifier;
        this.state = state;
        this.contentPadding = contentPadding;
        this.reverseLayout = reverseLayout;
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.content = content;
        this.initialItemIndex = initialItemIndex;
        this.initialScrollOffset = initialScrollOffset;
        this.spanCount = spanCount;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Arrangements go horizontal before vertical here, although the fields declare vertical
        // first.
        return LazyGridDslKt.c(this.gridCells, this.modifier, this.state, this.contentPadding, this.reverseLayout, this.horizontalArrangement, this.verticalArrangement, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.content, this.initialItemIndex, this.initialScrollOffset, this.spanCount, (Composer) obj, (Integer) obj2);
    }
}
