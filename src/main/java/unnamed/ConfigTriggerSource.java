/*
 * Supplies one engagement trigger, chosen by the constructor used: type 0 is a day count, 1 is
 * engagement time from a SessionManager, 2 is seconds from an AdScope, and 3 is a stored source
 * string. Each constructor stores the matching key object and builds a ContentFlowDispatcher over
 * its source flow, passing this source and a byte code. The type then routes every TriggerSource
 * call. reportEngagement writes the current value into a JsonObject, checkTrigger matches a
 * reported value against the configured lists, and getKey names the trigger kind.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

public final class ConfigTriggerSource implements TriggerSource {

    public final byte type;
    /**
     * Its runtime class depends on type: ServiceHolder2, SessionManager, AdScope or
     * NullablePreference. Each switch casts it without checking, so type and key must stay paired
     * as the constructors set them.
     */
    public final Object key;
    public final Flow flow;

    /**
     * Type 2 watches adScope.flowSource through a StateFlowWrapper and ByteSwitchFlow, shared with
     * argument 1, before dispatch.
     */
    public ConfigTriggerSource(AdScope adScope) {
        this.type = 2;
        this.key = adScope;

        FlowSourceType f = adScope.flowSource;
        this.flow = new ContentFlowDispatcher(BillingAction.share(
                new ByteSwitchFlow(new StateFlowWrapper(f), (byte) 11),
                1),
                this,
                (byte) 20);
    }

    private void onFirstStart() {
    }

    private void onSessionStart() {
    }

    private void onSessionEnd() {
    }

    private void onAppBackground() {
    }

    private void onPurchase(boolean z) {
    }

    private void onFirstLaunch(boolean z) {
    }

    private void onVersionCheck(boolean z) {
    }

    private void onConfigReady(boolean z) {
    }

    @Override
    public final void reportEngagement(JsonObject data) {
        // JsonObject.putInt takes the value first and the key name second.
        switch (this.type) {
            case 0: {
                ServiceHolder2 serviceHolder2 = (ServiceHolder2) this.key;
                SessionStore sessionStore = (SessionStore) serviceHolder2.primary;
                SessionInfo session = sessionStore.getSession();
                SharedPreferences sharedPreferences = sessionStore.preferences;
                // Writes the extra flow's current value as m_day_n only when a session exists and
                // the preferences show from_first_start or version >= 1; otherwise it writes -1.
                data.putInt(session != null
                                && (sharedPreferences.getBoolean("from_first_start", false)
                                || sharedPreferences.getInt("version", 0) >= 1)
                                ? ((Number) ((FlowSourceType) serviceHolder2.extra).getValue()).intValue() : -1,
                        "m_day_n");
                return;
            }
            case 1:
                data.putInt(((SessionManager) this.key).getState().getTotalNs(), "m_eng_ns");
                return;
            case 2:
                data.putInt(((AdScope) this.key).timing.seconds, "m_eng_s");
                return;
            default: {
                // The type 3 key is null when no source is stored; m_eng_source is then left out
                // rather than written as null.
                String source = (String) ((NullablePreference) this.key).get();
                TriggerData triggerData = null;
                if (source != null) {
                    triggerData = new TriggerData(source, null, null);
                }
                if (triggerData != null) {
                    data.putString("m_eng_source", (String) triggerData.value);
                }
                return;
            }
        }
    }

    @Override
    public final void start() {
        switch (this.type) {
            case 0:
            case 1:
            case 2:
                break;
            default:
                break;
        }
    }

    @Override
    public final Segment checkTrigger(TriggerData triggerData, TriggerSettingsConfig triggerConfig) {
        byte type = this.type;
        Segment segment = null;
        // Throws NullPointerException on a null triggerData before any type is examined.
        triggerData.getClass();
        switch (type) {
            case 0: {
                Object value = triggerData.value;
                SessionStore sessionStore = (SessionStore) ((ServiceHolder2) this.key).primary;
                SessionInfo session = sessionStore.getSession();
                SharedPreferences sharedPreferences = sessionStore.preferences;
                // This is the same session and preference gate as reportEngagement; if it fails,
                // no day trigger can fire.
                if (session != null
                        && (sharedPreferences.getBoolean("from_first_start", false)
                        || sharedPreferences.getInt("version", 0) >= 1)) {
                    Logger2 logger = TriggerLogs.LOGGER;
                    Level level = Level.FINE;
                    level.getClass();
                    boolean enabled = logger.enabled;
                    DayTriggerKey dayKey = DayTriggerKey.INSTANCE;
                    if (enabled) {
                        logger.javaLogger.log(level, "[ConfigTrigger] check fired " + dayKey + ". value " + value);
                    }
                    List list = triggerConfig.day;
                    if (list != null) {
                        // Find the configured day equal to the reported one
                        Iterator it = ((Iterable) list).iterator();
                        Object match;
                        int intValue;
                        Integer num;
                        do {
                            if (!it.hasNext()) {
                                match = null;
                                break;
                            }
                            match = it.next();
                            intValue = ((Number) match).intValue();
                            num = (Integer) value;
                        } while (num == null || intValue != num.intValue());
                        Number number = (Integer) match;
                        if (number != null) {
                            int matchedDay = number.intValue();
                            segment = new DayTrigger(dayKey, Integer.valueOf(matchedDay), null, 12);
                        }
                        return segment;
                    }
                }
                return segment;
            }
            case 1:
            case 2:
                break;
            default: {
                Object value = triggerData.value;
                Logger2 logger = TriggerLogs.LOGGER;
                Level level = Level.FINE;
                level.getClass();
                boolean enabled = logger.enabled;
                SourceTriggerKey sourceKey = SourceTriggerKey.INSTANCE;
                if (enabled) {
                    logger.javaLogger.log(level, "[ConfigTrigger] check fired " + sourceKey + ". value " + value);
                }
                // Takes the first attributionBy entry that StringMatcher.matches accepts against
                // the value with flag true. The segment then carries the reported value, not the
                // configured entry.
                List list = triggerConfig.attributionBy;
                if (list != null) {
                    Iterator it = ((Iterable) list).iterator();
                    Object match = null;
                    while (it.hasNext()) {
                        Object candidate = it.next();
                        if (StringMatcher.matches((String) candidate, (String) value, true)) {
                            match = candidate;
                            break;
                        }
                    }
                    if ((String) match != null) {
                        segment = new StringTrigger(sourceKey, (String) value);
                    }
                }
                break;
            }
        }
        return segment;
    }

    @Override
    public final boolean persist(SharedPreferences.Editor editor) {
        switch (this.type) {
            case 0:
                return false;
            case 1:
                return false;
            case 2:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final Flow getFlow() {
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            default:
                return this.flow;
        }
    }

    @Override
    public final void setEnabled(boolean z) {
        switch (this.type) {
            case 0:
            case 1:
            case 2:
                break;
            default:
                break;
        }
    }

    @Override
    public final ImpressionEvent getKey() {
        switch (this.type) {
            case 0:
                return DayTriggerKey.INSTANCE;
            case 1:
                return EngagementTriggerKey.INSTANCE;
            case 2:
                return SessionTriggerKey.INSTANCE;
            default:
                return SourceTriggerKey.INSTANCE;
        }
    }

    /**
     * Type 0 buffers serviceHolder2.extra, the same flow read for m_day_n, and shares it with
     * argument 1.
     */
    public ConfigTriggerSource(ServiceHolder2 serviceHolder2) {
        this.type = 0;
        this.key = serviceHolder2;

        FlowSourceType stateFlow = (FlowSourceType) serviceHolder2.extra;
        this.flow = new ContentFlowDispatcher(BillingAction.share(
                new FlowBuffer(stateFlow),
                1),
                this,
                (byte) 0);
    }

    /**
     * Type 1 watches sessionService.stateFlow in the same way as type 2, with byte codes 9 and 14.
     */
    public ConfigTriggerSource(SessionManager sessionService) {
        this.type = 1;
        this.key = sessionService;

        FlowSourceType f = sessionService.stateFlow;
        this.flow = new ContentFlowDispatcher(BillingAction.share(
                new ByteSwitchFlow(new StateFlowWrapper(f), (byte) 9),
                1),
                this,
                (byte) 14);
    }

    /**
     * Type 3 reads the nullable "source" preference from the store, which must not be null. It
     * dispatches over the scope holder's existing buffer without sharing it again.
     */
    public ConfigTriggerSource(SourceOwner sourceOwner, PreferenceStore store) {
        this.type = 3;
        store.getClass();
        this.key = store.nullableStringPref("source");
        FlowBuffer buffer = (FlowBuffer) sourceOwner.scope.holder.buffer;
        this.flow = new ContentFlowDispatcher(buffer, this, (byte) 21);
    }
}
