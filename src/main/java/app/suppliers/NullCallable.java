/*
 * Callable that returns the static value i0_2.a on every call.
 */
package app.suppliers;

import ey.i0_2;

import java.util.concurrent.Callable;

public final class NullCallable implements Callable {
    @Override
    public final Object call() {
        Object result = i0_2.a;
        return result;
    }
}
