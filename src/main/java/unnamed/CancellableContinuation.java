/*
 * Declares a continuation that can be cancelled with a cause, queried for activity, and resumed
 * through an intercept function.
 */
package unnamed;

public interface CancellableContinuation extends kotlin.coroutines.Continuation {

    boolean cancel(Throwable th);

    boolean isActive();

    void completeResume(Object obj);

    PlayCoreLogger tryResume(Object obj, InterceptFunction interceptFunction);

    void resume(Object obj, InterceptFunction interceptFunction);
}
