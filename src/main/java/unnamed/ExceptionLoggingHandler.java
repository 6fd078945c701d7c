/*
 * Reports a throwable to one of the module loggers, choosing the logger, level and message by the
 * mode byte fixed at construction. Every branch that logs first checks the chosen Logger2's
 * enabled flag and only then writes through its delegate java.util.logging Logger, so a disabled
 * logger skips all formatting. Most modes pass a prefix, the throwable's message and the throwable
 * to LogHelper.logWithCause. Some log a tagged message through the delegate directly, one calls
 * LogHelper.logMessage, and several log nothing. No branch rethrows, and nothing runs after the
 * switch.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class ExceptionLoggingHandler extends x2 implements ob2 {
    private final byte mode;
    /**
     * parsed becomes mode; values 0 to 28 each have their own case, and any other byte, including
     * a negative one, takes the default branch.
     */
    public ExceptionLoggingHandler(jb2 handler, byte parsed) {
        super(handler);
        this.mode = parsed;
    }

    @Override
    public final void handleException(kb2 context, Throwable throwable) {
        Logger2 moduleLogger;
        Level level;
        switch (mode) {
            // Cases 0, 3, 4, 5, 6, 7, 11, 13, 16, 18, 20, 22, 26 and 28 share this form: they log
            // at SEVERE with the same prefix and differ only in which module logger they use.
            case 0:
                moduleLogger = CoreLog.logger;
                level = Level.SEVERE;
                if (moduleLogger.enabled) {
                    Logger logger = moduleLogger.delegate;
                    // getMessage() can be null for a throwable built without a message; it is
                    // passed on unchanged, together with the throwable itself.
                    LogHelper.logWithCause("Unhandled Exception Received: ", throwable.getMessage(), logger, level, throwable);
                }
                return;
            case 1:
                // Cases 1, 2, 3, 9 and 21 all use Logging.logger, so enabling it turns on every
                // one of them.
                moduleLogger = Logging.logger;
                level = Level.SEVERE;
                if (moduleLogger.enabled) {
                    // The message holds the throwable's toString, such as java.io.IOException:
                    // boom, and the throwable is also passed, so the record carries it.
                    moduleLogger.delegate.log(level, "[AdShowDelayFeature] " + throwable, throwable);
                }
                return;
            case 2:
                moduleLogger = Logging.logger;
                level = Level.SEVERE;
                if (moduleLogger.enabled) {
                    // Cases 2, 21 and 27 log a fixed message with the throwable attached, instead
                    // of the message text.
                    moduleLogger.delegate.log(level, "Error processing EAAdsStatusChanged event", throwable);
                }
                return;
            case 3:
                moduleLogger = Logging.logger;
                level = Level.SEVERE;
                if (moduleLogger.enabled) {
                    Logger logger = moduleLogger.delegate;
                    LogHelper.logWithCause("Unhandled Exception Received: ", throwable.getMessage(), logger, level, throwable);
                }
                return;
            // Identical to case 5; both report through AnalyticsModuleHolder's logger.
            case 4:
                moduleLogger = AnalyticsModuleHolder.logger;
                level = Level.SEVERE;
                if (moduleLogger.enabled) {
                    Logger logger = moduleLogger.delegate;
                    LogHelper.logWithCause("Unhandled Exception Received: ", throwable.getMessage(), logger, level, throwable);
                }
                return;
            case 5:
                moduleLogger = AnalyticsModuleHolder.logger;
                level = Level.SEVERE;
                if (moduleLogger.enabled) {
                    Logger logger = moduleLogger.delegate;
                    LogHelper.logWithCause("Unhandled Exception Received: ", throwable.getMessage(), logger, level, throwable);
                }
                return;
            case 6:
                moduleLogger = AppLog.logger;
                level = Level.SEVERE;
                if (moduleLogger.enabled) {
                    Logger logger = moduleLogger.delegate;
                    LogHelper.logWithCause("Unhandled Exception Received: ", throwable.getMessage(), logger, level, throwable);
                }
                return;
            case 7:
                moduleLogger = BaseLog.logger;
                level = Level.SEVERE;
                if (moduleLogger.enabled) {
                    Logger logger = moduleLogger.delegate;
                    LogHelper.logWithCause("Unhandled Exception Received: ", throwable.getMessage(), logger, level, throwable);
                }
                return;
            case 8:
                moduleLogger = LogSource.logger;
                level = Level.SEVERE;
                if (moduleLogger.enabled) {
                    Logger logger = moduleLogger.delegate;
                    // Cases 8, 9 and 17 keep the logWithCause form but use their own prefixes in
                    // place of the shared one.
                    LogHelper.logWithCause("[BannerAdCycle] Unhandled coroutine exception: ", throwable.getMessage(), logger, level, throwable);
                }
                return;
            case 9:
                moduleLogger = Logging.logger;
                level = Level.SEVERE;
                if (moduleLogger.enabled) {
                    Logger logger = moduleLogger.delegate;
                    LogHelper.logWithCause("BannerContainer has a coroutine exception: ", throwable.getMessage(), logger, level, throwable);
                }
                return;
            case 10:
                // Modes 10 and 24 produce no log record; they only read the throwable's message.
                throwable.getMessage();
                return;
            case 11:
                moduleLogger = EasyBatteryInfo.logger;
                level = Level.SEVERE;
                if (moduleLogger.enabled) {
                    Logger logger = moduleLogger.delegate;
                    LogHelper.logWithCause("Unhandled Exception Received: ", throwable.getMessage(), logger, level, throwable);
                }
                return;
            case 12:
                moduleLogger = Logging2.logger;
                // The only branch that logs at WARNING instead of SEVERE; it passes the throwable
                // along with a fixed message.
                level = Level.WARNING;
                if (moduleLogger.enabled) {
                    moduleLogger.delegate.log(level, "BillingManager error", throwable);
                }
                return;
            case 13:
                // Shares Logging2.logger with case 12 but logs at SEVERE in the shared prefix
                // form.
                moduleLogger = Logging2.logger;
                level = Level.SEVERE;
                if (moduleLogger.enabled) {
                    Logger logger = moduleLogger.delegate;
                    LogHelper.logWithCause("Unhandled Exception Received: ", throwable.getMessage(), logger, level, throwable);
                }
                return;
            case 14:
                moduleLogger = LogSource.logger;
                level = Level.SEVERE;
                if (moduleLogger.enabled) {
                    // Cases 14 and 15 pass no throwable to log, so the record holds only the tag
                    // and the throwable's toString, for example the tag followed by
                    // java.io.IOException: boom, with no attached cause.
                    moduleLogger.delegate.log(level, "[CCProtectionAnalyticsFeature] " + throwable);
                }
                return;
            case 15:
                moduleLogger = LogSource.logger;
                level = Level.SEVERE;
                if (moduleLogger.enabled) {
                    moduleLogger.delegate.log(level, "[CCProtectionFeature] " + throwable);
                }
                return;
            case 16:
                moduleLogger = ConfigLogger.logger;
                level = Level.SEVERE;
                if (moduleLogger.enabled) {
                    Logger logger = moduleLogger.delegate;
                    LogHelper.logWithCause("Unhandled Exception Received: ", throwable.getMessage(), logger, level, throwable);
                }
                return;
            case 17:
                moduleLogger = ConfigTriggerLog.logger;
                level = Level.SEVERE;
                if (moduleLogger.enabled) {
                    Logger logger = moduleLogger.delegate;
                    LogHelper.logWithCause("[ConfigTrigger] Unhandled coroutine exception: ", throwable.getMessage(), logger, level, throwable);
                }
                return;
            case 18:
                moduleLogger = CcpaLogs.logger;
                level = Level.SEVERE;
                if (moduleLogger.enabled) {
                    Logger logger = moduleLogger.delegate;
                    LogHelper.logWithCause("Unhandled Exception Received: ", throwable.getMessage(), logger, level, throwable);
                }
                return;
            case 19:
                // Modes 19 and 25 log nothing; 25 leaves the switch by break, which ends the
                // method the same way as return.
                return;
            case 20:
                moduleLogger = CrossPromoModule.logger;
                level = Level.SEVERE;
                // Returning early when the logger is disabled has the same effect as the guarded
                // calls in the other cases.
                if (!moduleLogger.enabled) {
                    return;
                }
                LogHelper.logWithCause("Unhandled Exception Received: ", throwable.getMessage(), moduleLogger.delegate, level, throwable);
                return;
            case 21:
                moduleLogger = Logging.logger;
                level = Level.SEVERE;
                if (moduleLogger.enabled) {
                    moduleLogger.delegate.log(level, "[EasyFrameLayout] exception!", throwable);
                }
                return;
            case 22:
                moduleLogger = ModuleLog.logger;
                level = Level.SEVERE;
                if (moduleLogger.enabled) {
                    Logger logger = moduleLogger.delegate;
                    LogHelper.logWithCause("Unhandled Exception Received: ", throwable.getMessage(), logger, level, throwable);
                }
                return;
            case 23:
                moduleLogger = EtsLog.logger;
                level = Level.SEVERE;
                if (moduleLogger.enabled) {
                    Logger logger = moduleLogger.delegate;
                    // Unlike the shared form, this passes LogHelper.logMessage the prefix and
                    // message but not the throwable.
                    LogHelper.logMessage("Unhandled Exception Received: ", throwable.getMessage(), logger, level);
                }
                return;
            case 24:
                throwable.getMessage();
                return;
            case 25:
                break;
            case 26:
                moduleLogger = IdentificationModule.logger;
                level = Level.SEVERE;
                if (!moduleLogger.enabled) {
                    // break ends the method here just as return does, since no code follows the
                    // switch.
                    break;
                }
                LogHelper.logWithCause("Unhandled Exception Received: ", throwable.getMessage(), moduleLogger.delegate, level, throwable);
                break;
            case 27:
                moduleLogger = EtsLog.logger;
                level = Level.SEVERE;
                if (moduleLogger.enabled) {
                    // Logs to EtsLog as case 23 does, but as a fixed message with the throwable
                    // attached.
                    moduleLogger.delegate.log(level, "[InstantEtsTracker] CoroutineException!", throwable);
                }
                return;
            case 28:
                moduleLogger = LogHolder2.logger;
                level = Level.SEVERE;
                if (moduleLogger.enabled) {
                    Logger logger = moduleLogger.delegate;
                    LogHelper.logWithCause("Unhandled Exception Received: ", throwable.getMessage(), logger, level, throwable);
                }
                return;
            default:
                // Any mode outside 0 to 28, for example 29 or -1, lands here and reports through
                // CcpaLogs.logger, the logger case 18 also uses, with its own prefix.
                moduleLogger = CcpaLogs.logger;
                level = Level.SEVERE;
                if (moduleLogger.enabled) {
                    Logger logger = moduleLogger.delegate;
                    LogHelper.logWithCause("[LaunchWindowFeature] exception=", throwable.getMessage(), logger, level, throwable);
                }
                return;
        }
    }

    private void onIgnoredError(kb2 context, Throwable throwable) {
    }

    private void onSilentError(kb2 context, Throwable throwable) {
    }
}
