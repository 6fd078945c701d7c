/*
 * Runs zzgoa operations off the caller's thread: a, b, zzb and zze each wrap their arguments and
 * this instance in a task object, submit it with zzhcy.c to the executor, register the returned
 * future with store.e under a code of their own, and return that same future. zza alone does no
 * background work and registers nothing. The fields are public and final, set once by the
 * constructor.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzggt;
import com.google.android.gms.internal.ads.zzgmd;
import com.google.android.gms.internal.ads.zzgoa;
import com.google.android.gms.internal.ads.zzgrh;
import com.google.android.gms.internal.ads.zzhcy;

import java.util.concurrent.ExecutorService;

/**
 * Runs each {@link zzgoa} operation on the executor and registers the resulting
 * future with {@link zzgrh} under a fixed code.
 */
public final class BackgroundCryptoFactory
        implements zzgoa
{

    public final zzgmd config;
    public final ExecutorService executor;
    public final zzgrh store;

    public BackgroundCryptoFactory(
        zzgmd config,
        ExecutorService executor,
        zzgrh store
    )
    {
        this.config = config;
        this.executor = executor;
        this.store = store;
    }

    @Override
    public final AsyncResult a(final zzggt param, final byte[] bytes) {
        final TripleCaptureTask task = new TripleCaptureTask(this, param, bytes, (byte) 4);
        final ExecutorFuture fut = zzhcy.c(this.executor, task);
        // Registration happens after submission, so the task may already be running or finished
        // when store.e receives the future; the caller and the store hold the same future object.
        this.store.e(
            15305,
            fut
        );
        return fut;
    }

    @Override
    public final AsyncResult b(final zzggt param1, final byte[] bytes1, final byte[] bytes2) {
        final QuadCaptureTask task = new QuadCaptureTask(this, param1, bytes1, bytes2, (byte) 7);
        final ExecutorFuture fut = zzhcy.c(this.executor, task);
        this.store.e(
            15321,
            fut
        );
        return fut;
    }

    /**
     * Returns an already completed future holding {@code true}.
     */
    @Override
    public final AsyncResult zza() {
        return zzhcy.a(Boolean.TRUE);
    }

    @Override
    public final AsyncResult zzb() {
        // zzb and zze build the same task class and differ only in the selector byte and the
        // registration code.
        final CryptoFactoryTask task = new CryptoFactoryTask(this, (byte) 1);
        final ExecutorFuture fut = zzhcy.c(this.executor, task);
        this.store.e(
            15302,
            fut
        );
        return fut;
    }

    @Override
    public final AsyncResult zze() {
        final CryptoFactoryTask task = new CryptoFactoryTask(this, (byte) 0);
        final ExecutorFuture fut = zzhcy.c(this.executor, task);
        this.store.e(
            15314,
            fut
        );
        return fut;
    }
}
