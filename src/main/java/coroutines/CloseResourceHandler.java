/*
 * Function1 that closes the held resource when invoked, ignores its argument and returns Unit.
 */
package coroutines;

import runtime.Unit;

import resources.Closeable;

import kotlin.jvm.functions.Function1;

public final class CloseResourceHandler implements Function1 {
    public final Closeable resource;

    public CloseResourceHandler(Closeable resource) {
        this.resource = resource;
    }

    @Override
    public final Object invoke(Object throwable) {
        try {
            this.resource.close();
            return Unit.INSTANCE;
        } catch (Throwable e) {
            // Any exception from close, checked or not, propagates unwrapped, because the generic
            // cast lets a checked exception escape without a throws clause.
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
