/*
 * Implements a pausable countdown. start records the start time and launches a coroutine job built
 * from this timer. stop cancels that job and subtracts the elapsed time from remainingMs, so a
 * later start resumes with only what is left. The started flag changes through compareAndSet, so a
 * repeated start or stop is skipped and logged instead of acting twice. Once completed is true,
 * both calls are skipped.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

public final class OneTimeTimer {
    public final String tag;
    public final AtomicBoolean started;
    public final AtomicBoolean completed;
    public final Logger2 debugConfig;
    public final Action scope;

    public CoroutineJob timeoutJob;
    public long startTimeMs;
    public long remainingMs;

    public OneTimeTimer(String name, long durationMs, Logger2 logger2, Action action) {
        Objects.requireNonNull(logger2);
        this.debugConfig = logger2;
        this.scope = action;
        // The tag prefixes every log line so that messages from different timers can be told
        // apart.
        this.tag = "[OneTimeTimer]".concat(name);
        this.started = new AtomicBoolean(false);
        this.completed = new AtomicBoolean(false);
        this.remainingMs = durationMs;
    }

    public final void start() {
        if (this.completed.get()) {
            if (this.debugConfig.enabled) {
                this.debugConfig.logger.log(Level.FINE, this.tag + " start skipped, already completed");
            }
        } else if (!this.started.compareAndSet(false, true)) {
            if (this.debugConfig.enabled) {
                this.debugConfig.logger.log(Level.FINE, this.tag + " start skipped, already started");
            }
        } else {
            // elapsedRealtime is monotonic and keeps counting during device sleep, so wall-clock
            // changes do not distort the elapsed time.
            this.startTimeMs = SystemClock.elapsedRealtime();
            if (this.debugConfig.enabled) {
                this.debugConfig.logger.log(Level.FINE, this.tag + " started, " + this.remainingMs + "ms left");
            }
            // The job is kept so that stop can cancel it before it fires.
            this.timeoutJob = CoroutineLauncher.launch(AppScope.INSTANCE, CoroutineDispatchers.DEFAULT, null, new SwitchingSuspendLambda(this, null, (byte) 18), 2);
        }
    }

    public final void stop() {
        if (this.completed.get()) {
            if (this.debugConfig.enabled) {
                this.debugConfig.logger.log(Level.FINE, this.tag + " stop skipped, already completed");
            }
        } else if (!this.started.compareAndSet(true, false)) {
            if (this.debugConfig.enabled) {
                this.debugConfig.logger.log(Level.FINE, this.tag + " stop skipped, already stopped");
            }
        } else {
            Job job = this.timeoutJob;
            if (job != null) {
                job.cancel(null);
            }
            // For example, 5000 ms remaining and 1200 ms run leave 3800 ms for the next start.
            long elapsedRealtime = SystemClock.elapsedRealtime() - this.startTimeMs;
            this.remainingMs -= elapsedRealtime;
            if (this.debugConfig.enabled) {
                this.debugConfig.logger.log(Level.FINE,
                        StringBuilders.appendToString(this.remainingMs, "ms left", new StringBuilder(this.tag).append(" stopped, ").append(elapsedRealtime).append("ms elapsed, ")));
            }
        }
    }
}
