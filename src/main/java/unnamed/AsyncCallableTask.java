/*
 * Runs one piece of work for the p0b future it was built with: either an async callable of type
 * zzhcf (mode 0) or a plain Callable (mode 1). The constructor chosen fixes mode, and every method
 * switches on it. k runs the work and returns a pa5 or the call() value. s hands a result to the
 * future, u hands it a throwable, r reports the future's isDone(), and q gives the wrapped
 * object's text.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcmb;
import com.google.android.gms.internal.ads.zzgvb;
import com.google.android.gms.internal.ads.zzhbr;
import com.google.android.gms.internal.ads.zzhcf;

import java.util.concurrent.Callable;

public final class AsyncCallableTask extends qq4 {

    public final p0b future;
    public final Object callable;
    public final byte mode;

    public AsyncCallableTask(p0b future, zzhcf runnable) {
        super((byte) 1);
        this.mode = 0;
        this.future = future;
        this.callable = runnable;
    }

    public AsyncCallableTask(p0b future, Callable callable) {
        super((byte) 1);
        this.mode = 1;
        this.future = future;
        // Forces a NullPointerException here for a null Callable; the zzhcf constructor has no
        // such check.
        callable.getClass();
        this.callable = callable;
    }

    @Override
    public final Object k() throws zzcmb {
        try {
            byte mode = this.mode;
            Object callable = this.callable;
            switch (mode) {
                case 0:
                    zzhcf asyncCallable = (zzhcf) callable;
                    pa5 result = asyncCallable.zza_4();
                    // A null pa5 is not replaced: the formatted message naming the callable goes
                    // to z49.x, and k still returns null.
                    if (result == null) {
                        z49.x(zzgvb.a("AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", asyncCallable));
                        result = null;
                    }
                    return result;
                case 1:
                default:
                    return ((Callable) callable).call();
            }
        } catch (Throwable th) {
            // Any throwable, checked or not, leaves k without being wrapped; putting throw in
            // front of rethrow lets the compiler treat k as ending here.
            throw rethrow(th);
        }
    }

    @Override
    public final String q() {
        byte mode = this.mode;
        Object callable = this.callable;
        switch (mode) {
            case 0:
                return ((zzhcf) callable).toString();
            default:
                return ((Callable) callable).toString();
        }
    }

    @Override
    public final boolean r() {
        byte mode = this.mode;
        zzhbr future = this.future;
        switch (mode) {
            case 0:
                return future.isDone();
            default:
                return future.isDone();
        }
    }

    @Override
    public final void s(Object result) {
        byte mode = this.mode;
        zzhbr future = this.future;
        switch (mode) {
            case 0:
                // Mode 0 results come from k as a pa5, so this cast matches; other modes pass the
                // raw call() value to e.
                future.n((pa5) result);
                return;
            default:
                future.e(result);
                return;
        }
    }

    @Override
    public final void u(Throwable throwable) {
        byte mode = this.mode;
        zzhbr future = this.future;
        switch (mode) {
            case 0:
                future.f(throwable);
                return;
            default:
                future.f(throwable);
                return;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
