/*
 * Supplies payload builders for a consent manager, with the opcode choosing between two paths.
 * Opcode 0 loads remote keys and builds a fresh builder; any other opcode returns the manager's
 * lazily held instance.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class KeyLoadingTask implements Action {
    public final byte opcode;
    public final ConsentManager owner;

    public KeyLoadingTask(ConsentManager consentManager, byte b) {
        this.opcode = b;
        this.owner = consentManager;
    }

    @Override
    public final Object invoke() {
        byte b = this.opcode;
        ConsentManager consentManager = this.owner;
        switch (b) {
            case 0:
                Object keysResult;
                // Any throwable from loadKeys is wrapped in a ResultFailure, so it can be logged
                // before checkResult handles it.
                try {
                    keysResult = consentManager.source.loadKeys();
                } catch (Throwable e) {
                    keysResult = new ResultFailure(e);
                }
                Throwable error = ResultUtil.exceptionOrNull(keysResult);
                // The failure is logged at SEVERE only when the logger is enabled, and the failure
                // result still reaches checkResult afterwards.
                if (error != null) {
                    Logger2 logger2 = AnalyticsModuleHolder.INSTANCE;
                    Level level = Level.SEVERE;
                    if (logger2.enabled) {
                        Logger logger = logger2.logger;
                        LogUtils.logWithMessage("[FAIRFAX]: FAILED TO LOAD KEYS, REMOTE REPOSITORY UNAVAILABLE [", error.getMessage(), "]", logger, level);
                    }
                }
                ResultKt.checkResult(keysResult);
                RemoteKeys keys = (RemoteKeys) keysResult;
                // The fresh builder combines the lazily created flags and analytics objects with a
                // sender that holds both keys and the client factory.
                return new PayloadBuilder((FlagHolderType) consentManager.flagsLazy.getValue(), (AnalyticsEventBuilder2) consentManager.analyticsLazy.getValue(), new RequestSender(keys.primaryKey, keys.secondaryKey, consentManager.clientFactory));
            default:
                // Any opcode other than 0 reuses the manager's lazily held builder instead of
                // creating one.
                return (PayloadBuilder) consentManager.payloadLazy.getValue();
        }
    }
}
