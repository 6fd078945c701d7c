/*
 * Exposes a stored isLatEnabled preference and refreshes it asynchronously. The constructor binds
 * the preference, wraps its settings in a flow mapper, builds a lazy value and resolves it at
 * once, then launches a coroutine task on the main scope with the logger. refresh uses an atomic
 * flag so that only one refresh proceeds at a time. Otherwise it builds a flow, maps its results
 * and subscribes with two callbacks bound to this provider.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

public final class LatProvider {

    public final PreferenceStorage latEnabledFlag;

    public final ToFlowMapper latEnabledState;

    public final LazyHolder latEnabledLazy;

    public final AtomicBoolean refreshing;

    public final FirebaseIdProvider settings;

    public LatProvider(ResultSource logger, PreferenceProvider preferenceProvider, FirebaseIdProvider settings) {
        this.settings = settings;
        this.refreshing = new AtomicBoolean(false);
        PreferenceStorage storage = preferenceProvider.preferences.preference("isLatEnabled");
        this.latEnabledFlag = storage;
        this.latEnabledState = new ToFlowMapper(storage.getSettings(), (byte) 0);
        SwitchSupplier initializer = new SwitchSupplier(this, (byte) 22);
        this.latEnabledLazy = new LazyHolder(initializer);
        // resolve the lazy value right away
        SettingsStore value = (SettingsStore) this.latEnabledLazy.getValue();
        CoroutineLauncher.launch(AppScopes2.mainScope, null, null, new CoroutineTask3(this, logger, null, (byte) 5), 3);
    }

    public final boolean isLatEnabled() {
        // The stored value is unboxed to boolean, so a null stored value would throw here.
        return (Boolean) this.latEnabledFlag.read();
    }

    public final void refresh() {
        // compareAndSet flips false to true atomically, so only one of two concurrent callers
        // proceeds; nothing in this method clears the flag again.
        if (!this.refreshing.compareAndSet(false, true)) {
            Logger2 logger = CcpaLogs.LOGGER;
            Level level = Level.FINE;
            // With fine logging off, the call returns without logging; either way the refresh is
            // skipped.
            if (!logger.enabled) {
                return;
            }
            logger.delegate.log(level, "[LatProvider] Refresh already in progress, skipped");
            return;
        }
        Logger2 logger = CcpaLogs.LOGGER;
        Level level = Level.FINE;
        if (logger.enabled) {
            logger.delegate.log(level, "[LatProvider] refresh started");
        }
        AsyncFlow flow = IntentUtils.createFlow(new DeferredStarter(this, null));
        ResultMapper mapper = new ResultMapper((byte) 14);
        ResultTransformer transformer = new ResultTransformer(mapper, (byte) 8);
        // The two ResultCallbacks both receive this provider and differ only in their byte
        // argument.
        CoroutineLauncher.subscribe(new FlowMerge(flow, transformer, (byte) 1), new ResultCallback(this, (byte) 0), new ResultCallback(this, (byte) 1));
    }
}
