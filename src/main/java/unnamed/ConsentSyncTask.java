/*
 * Runnable that runs one of three consent-sync steps on a zzpg service, picked by a byte code.
 * Code 0 only calls service.b(). Code 1 adds SyncListener to the store's listener list once and
 * starts an asynchronous config load at most once, keeping its future in store.h. Any other code
 * builds a request from the service's consent snapshot and submits it through the API provider,
 * with an ErrorCatchingTask that sends zzmk failures to a SyncFallback.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzadp;
import com.google.android.gms.internal.measurement.zzky;
import com.google.android.gms.internal.measurement.zzlk;
import com.google.android.gms.internal.measurement.zzmd;
import com.google.android.gms.internal.measurement.zzme;
import com.google.android.gms.internal.measurement.zzmj;
import com.google.android.gms.internal.measurement.zzmk;
import com.google.android.gms.internal.measurement.zzpg;
import com.google.android.gms.internal.measurement.zzqe;
import com.google.android.gms.internal.measurement.zzqm;
import com.google.android.gms.internal.measurement.zzqn;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ConsentSyncTask implements Runnable {
    public final byte type;
    public final zzpg service;

    public ConsentSyncTask(zzpg zzpg, byte type) {
        this.type = type;
        this.service = zzpg;
    }

    @Override
    public final void run() {
        byte type = this.type;
        zzpg service = this.service;
        switch (type) {
            case 0:
                service.b();
                return;
            case 1:
                // The config comes from store.c. If it is null and service.d is false, nothing is
                // registered or loaded, and the branch ends after reading ConsentLog.DEFAULT.
                zzqe store = service.b.i;
                boolean z = service.d;
                SyncListener listener = SyncListener.INSTANCE;
                zzqm config = (zzqm) store.c.get();
                if (config != null || z) {
                    // Bit 0x40 marks the listener as registered
                    if ((store.e & 64) == 0) {
                        CopyOnWriteArrayList copyOnWriteArrayList = store.f;
                        synchronized (copyOnWriteArrayList) {
                            // The bit is tested again under the list's lock, so two threads that
                            // both passed the outer test cannot both add the listener. The bit is
                            // set only after the add, inside the same lock.
                            if ((store.e & 64) == 0) {
                                copyOnWriteArrayList.add(listener);
                                store.e |= 64;
                            }
                        }
                    }
                    // store.h holds the pending load future. The same double check under store.g
                    // starts the load once per store, and later runs skip straight to the return.
                    if (store.h == null) {
                        synchronized (store.g) {
                            if (store.h == null) {
                                if (config == null) {
                                    // A null config reaches this point only when service.d is
                                    // true. FallbackConfig.INSTANCE is used in its place.
                                    config = FallbackConfig.INSTANCE;
                                }
                                // If zzky.b(store.a) is true, the zzmj from store.d runs
                                // ConfigCallable directly. Otherwise an empty task first goes
                                // through zzky.a on the store executor, and ConfigTransform maps
                                // its result.
                                if (zzky.b(store.a)) {
                                    AsyncResult future = ((zzmj) store.d.get()).a(new ConfigCallable(store, config));
                                    store.h = future;
                                    // Both paths attach a type-1 FutureListener to the new future,
                                    // run on the executor taken from store.b.
                                    future.addListener(new FutureListener(future, (byte) 1), (Executor) store.b.get());
                                } else {
                                    AsyncResult future2 = AsyncOps.transform(zzky.a(store.a, Executors.callable(EmptyTask.INSTANCE, null), (Executor) store.b.get()), new ConfigTransform(store, config), (Executor) store.b.get());
                                    store.h = future2;
                                    future2.addListener(new FutureListener(future2, (byte) 1), (Executor) store.b.get());
                                }
                            }
                        }
                        return;
                    }
                    return;
                }
                ConsentLog skipLog = ConsentLog.DEFAULT;
                return;
            default:
                // The snapshot supplies the consent string and a flags object. settings.j then
                // chooses between building a zzme message and sending the raw string.
                ConsentSnapshot snapshot = service.a();
                String str = (String) snapshot.consentString;
                zzlk client = service.b;
                LazyProvider apiProvider = client.d;
                zzqn settings = client.g.b();
                boolean hasFlag = settings.i;
                AsyncResult future3;
                if (settings.j) {
                    // In message mode, a request needs either a non-empty string or the i flag.
                    // For example, an empty string with i false returns without sending anything.
                    if ((str == null || str.isEmpty()) && !hasFlag) {
                        ConsentLog log = ConsentLog.DEFAULT;
                        return;
                    }
                    zzadp builder = zzme.z();
                    // A byte and an int from the snapshot's flags go into a nested zzmd message.
                    // k() is called on each builder before every setter.
                    io.bidmachine.media3.exoplayer.upstream.f flags = (io.bidmachine.media3.exoplayer.upstream.f) snapshot.flags;
                    byte b = flags.a_5;
                    zzadp flagsBuilder = zzmd.y();
                    flagsBuilder.k();
                    ((zzmd) flagsBuilder.c).z(b);
                    int i = flags.b;
                    flagsBuilder.k();
                    ((zzmd) flagsBuilder.c).A(i);
                    zzmd flagsMessage = (zzmd) flagsBuilder.m();
                    builder.k();
                    ((zzme) builder.c).B(flagsMessage);
                    // The string is set only when it is non-empty. So with i true and an empty
                    // string, the message carries only the flags and service.c.
                    if (str != null && !str.isEmpty()) {
                        builder.k();
                        ((zzme) builder.c).A(str);
                    }
                    if (hasFlag) {
                        String str2 = service.c;
                        builder.k();
                        ((zzme) builder.c).C(str2);
                    }
                    future3 = ((zzmj) apiProvider.get()).b((zzme) builder.m());
                } else {
                    // In plain mode the string must be non-empty. It is sent as is through zzb.
                    if (str == null || str.isEmpty()) {
                        ConsentLog log = ConsentLog.DEFAULT;
                        return;
                    }
                    future3 = ((zzmj) apiProvider.get()).zzb(str);
                }
                SyncFallback fallback = new SyncFallback(service, (byte) 0);
                TaskExecutor executor = client.a();
                int mode = FutureCallbackBase.MODE;
                // zzmk failures of the request future go to SyncFallback(service, 0). The catching
                // task runs on client.a(), wrapped by ExecutorUtils.wrap.
                ErrorCatchingTask catchingTask = new ErrorCatchingTask(future3, zzmk.class, fallback);
                future3.addListener(catchingTask, ExecutorUtils.wrap(executor, catchingTask));
                return;
        }
    }
}
