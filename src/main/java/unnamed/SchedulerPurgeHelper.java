/*
 * Reads two system properties at class load and, when purging is enabled, starts one shared
 * single-thread scheduler that runs a PurgeTask every purgePeriodSeconds seconds, published
 * through an AtomicReference.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class SchedulerPurgeHelper {
    public static final boolean purgeEnabled;
    public static final int purgePeriodSeconds;
    public static final AtomicReference<ScheduledExecutorService> purgeExecutor = new AtomicReference<ScheduledExecutorService>();
    public static final ConcurrentHashMap workerRegistry = new ConcurrentHashMap<>();

    static {
        boolean purgeEnabledValue;
        try {
            String purgeProperty = System.getProperty("rx2.purge-enabled");
            // When the property is set, only the exact string "true" enables purging; an absent
            // property or a failure reading it, such as a SecurityException, leaves it enabled.
            purgeEnabledValue = purgeProperty != null ? "true".equals(purgeProperty) : true;
        } catch (Throwable purgeErrorValue) {
            purgeEnabledValue = true;
        }
        purgeEnabled = purgeEnabledValue;

        int purgePeriodValue = 1;
        if (purgeEnabled) {
            try {
                String purgePeriodProperty = System.getProperty("rx2.purge-period-seconds");
                // An unparsable value throws NumberFormatException and falls back to 1; with
                // purging disabled the period stays 1 without reading the property.
                if (purgePeriodProperty != null) purgePeriodValue = Integer.parseInt(purgePeriodProperty);
            } catch (Throwable purgePeriodErrorValue) {
                purgePeriodValue = 1;
            }
        }
        purgePeriodSeconds = purgePeriodValue;

        if (purgeEnabled) {
            // An executor is installed only while the reference is still null; a losing one is
            // shut down and the next pass sees the installed one and exits. The first run waits
            // one period, so 5 first runs after 5 seconds, and a zero or negative period makes
            // scheduleAtFixedRate throw IllegalArgumentException during class initialization.
            while (true) {
                ScheduledExecutorService existingExecutor = purgeExecutor.get();
                if (existingExecutor != null) {
                    break;
                }
                ScheduledExecutorService newExecutor = Executors.newScheduledThreadPool(1, new NamedThreadFactory3("RxSchedulerPurge"));
                if (purgeExecutor.compareAndSet(existingExecutor, newExecutor)) {
                    PurgeTask purgeTaskValue = new PurgeTask((byte) 3);
                    long purgeDelay = purgePeriodValue;
                    newExecutor.scheduleAtFixedRate(purgeTaskValue, purgeDelay, purgeDelay, TimeUnit.SECONDS);
                    break;
                }
                newExecutor.shutdownNow();
            }
        }
    }
}
