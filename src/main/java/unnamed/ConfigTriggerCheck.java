/*
 * Checks a trigger's incoming values against Integer lists from the settings config and reports
 * which listed values were hit. The kind byte picks one of four rule sets. Each rule set scans one
 * to three lists and takes the first element equal to the matching field of the data (allValue,
 * value or nsValue). Any hit produces a TriggerMatch carrying the event and the matched numbers,
 * while no hit or an unknown kind yields null. Every known kind first logs the event and data at
 * FINE when the logger is enabled.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

public final class ConfigTriggerCheck extends ConfigTrigger {
    /**
     * Set by the creator: 0 to 3 select the banner-impression, interstitial cache-count,
     * interstitial-impression and interstitial no-fill rules, and any other value makes check
     * return null.
     */
    public final byte kind;

    public ConfigTriggerCheck(TriggerScope scope, PreferenceStore store, ImpressionEvent event, byte kind) {
        // The base class always receives byte 1; only this class's own kind field picks the rule
        // set in check.
        super(scope, store, event, (byte)1);
        this.kind = kind;
    }

    /**
     * Returns null when nothing matches; a null list in the settings or a null field in the data
     * just adds no match, e.g. a missing nsValue with an Ns list of [1, 5] leaves nsMatch null.
     */
    @Override
    public final IntentUtils check(TriggerData data, TriggerSettingsConfig settings) {
        ImpressionEvent event = this.event;
        switch (this.kind) {
            case 0: {
                Logger2 log = TriggerLogs.logger;
                Level level = Level.FINE;
                if (log.enabled) {
                    // The message is only concatenated when the logger is enabled.
                    log.logger.log(level, "[ConfigTrigger] check fired " + event + ". value " + data);
                }
                List allList = settings.bannerImpressionAll;
                Integer allMatch = null;
                if (allList != null) {
                    // Linear scan that stops at the first equal element, e.g. [3, 10, 10] with
                    // allValue 10 yields allMatch 10 from the second element, and later duplicates
                    // are ignored.
                    Iterator iterator = ((Iterable)allList).iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        // Elements are read as Number for the comparison but stored through an
                        // Integer cast, so the list elements are expected to be Integers.
                        int itemValue = ((Number)item).intValue();
                        // Re-read on every pass; a null allValue can never match, so the whole
                        // list is walked without effect.
                        Integer allValue = (Integer)data.allValue;
                        if (allValue != null && itemValue == allValue.intValue()) {
                            allMatch = (Integer)item;
                            break;
                        }
                    }
                }
                List nsList = settings.bannerImpressionNs;
                Integer nsMatch = null;
                if (nsList != null) {
                    Iterator iterator = ((Iterable)nsList).iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        int itemValue = ((Number)item).intValue();
                        Integer nsValue = (Integer)data.nsValue;
                        if (nsValue != null && itemValue == nsValue.intValue()) {
                            nsMatch = (Integer)item;
                            break;
                        }
                    }
                }
                // A match in either list is enough; the missing one stays null inside the
                // TriggerMatch.
                return allMatch != null || nsMatch != null ? new TriggerMatch(event, allMatch, nsMatch, 4) : null;
            }
            case 1: {
                Logger2 log = TriggerLogs.logger;
                Level level = Level.FINE;
                if (log.enabled) {
                    log.logger.log(level, "[ConfigTrigger] check fired " + event + ". value " + data);
                }
                // Only the Ns list is consulted here, so data.allValue and data.value play no part
                // for this kind.
                List nsList = settings.interstitialCacheCountNs;
                Integer nsMatch = null;
                if (nsList != null) {
                    Iterator iterator = ((Iterable)nsList).iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        int itemValue = ((Number)item).intValue();
                        Integer nsValue = (Integer)data.nsValue;
                        if (nsValue != null && itemValue == nsValue.intValue()) {
                            nsMatch = (Integer)item;
                            break;
                        }
                    }
                }
                // The all slot is passed as null since this kind has no All list.
                return nsMatch != null ? new TriggerMatch(event, null, nsMatch, 6) : null;
            }
            case 2: {
                Logger2 log = TriggerLogs.logger;
                Level level = Level.FINE;
                if (log.enabled) {
                    log.logger.log(level, "[ConfigTrigger] check fired " + event + ". value " + data);
                }
                // Three independent scans: the All list against allValue, the plain list against
                // value and the Ns list against nsValue, each stopping at its first hit.
                List allList = settings.interstitialImpressionAll;
                Integer allMatch = null;
                if (allList != null) {
                    Iterator iterator = ((Iterable)allList).iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        int itemValue = ((Number)item).intValue();
                        Integer allValue = (Integer)data.allValue;
                        if (allValue != null && itemValue == allValue.intValue()) {
                            allMatch = (Integer)item;
                            break;
                        }
                    }
                }
                // The plain list is compared with data.value, not allValue, e.g. an
                // interstitialImpression list of [2] matches only when data.value is 2.
                List valueList = settings.interstitialImpression;
                Integer valueMatch = null;
                if (valueList != null) {
                    Iterator iterator = ((Iterable)valueList).iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        int itemValue = ((Number)item).intValue();
                        Integer value = (Integer)data.value;
                        if (value != null && itemValue == value.intValue()) {
                            valueMatch = (Integer)item;
                            break;
                        }
                    }
                }
                List nsList = settings.interstitialImpressionNs;
                Integer nsMatch = null;
                if (nsList != null) {
                    Iterator iterator = ((Iterable)nsList).iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        int itemValue = ((Number)item).intValue();
                        Integer nsValue = (Integer)data.nsValue;
                        if (nsValue != null && itemValue == nsValue.intValue()) {
                            nsMatch = (Integer)item;
                            break;
                        }
                    }
                }
                // Uses the four-argument TriggerMatch with all three results, any of which may be
                // null as long as one is set.
                return allMatch != null || valueMatch != null || nsMatch != null
                        ? new TriggerMatch(event, allMatch, valueMatch, nsMatch) : null;
            }
            case 3: {
                Logger2 log = TriggerLogs.logger;
                Level level = Level.FINE;
                if (log.enabled) {
                    log.logger.log(level, "[ConfigTrigger] check fired " + event + ". value " + data);
                }
                // Same three-list scan as the impression kind, but over the no-fill lists.
                List allList = settings.interstitialNoFillAll;
                Integer allMatch = null;
                if (allList != null) {
                    Iterator iterator = ((Iterable)allList).iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        int itemValue = ((Number)item).intValue();
                        Integer allValue = (Integer)data.allValue;
                        if (allValue != null && itemValue == allValue.intValue()) {
                            allMatch = (Integer)item;
                            break;
                        }
                    }
                }
                List valueList = settings.interstitialNoFill;
                Integer valueMatch = null;
                if (valueList != null) {
                    Iterator iterator = ((Iterable)valueList).iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        int itemValue = ((Number)item).intValue();
                        Integer value = (Integer)data.value;
                        if (value != null && itemValue == value.intValue()) {
                            valueMatch = (Integer)item;
                            break;
                        }
                    }
                }
                List nsList = settings.interstitialNoFillNs;
                Integer nsMatch = null;
                if (nsList != null) {
                    Iterator iterator = ((Iterable)nsList).iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        int itemValue = ((Number)item).intValue();
                        Integer nsValue = (Integer)data.nsValue;
                        if (nsValue != null && itemValue == nsValue.intValue()) {
                            nsMatch = (Integer)item;
                            break;
                        }
                    }
                }
                return allMatch != null || valueMatch != null || nsMatch != null
                        ? new TriggerMatch(event, allMatch, valueMatch, nsMatch) : null;
            }
            default:
                // Unknown kinds neither log nor match.
                return null;
        }
    }
}
