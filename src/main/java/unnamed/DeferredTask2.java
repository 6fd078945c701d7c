/*
 * Packs five unrelated deferred actions into one Runnable. Each constructor stores a target, a
 * payload and a long, and sets kind. run switches on kind, casts the fields back and calls the
 * matching methods, so the casts in each branch must agree with the constructor that set that
 * kind. Kind 4 repeats itself: it runs a purge task and then schedules this same runnable again
 * after time minutes.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzdx;
import com.google.android.gms.internal.ads.zzaex;
import com.google.android.gms.internal.ads.zzats;
import com.google.android.gms.internal.ads.zzddi;
import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.ads.zzfvd;
import com.google.android.gms.internal.measurement.zzqi;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzlu;
import com.google.android.gms.measurement.internal.zzmb;
import com.google.android.gms.measurement.internal.zznl;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DeferredTask2 implements Runnable {

    /**
     * Only the constructors set this, and only to values 0 through 4. Value 4 is handled by the
     * default branch.
     */
    public final byte kind;
    public final Object payload;
    public final Object target;
    /**
     * For kinds 0 to 3 this long is passed through to the called method. For kind 4 it is the
     * rescheduling delay in minutes.
     */
    public final long time;

    public DeferredTask2(zzaex source, Object target, long trackId) {

        kind = 0;
        this.payload = source;
        this.target = target;
        this.time = trackId;

    }

    // zzats
    public DeferredTask2(zzats owner, String adPlayerId, long trackId) {

        kind = 1;
        this.target = owner;
        this.payload = adPlayerId;
        this.time = trackId;

    }



    // zzfvd
    public DeferredTask2(zzfvd source, long timestamp, zzdx adRequestBundle ) {

        kind = 2;
        this.target = source;
        this.payload = adRequestBundle;
        this.time = timestamp;

    }

    // zzmb
    public DeferredTask2(zzmb service, zzlu entry, long l) {
        kind = 3;

        this.target = Objects.requireNonNull(service);
        this.payload = entry;
        this.time = l;

    }

    // PurgeTask
    public DeferredTask2( zzqi ignored, PurgeTask purgeTask, TaskScheduler scheduler, long timePeriod ) {

        // The zzqi argument is only used to select this overload and is not stored.
        kind = 4;
        this.target = scheduler;
        this.payload = purgeTask;
        this.time = timePeriod;
    }

    @Override
    public final void run() {

        switch ( kind ) {

            case 0: {

                zzaex source = (zzaex) payload;
                String ignored = zzfm.a;
                // Kind 0 keeps the source in payload and hands target on, unchanged, together with
                // time.
                source.b.e(this.time, this.target );
                return;

            }

            case 1: {

                zzats t = (zzats) this.target;
                // Two calls are made on t.zzx(): first the player id with time, then the owner's
                // string form.
                t.zzx().a( this.time, (String) this.payload );
                t.zzx().b( t.toString() );
                return;

            }

            case 2: {

                zzfvd t = (zzfvd) this.target;
                // When t.q is null, nothing is reported and the task ends.
                if (t.q != null) {
                    zzdx targetingInfo = (zzdx) this.payload;

                    String extraInfo = null;
                    // The extra string is taken only when the bundle is a zzddi. For any other
                    // bundle, null is passed.
                    if (targetingInfo instanceof zzddi) {
                        extraInfo = ((zzddi) targetingInfo).e;
                    }

                    int i = t.s();
                    int j = t.t();
                    String description = t.g();
                    AdIdentifier adIdentifier = t.s;
                    String info = "paa";
                    String type = "pano_ts";
                    t.q.g(info, type, this.time, i, j, extraInfo, adIdentifier, description );

                    return;

                }
                return;

            }

            case 3: {

                zzmb service = (zzmb) this.target;
                zzlu entry = (zzlu) this.payload;
                long l = this.time;

                // c0 runs with the entry before f is cleared. Then the client's T, U and h0 are
                // called in that order with a new MeasurementTask.
                service.c0( entry, false, l );
                service.f = null;

                zznl client = ((zzic)service.b).n();
                client.T();
                client.U();
                MeasurementTask task = new MeasurementTask( client, null );
                client.h0( task );

                return;

            }

            default: {

                PurgeTask purgeTask = (PurgeTask) this.payload;

                // The purge runs before rescheduling. If it throws, no further run is scheduled.
                purgeTask.run();

                TaskScheduler scheduler = (TaskScheduler) this.target;

                scheduler.getClass();
                // The runnable is wrapped as a callable that returns null and is scheduled after
                // time minutes. Because scheduling happens at the end of each run, consecutive
                // purges are spaced by the delay plus the purge's own duration.
                CallableTask task = new CallableTask(Executors.callable(this, null));
                ScheduledFuture<?> scheduled = scheduler.executor.schedule(task, this.time, TimeUnit.MINUTES);

                ScheduledTaskFuture future = new ScheduledTaskFuture(task, scheduled);

                // The listener runs on InlineExecutor, on whichever thread completes the future.
                future.addListener(new FutureListener(future, (byte) 0), InlineExecutor.INSTANCE );

                return;

            }

        }

    }
}
