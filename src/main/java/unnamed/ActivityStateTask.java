/*
 * Applies one of two activity lifecycle updates to a zzoc measurement object, chosen by the type
 * byte: 0 handles a resume and any other value a pause. Both paths first log the event time. A
 * resume may cancel the seek state's delayed task and reset its start and last times. It then
 * removes any queued pause runnable, clears the session flag and target.e, and may refresh the
 * session tracker. A pause posts a PauseRunnable two seconds ahead and stores it in the pause
 * holder, which is how a later resume finds and removes it.
 */
package unnamed;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.measurement.internal.zzal;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzoc;

import java.util.Objects;

public final class ActivityStateTask implements Runnable {
    public final zzoc measurement;
    public final long timeMillis;
    /**
     * Selects the branch in run: 0 handles a resume, and every other value, including the 1 tested
     * in the constructor, handles a pause.
     */
    public final byte type;

    /**
     * Both branches store the same values and reject a null measurement through requireNonNull, so
     * the type only changes behaviour in run.
     */
    public ActivityStateTask(zzoc measurement, long timeMillis, byte type) {
        this.type = type;
        switch (type) {
            case 1: {
                this.timeMillis = timeMillis;
                Objects.requireNonNull(measurement);
                this.measurement = measurement;
                return;
            }
            default: {
                this.timeMillis = timeMillis;
                Objects.requireNonNull(measurement);
                this.measurement = measurement;
                return;
            }
        }
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                zzoc measurement = this.measurement;
                long timeMillis = this.timeMillis;
                // Fetched once up front because three separate branches below reset this same seek
                // state.
                ExtractorSeekState seekState = measurement.g;
                measurement.T();
                measurement.X();
                zzic service = ((zzic) measurement.b);
                zzgu zzguState = service.g;
                zzic.l(zzguState);
                zzguState.o.b(timeMillis, "Activity resumed, time");
                zzal config = service.e;
                // With the zzfy.S0 flag on, the reset runs when config.i0() is true or
                // measurement.e is set. With the flag off, it runs when i0() is true, or otherwise
                // only if the session flag is set.
                if (config.e0(null, zzfy.S0)) {
                    if (config.i0() || measurement.e) {
                        ((zzoc) seekState.owner).T();
                        ((DelayedTask) seekState.task).cancel();
                        // Start and last time both take the resume time, so the two agree right
                        // after a resume.
                        seekState.startTime = timeMillis;
                        seekState.lastTime = timeMillis;
                    }
                } else {
                    if (!config.i0()) {
                        SessionState sessionState = service.f;
                        zzic.j(sessionState);
                        // Here i0() is false, so the reset depends only on the session flag, which
                        // the resume code further down clears.
                        if (sessionState.flag.get()) {
                            ((zzoc) seekState.owner).T();
                            ((DelayedTask) seekState.task).cancel();
                            seekState.startTime = timeMillis;
                            seekState.lastTime = timeMillis;
                        }
                    } else {
                        ((zzoc) seekState.owner).T();
                        ((DelayedTask) seekState.task).cancel();
                        seekState.startTime = timeMillis;
                        seekState.lastTime = timeMillis;
                    }
                }
                PauseHolder holder = measurement.h;
                zzoc target = (zzoc) holder.target;
                target.T();
                // Set by an earlier pause run; removing it from the handler stops the delayed
                // pause work from firing after this resume.
                PauseRunnable pending = (PauseRunnable) holder.pending;
                if (pending != null) {
                    target.d.removeCallbacks(pending);
                }
                SessionState sessionState = ((zzic) target.b).f;
                zzic.j(sessionState);
                // This is the flag the flag-off branch above reads on the next resume.
                sessionState.flag.set(false);
                target.T();
                target.e = false;
                MultiServiceHandler tracker = measurement.f;
                zzoc owner = (zzoc) tracker.delegate;
                owner.T();
                zzic appService = (zzic) owner.b;
                boolean enabled = appService.f();
                Clock clock = appService.l;
                // The tracker is updated only when appService.f() is true. The elapsed-realtime
                // argument is 0 unless the zzfy.e1 flag is on.
                if (enabled) {
                    tracker.updateSession(clock.currentTimeMillis(), appService.e.e0(null, zzfy.e1) ? clock.elapsedRealtime() : 0L);
                }
                return;
            }
            default: {
                zzoc measurement = this.measurement;
                long timeMillis = this.timeMillis;
                measurement.T();
                measurement.X();
                zzic service = (zzic) measurement.b;
                zzgu zzguState = service.g;
                zzic.l(zzguState);
                zzguState.o.b(timeMillis, "Activity paused, time");
                PauseHolder holder = measurement.h;
                zzoc target = (zzoc) holder.target;
                // The runnable captures the current wall-clock time together with the event time
                // passed to this task.
                PauseRunnable pauseRunnable = new PauseRunnable(holder, ((zzic) target.b).l.currentTimeMillis(), timeMillis);
                holder.pending = pauseRunnable;
                // Stored in holder.pending before posting so a resume within the 2000 ms delay can
                // remove it.
                target.d.postDelayed(pauseRunnable, 2000L);
                // When i0() holds, the seek state's delayed task is cancelled at pause time
                // instead of waiting for the next resume.
                if (service.e.i0()) {
                    ExtractorSeekState seekState = measurement.g;
                    ((DelayedTask) seekState.task).cancel();
                }
            }
        }
    }
}
