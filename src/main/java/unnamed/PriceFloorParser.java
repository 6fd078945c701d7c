/*
 * Builds an AdDecision for a full-screen ad from post-bid configuration and ad-unit settings.
 * createPriceFloor gathers into one decision the ad units, the reuse flag, the timeout, the
 * failure floor, the default floor, the parsed floor table and the keyword set. parsePriceFloors
 * and buildKeywords are static helpers that it calls.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.logging.Level;

public final class PriceFloorParser extends AdBase {
    public final double priceFloor;

    public PriceFloorParser(AdContext2 adTypeContext, long j, double failureFloor, double revenue) {
        super(adTypeContext, j, failureFloor);
        this.priceFloor = revenue;
    }

    public final double getFloor(PriceFloorConfig floorConfig) {
        // Hands the config's default floor, or null when there is no config, to
        // OptionsUtils.getOrDefault together with 0.0 and the stored priceFloor, then unboxes the
        // Number it returns.
        return ((Number) OptionsUtils.getOrDefault(floorConfig != null ? floorConfig.getDefaultFloor() : null, Double.valueOf(0.0d), false, null, Double.valueOf(this.priceFloor), 12)).doubleValue();
    }

    public static SortedMap parsePriceFloors(PriceFloorConfig floorConfig) {
        Object result;
        Map priceFloorsMap;
        try {
            if (floorConfig != null) {
                priceFloorsMap = floorConfig.getPriceFloorMap();
            } else {
                priceFloorsMap = null;
            }
            if (priceFloorsMap != null) {
                Map tempMap = new LinkedHashMap(MapCapacity.of(priceFloorsMap.size()));
                // Keys are decimal strings and values are numbers. A key below 0, a value at or
                // below 0, an unparsable key or a value that is not a Number aborts the whole
                // table, so {"0.5": 2, "x": 3} yields an empty map rather than the valid half.
                for (Object element : priceFloorsMap.entrySet()) {
                    Map.Entry it = (Map.Entry) element;
                    double current = Double.parseDouble((String) it.getKey());
                    if (current < 0.0d || ((Number) it.getValue()).doubleValue() <= 0.0d) {
                        throw new IllegalArgumentException(current + " < 0 || " + it.getValue() + " <= 0");
                    }
                    // Keys that parse to the same double, such as "1" and "1.0", collapse into one
                    // entry holding the later value in iteration order.
                    tempMap.put(Double.valueOf(current), it.getValue());
                }
                // The TreeMap sorts floors by ascending key, so {"2.0": 5, "0.5": 1} becomes
                // {0.5=1, 2.0=5}.
                result = new TreeMap(tempMap);
            } else {
                TreeMap emptyFloors = new TreeMap();
                result = emptyFloors;
                MapUtils.putAll(emptyFloors, new ActivityEvent[0]);
            }
        } catch (Throwable th2) {
            result = new Failure(th2);
        }
        Throwable exceptionOrNull = OptionalWrapper.exceptionOrNull(result);
        if (exceptionOrNull != null) {
            Logger2 logger2 = AdsLog.INSTANCE;
            Level level = Level.WARNING;
            if (logger2.enabled) {
                logger2.logger.log(level, "invalid price_floor_p config", exceptionOrNull);
            }
        }
        TreeMap fallback = new TreeMap();
        MapUtils.putAll(fallback, new ActivityEvent[0]);
        // Any failure is logged as a warning and replaced by an empty sorted map, so callers never
        // receive a Failure.
        return (SortedMap) (result instanceof Failure ? fallback : result);
    }

    public final AdDecision createPriceFloor(FullScreenPostBidConfig postBidConfig, Map ratings, AdUnitSettings settings) {
        Map adUnits = resolveAdUnits(postBidConfig, ratings);
        boolean isPriceFloorEnabled = settings.isPriceFloorEnabled();
        // The reuse flag requires price floors to be enabled in settings and the config's reuse
        // setting to match through OptionsUtils.anyMatch.
        return new AdDecision(adUnits, isPriceFloorEnabled && OptionsUtils.anyMatch(false, postBidConfig != null ? postBidConfig.getReuseEnabled() : null), resolveTimeout(postBidConfig), resolveFailureFloor(postBidConfig), getFloor(postBidConfig), parsePriceFloors(postBidConfig), buildKeywords(postBidConfig, settings), settings.isKeywordsEnabled());
    }

    public static AdDecisionKeywords buildKeywords(PriceFloorConfig floorConfig, AdUnitSettings settings) {
        Set set;
        PoundValue poundValue;
        Set moduleResult;
        // When keywords are disabled in settings, the method returns EmptyKeywords without reading
        // the config.
        if (!settings.isKeywordsEnabled()) {
            return new EmptyKeywords();
        }
        if (floorConfig != null) {
            poundValue = floorConfig.getPoundValue();
        } else {
            poundValue = null;
        }
        if (poundValue != null) {
            set = poundValue.getKeywords();
        } else {
            set = null;
        }
        if (set != null) {
            Set set2 = new LinkedHashSet();
            for (Object item : set) {
                String name = (String) item;
                String admob = AdNetworkNames.admob;
                // Each keyword is trimmed and lower-cased with Locale.ROOT before
                // AdNetworkNames.resolveNetwork maps it. The LinkedHashSet drops duplicates while
                // keeping first-seen order, so " Foo " and "foo" give one entry.
                String simple = StringUtils.trim(name).toString().toLowerCase(Locale.ROOT);
                String network = AdNetworkNames.resolveNetwork(simple);
                set2.add(new SectionName(network));
            }
            moduleResult = set2;
        } else {
            moduleResult = null;
        }
        // A missing pound value or keyword set passes ModuleResult.EMPTY instead of null.
        return KeywordsFactory.create(poundValue, null, moduleResult == null ? ModuleResult.EMPTY : moduleResult);
    }
}
