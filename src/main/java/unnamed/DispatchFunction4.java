/*
 * Bundles many small single-argument steps behind one ConsentStepAction, and the discriminator set
 * at construction chooses which one invoke runs. Cases 0 and 1 look up a kotlinx.serialization
 * serializer for a KClass. Several cases are predicates that return true once a consent value has
 * left its UNKNOWN state. Several write a CONFIG-level line to the SyncLogger when it is enabled.
 * The rest only cast, or cast and null-check, their argument and return Unit. Every case casts its
 * argument, so a value of the wrong type fails with ClassCastException.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import java.util.logging.Level;

import kotlinx.serialization.KSerializer;

public final class DispatchFunction4 implements ConsentStepAction {
    /**
     * Fixed per instance, so one object always runs the same step.
     */
    public final byte discriminator;
    public DispatchFunction4(byte b) {
        this.discriminator = b;
    }
    @Override
    public final Object invoke(Object param) {
        byte disc = this.discriminator;
        // result stays null in case 1 when no serializer is found. bool stays false in the
        // predicate cases unless their test passes. unit is what every side-effect case returns.
        Object result = null;
        boolean bool = false;
        Unit unit = Unit.INSTANCE;
        switch (disc) {
            // Lookup order is the class's compiled serializer, then a built-in one, then an
            // InterfaceSerializer when the class is an interface. The result is null when none of
            // these applies.
            case 0: {
                KClass kClass = (KClass) param;
                // A null class throws NullPointerException here, before any lookup.
                kClass.getClass();
                KSerializer builtin = SerializerLookup.compiledSerializerImpl(kClass);
                if (builtin == null) {
                    builtin = BuiltinSerializers.builtinSerializerOrNull(kClass);
                }
                if (builtin == null) {
                    if (SerializerLookup.isInterface(kClass)) {
                        builtin = new InterfaceSerializer(kClass);
                    }
                }
                return builtin;
            }
            // Same lookup as case 0, but a found serializer is passed through r7a.x before it is
            // returned. null still means none was found.
            case 1: {
                KClass kClass = (KClass) param;
                kClass.getClass();
                KSerializer builtin = SerializerLookup.compiledSerializerImpl(kClass);
                if (builtin == null) {
                    builtin = BuiltinSerializers.builtinSerializerOrNull(kClass);
                }
                if (builtin != null) {
                    result = r7a.x(builtin);
                } else if (SerializerLookup.isInterface(kClass)) {
                    result = r7a.x(new InterfaceSerializer(kClass));
                }
                return result;
            }
            // Passes the registry to ServiceProvider.x3 and returns whatever it yields.
            case 2: {
                return ServiceProvider.x3((ServicesRegistry) param);
            }
            // Cases 3 and 4 only cast the argument: a null passes, and a wrong type throws.
            case 3: {
                ActionType actionType = (ActionType) param;
                return unit;
            }
            case 4: {
                PayloadHolder payloadHolder = (PayloadHolder) param;
                return unit;
            }
            // Sets FLAG_KEY to TRUE on the subscriber. Reading delegatedProperties[5] requires
            // that array to hold at least six entries, or it throws.
            case 5: {
                Subscriber subscriber = (Subscriber) param;
                KProperty[] properties = PropertyHolder.delegatedProperties;
                PropertyKey propertyKey = PropertyKeys.FLAG_KEY;
                KProperty property = PropertyHolder.delegatedProperties[5];
                Boolean value = Boolean.TRUE;
                propertyKey.getClass();
                subscriber.put(propertyKey, value);
                return unit;
            }
            // The null-check-only cases (6, 8, 11, 14, 17, 19, 22, 25, 28) throw
            // NullPointerException on null and otherwise return Unit.
            case 6: {
                ((Throwable) param).getClass();
                return unit;
            }
            case 7: {
                Boolean passed = (Boolean) param;
                // The logger's enabled field is read at call time, so toggling it affects later
                // invocations immediately.
                Logger2 wrapper = SyncLogger.INSTANCE;
                Level level = Level.CONFIG;
                level.getClass();
                // Each logging case tests enabled before building its message, so no string
                // concatenation happens while the logger is off. Case 7 logs fixed text and
                // ignores its value.
                if (wrapper.enabled) {
                    wrapper.logger.log(level, "[Sync] initial check passed detected");
                }
                return unit;
            }
            case 8: {
                ((Boolean) param).getClass();
                return unit;
            }
            // The Unit argument carries no data; only the fact that a change happened is logged.
            case 9: {
                Unit change = (Unit) param;
                Logger2 wrapper = SyncLogger.INSTANCE;
                Level level = Level.CONFIG;
                level.getClass();
                if (wrapper.enabled) {
                    wrapper.logger.log(level, "[Sync] consent change detected");
                }
                return unit;
            }
            case 10: {
                Region2 region2 = (Region2) param;
                Logger2 wrapper = SyncLogger.INSTANCE;
                Level level = Level.CONFIG;
                level.getClass();
                if (wrapper.enabled) {
                    // The region is appended through its toString, and a null region prints as
                    // "null" rather than failing.
                    wrapper.logger.log(level, "[Sync] region change detected, region=" + region2);
                }
                return unit;
            }
            case 11: {
                ((Region2) param).getClass();
                return unit;
            }
            // Predicate on a pair: true only when its first element, an AnalyticsListState, is not
            // UNKNOWN. The second element is not read.
            case 12: {
                Pair2 pair2 = (Pair2) param;
                pair2.getClass();
                AnalyticsListState analyticsListState = (AnalyticsListState) pair2.first;
                if (analyticsListState != AnalyticsListState.UNKNOWN) {
                    bool = true;
                }
                return bool;
            }
            case 13: {
                Pair2 pair2 = (Pair2) param;
                AnalyticsListState analyticsListState = (AnalyticsListState) pair2.first;
                Logger2 wrapper = SyncLogger.INSTANCE;
                Level level = Level.CONFIG;
                level.getClass();
                if (wrapper.enabled) {
                    wrapper.logger.log(level, "[Sync] analytics consent change detected, state=" + analyticsListState);
                }
                return unit;
            }
            case 14: {
                ((Pair2) param).getClass();
                return unit;
            }
            case 15: {
                ConsentStatus consentStatus = (ConsentStatus) param;
                consentStatus.getClass();
                // Applies the same UNKNOWN test directly to a ConsentStatus instead of to a pair's
                // first element.
                if (consentStatus != ConsentStatus.UNKNOWN) {
                    bool = true;
                }
                return bool;
            }
            case 16: {
                ConsentStatus consentStatus = (ConsentStatus) param;
                Logger2 wrapper = SyncLogger.INSTANCE;
                Level level = Level.CONFIG;
                level.getClass();
                if (wrapper.enabled) {
                    wrapper.logger.log(level, "[Sync] ccpa consent change detected, state=" + consentStatus);
                }
                return unit;
            }
            case 17: {
                ((ConsentStatus) param).getClass();
                return unit;
            }
            // Unlike the pair-based cases, the easy consent value arrives unwrapped and is logged
            // as is.
            case 18: {
                EasyConsentState easyConsentState = (EasyConsentState) param;
                Logger2 wrapper = SyncLogger.INSTANCE;
                Level level = Level.CONFIG;
                level.getClass();
                if (wrapper.enabled) {
                    wrapper.logger.log(level, "[Sync] easy consent change detected, state=" + easyConsentState);
                }
                return unit;
            }
            case 19: {
                ((EasyConsentState) param).getClass();
                return unit;
            }
            // AGAP predicate: true when the pair's first element is an AgapConsentState other than
            // UNKNOWN.
            case 20: {
                Pair2 pair2 = (Pair2) param;
                pair2.getClass();
                AgapConsentState agapConsentState = (AgapConsentState) pair2.first;
                if (agapConsentState != AgapConsentState.UNKNOWN) {
                    bool = true;
                }
                return bool;
            }
            case 21: {
                Pair2 pair2 = (Pair2) param;
                // Only the pair's first element is logged; the second is not read.
                AgapConsentState agapConsentState = (AgapConsentState) pair2.first;
                Logger2 wrapper = SyncLogger.INSTANCE;
                Level level = Level.CONFIG;
                level.getClass();
                if (wrapper.enabled) {
                    wrapper.logger.log(level, "[Sync] AGAP consent change detected, state=" + agapConsentState);
                }
                return unit;
            }
            case 22: {
                ((Pair2) param).getClass();
                return unit;
            }
            case 23: {
                OptInConsent optInConsent = (OptInConsent) param;
                optInConsent.getClass();
                if (optInConsent != OptInConsent.UNKNOWN) {
                    bool = true;
                }
                return bool;
            }
            case 24: {
                OptInConsent optInConsent = (OptInConsent) param;
                Logger2 wrapper = SyncLogger.INSTANCE;
                Level level = Level.CONFIG;
                level.getClass();
                if (wrapper.enabled) {
                    wrapper.logger.log(level, "[Sync] optIn consent change detected, state=" + optInConsent);
                }
                return unit;
            }
            case 25: {
                ((OptInConsent) param).getClass();
                return unit;
            }
            case 26: {
                Pair2 pair2 = (Pair2) param;
                pair2.getClass();
                SessionConfig sessionConfig = (SessionConfig) pair2.first;
                CrashConfig crashConfig = (CrashConfig) pair2.second;
                // All three conditions must hold: a SessionConfig other than UNKNOWN, and a
                // CrashConfig whose first and second fields are both non-null. For example, a
                // known config whose crashConfig.second is null still yields false.
                if (sessionConfig != SessionConfig.UNKNOWN && crashConfig.first != null && crashConfig.second != null) {
                    bool = true;
                }
                return bool;
            }
            case 27: {
                Pair2 pair2 = (Pair2) param;
                // Only the pair's SessionConfig is logged; its CrashConfig is not read.
                SessionConfig sessionConfig = (SessionConfig) pair2.first;
                Logger2 wrapper = SyncLogger.INSTANCE;
                Level level = Level.CONFIG;
                level.getClass();
                if (wrapper.enabled) {
                    wrapper.logger.log(level, "[Sync] gdpr consent change detected, state=" + sessionConfig);
                }
                return unit;
            }
            case 28: {
                ((Pair2) param).getClass();
                return unit;
            }
            // Any discriminator outside 0 to 28, negatives included, lands here and logs the
            // argument as a Boolean; a null prints as "null".
            default: {
                Boolean lat = (Boolean) param;
                Logger2 wrapper = SyncLogger.INSTANCE;
                Level level = Level.CONFIG;
                level.getClass();
                if (wrapper.enabled) {
                    wrapper.logger.log(level, "[Sync] lat change detected, lat=" + lat);
                }
                return unit;
            }
        }
    }
}
