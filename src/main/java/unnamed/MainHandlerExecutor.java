/*
 * createHandler builds a Handler on the given Looper. On API 28 and newer it uses
 * AsyncHandlerApi28; below that it calls the three-argument Handler constructor by reflection with
 * async set to true. If that reflective call fails, it falls back to a plain Handler.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds a fixed pool of four worker threads and creates asynchronous {@link Handler}s.
 */
public final class MainHandlerExecutor extends AdErrorMapper {
    public final Object lock = new Object();
    public final ExecutorService executor =
            Executors.newFixedThreadPool(4, new WorkerThreadFactory((byte) 0));

    /**
     * Declared volatile, so a handler written by one thread is visible to other threads without
     * taking the lock.
     */
    public volatile Handler mainHandler;

    public static Handler createHandler(Looper looper) {
        // The reflective path is used only below API 28.
        if (Build.VERSION.SDK_INT >= 28) {
            return AsyncHandlerApi28.createAsync(looper);
        }
        try {
            // Async property is hidden.
            return
                    Handler.class
                            .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                            .newInstance(looper, null, true);
        } catch (IllegalAccessException ignored) {
        } catch (InstantiationException ignored) {
        } catch (NoSuchMethodException ignored) {
        } catch (InvocationTargetException ignored) {
        }
        // Reached only when the reflective call throws one of the caught exceptions; this Handler
        // is not asynchronous.
        return new Handler(looper);
    }
}
