/*
 * Tracks how long a banner has left until its next refresh, across repeated start and stop pairs.
 * start and stop flip the started flag atomically, so a repeated call is only logged and then
 * ignored. start stamps the start time and launches a coroutine job in the app scope. stop cancels
 * that job and recomputes remainingMillis from the time spent running. remainingMillis starts at
 * zero and only stop changes it.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

public final class BannerRefreshTimer {

    public final AtomicBoolean started;
    public final SwitchAction callback;
    public long intervalMillis;
    public ProcessKillerHandle job;
    public long startTime;
    public long remainingMillis;

    public BannerRefreshTimer(long intervalMillis, SwitchAction callback) {
        this.started = new AtomicBoolean(false);
        this.callback = callback;
        this.intervalMillis = intervalMillis;
    }

    public final void start() {
        if (!started.compareAndSet(false, true)) {
            Logger2 log = AdsLogger.INSTANCE;
            Level level = Level.FINE;
            if (!log.enabled) {
                return;
            }
            log.logger.log(level, "[BannerNeeded] start skipped, already started");
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        Logger2 log = AdsLogger.INSTANCE;
        Level level = Level.FINE;
        if (log.enabled) {
            log.logger.log(level, StringConcat.wrap(remainingMillis, "[BannerNeeded] started, ", "ms left"));
        }
        job = CoroutineLauncher.launch(AppCoroutineScope.INSTANCE, null, null, new SuspendBlock(this, null, (byte) 14), 3);
    }

    public final void stop() {
        if (!started.compareAndSet(true, false)) {
            Logger2 log = AdsLogger.INSTANCE;
            Level level = Level.FINE;
            if (log.enabled) {
                log.logger.log(level, "[BannerNeeded] stop skipped, already stopped");
            }
            return;
        }
        CancellableJob runningJob = job;
        if (runningJob != null) {
            runningJob.cancel(null);
        }
        // elapsedRealtime is monotonic and counts through sleep, so clock changes do not distort
        // elapsed.
        final long elapsed = SystemClock.elapsedRealtime() - startTime;
        // Keep the phase of the refresh interval across pauses.
        if (elapsed >= remainingMillis) {
            // Example: interval 30000, remaining 10000 and elapsed 45000 give subInterval 35000
            // and remaining 30000 - 5000 = 25000. With elapsed 4000, the else branch leaves 6000.
            final long subInterval = elapsed - remainingMillis;
            remainingMillis = intervalMillis - subInterval % intervalMillis;
        } else {
            remainingMillis = remainingMillis - elapsed;
        }
        Logger2 log = AdsLogger.INSTANCE;
        Level level = Level.FINE;
        if (log.enabled) {
            log.logger.log(level, StringBuilderConcat.appendAndBuild(remainingMillis, "ms left", StringConcat.wrapBuilder(elapsed, "[BannerNeeded] stopped, ", "ms elapsed, ")));
        }
    }
}
