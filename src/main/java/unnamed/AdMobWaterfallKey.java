/*
 * A network key whose equality ignores its constructor arguments: every instance of the class
 * equals every other, and all share one fixed hash code and one string form.
 */
package unnamed;

public final class AdMobWaterfallKey extends NetworkKey {
    public static final AdMobWaterfallKey ADMOB_WATERFALL_INSTANCE = new AdMobWaterfallKey("AdMob Network Waterfall", null, null);

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof AdMobWaterfallKey;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1899808086;
    }

    @Override
    public final String toString() {
        return "AdMobWaterfall";
    }

    public AdMobWaterfallKey(String name, String detail, String extra) {
        super(name, detail, extra);
    }
}
