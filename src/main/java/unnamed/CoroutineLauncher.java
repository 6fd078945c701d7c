/*
 * Lets Java call kotlinx.coroutines launch and launchIn, taking a defaults bit mask that swaps in
 * each default argument.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** kotlinx.coroutines' launch and launchIn as the compiled code calls them (mask bits take the defaults). */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        // Bit 1 set ignores context for EmptyCoroutineContext, bit 2 set ignores start for
        // DEFAULT; defaults 3 applies both.
        return BuildersKt.launch(scope,
                (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (defaults & 2) != 0 ? CoroutineStart.DEFAULT : start,
                block);
    }

    public static Job launchIn(Flow flow, CoroutineScope scope) {
        // The flow is collected in a new job of scope; cancelling the returned Job stops that
        // collection.
        return FlowKt.launchIn(flow, scope);
    }
}
