/*
 * Defines network name constants, each passed through AppUtils.toLowerCaseLocale once in the
 * static initializer, and resolves a reported name to its canonical form through an alias table.
 * The alias table is built last in the initializer because it pairs constants that must already be
 * assigned. resolveNetwork scans that table by alias and falls back to its input.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public abstract class AdNetworkNames {
    public static final String admob;
    public static final String adsurge;
    public static final String admobNative;
    public static final String amazonHb;
    public static final String applovinMax;
    public static final String bidmachine;
    public static final String googleAdManager;
    public static final String inmobi;
    public static final String dtExchange;
    public static final String ironSource;
    public static final String levelPlay;
    public static final String liftoff;
    public static final String meta;
    public static final String ogury;
    public static final String pangle;
    public static final String verve;
    // Canonical network name mapped to the alias it may be reported under.
    public static final Map<NetworkKey, NetworkKey> networkAliases;

    // Returns the canonical name for a known alias, or the given name unchanged.
    public static String resolveNetwork(final String name) {
        // Matches on the alias side of each entry using Kotlin's null-tolerant equality. With the
        // one entry built below, a name matching the applovin alias key returns the applovinMax
        // key's name, and any other name, such as meta, returns unchanged.
        for (Map.Entry<NetworkKey, NetworkKey> entry : networkAliases.entrySet()) {
            if (Intrinsics.areEqual(entry.getValue().name, name)) {
                return entry.getKey().name;
            }
        }
        return name;
    }

    static {
        admob = AppUtils.toLowerCaseLocale("admob");
        adsurge = AppUtils.toLowerCaseLocale("adsurge");
        admobNative = AppUtils.toLowerCaseLocale("admob_native");
        amazonHb = AppUtils.toLowerCaseLocale("amazonhb");
        // Kept as a local because it is needed only as the alias paired with applovinMax on the
        // last line.
        String applovin = AppUtils.toLowerCaseLocale("applovin");
        applovinMax = AppUtils.toLowerCaseLocale("applovinmax");
        bidmachine = AppUtils.toLowerCaseLocale("bidmachine");
        googleAdManager = AppUtils.toLowerCaseLocale("google_admanager");
        inmobi = AppUtils.toLowerCaseLocale("inmobi");
        dtExchange = AppUtils.toLowerCaseLocale("dt_exchange");
        ironSource = AppUtils.toLowerCaseLocale("ironsource");
        levelPlay = AppUtils.toLowerCaseLocale("levelplay");
        liftoff = AppUtils.toLowerCaseLocale("liftoff");
        meta = AppUtils.toLowerCaseLocale("meta");
        ogury = AppUtils.toLowerCaseLocale("ogury");
        pangle = AppUtils.toLowerCaseLocale("pangle");
        verve = AppUtils.toLowerCaseLocale("verve");
        // An immutable one-entry map, so resolveNetwork checks a single pair and the table cannot
        // be extended at runtime.
        networkAliases = Collections.singletonMap(new NetworkKey(applovinMax), new NetworkKey(applovin));
    }
}
