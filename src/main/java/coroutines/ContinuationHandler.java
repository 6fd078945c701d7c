/*
 * Function1 whose behaviour is chosen by classId. With 0 it cancels a ScopedTask's scope when
 * invoked with a non-null throwable. With any other value it passes the target and argument to
 * k1_2.a and returns that result.
 */
package coroutines;

import com.inmobi.media.W;
import com.inmobi.media.k1_2;
import com.inmobi.media.m1_2;

import runtime.Unit;

import jobs.Scopes;

import kotlin.jvm.functions.Function1;

public final class ContinuationHandler implements Function1 {

    // Selects which handler body runs
    public final int classId;
    /**
     * Its type must match classId: a ScopedTask for 0 and an m1_2 otherwise, or the cast throws
     * ClassCastException.
     */
    public final Object target;

    public ContinuationHandler(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                Throwable cause = (Throwable) obj;
                ScopedTask task = (ScopedTask) this.target;
                // A null argument cancels nothing, and Unit is returned either way.
                if (cause != null) {
                    Scopes.cancel(task.scope, null);
                }
                return Unit.INSTANCE;
            default:
                return k1_2.a((m1_2) this.target, (W) obj);
        }
    }
}
