package app.billing.core.log;

import java.util.logging.Level;

import unnamed.Logger2;
import unnamed.Logging;

/**
 * The log of the billing screens: formats the message and writes it through the billing logger.
 */
public final class BillingLog {

    private BillingLog() {
    }

    public static void log(String format, Object... args) {
        Logger2 log = Logging.log;
        if (log.enabled) {
            log.logger.log(Level.INFO, String.format(format, args));
        }
    }
}
