/*
 * Keeps per-network first-party data settings in a lazily opened preference store: when the
 * feature was enabled, the first session id, and the eligible and enabled flags. makeSnapshot
 * records the current time and session id. clearSnapshot wipes the store but keeps the two flags.
 * Both log only when app logging is enabled, and subclasses supply createStore.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class FirstPartyDataStore {
    public final AdNetwork network;
    public final LazyHolder dataStoreLazy;
    public final SessionManager sessionProvider;
    public final PreferenceSetting firstPartyEnabledAt;
    public final StoredPreference sessionId;
    public final StoredPreference eligible;
    public final StoredPreference enabledFlag;

    public FirstPartyDataStore(final AdNetwork network, final Context appContext, final SessionManager sessionProvider) {
        network.getClass();
        network.getClass();
        this.network = network;
        // The lazy holder must be set before the lines below, since each getStore call reads its
        // value and opens the store on first use.
        this.dataStoreLazy = new LazyHolder(new SwitchAction(appContext, this, (byte) 7));
        this.sessionProvider = sessionProvider;
        this.firstPartyEnabledAt = this.getStore().nullableLongPref("first_party_data_enabled_at");
        this.sessionId = this.getStore().intPref(0, "initial_session_id");
        this.eligible = this.getStore().booleanPref("eligible", false);
        this.enabledFlag = this.getStore().booleanPref("enabled", false);
    }

    public final void clearSnapshot() {
        final StoredPreference enabledFlag = this.enabledFlag;
        Boolean value = (Boolean) enabledFlag.get();
        final StoredPreference eligible = this.eligible;
        Boolean value2 = (Boolean) eligible.get();
        // clear followed by commit erases every key in this preferences file at once, which is why
        // the two flags read above are written back afterwards.
        SharedPreferences.Editor editor = ((SharedPreferences) this.getStore().storage.preferences).edit();
        editor.clear();
        editor.commit();
        enabledFlag.set(value);
        eligible.set(value2);
        LoggerConfig config = AppLogger.config;
        Level level = Level.INFO;
        level.getClass();
        if (!config.enabled) {
            return;
        }
        Logger logger = config.logger;
        LogUtils.log("[FIRST_PARTY_DATA] [", network.getNetworkName(), "] clear snapshot", logger, level);
    }

    public final PreferenceStore getStore() {
        return (PreferenceStore) this.dataStoreLazy.getValue();
    }

    public void makeSnapshot() {
        // Wall-clock milliseconds since the epoch.
        Long now = System.currentTimeMillis();
        firstPartyEnabledAt.set(now);
        Integer value = this.sessionProvider.getState().getSessionId();
        sessionId.set(value);
        LoggerConfig config = AppLogger.config;
        Level level = Level.INFO;
        level.getClass();
        if (!config.enabled) {
            return;
        }
        Logger logger = config.logger;
        LogUtils.log("[FIRST_PARTY_DATA] [", network.getNetworkName(), "] make snapshot", logger, level);
    }

    public abstract StoreFactory createStore();
}
