/*
 * Immutable pairing of a config provider with a FloorWaterfallLoader, compared, hashed and printed
 * by both fields.
 */
package unnamed;

public final class LoaderEntry {

    public final AdConfigProvider config;
    public final FloorWaterfallLoader loader;

    public LoaderEntry(AdConfigProvider config, FloorWaterfallLoader loader) {
        // A null loader is rejected because throw null raises a NullPointerException; config is
        // not checked.
        if (loader != null) {
            this.config = config;
            this.loader = loader;
        } else {
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoaderEntry)) {
            return false;
        }
        LoaderEntry other = (LoaderEntry) obj;
        Object config = this.config;
        // config is dereferenced directly, here and in hashCode, so a usable entry needs a
        // non-null config.
        boolean sameConfig = config.equals(other.config);
        if (!sameConfig) {
            return false;
        }
        Object loader = this.loader;
        Object otherLoader = other.loader;
        return ObjectsUtil.equals(loader, otherLoader);
    }

    @Override
    public final int hashCode() {
        // Combines as config hash times 31 plus loader hash; e.g. hashes 2 and 5 give 67, which
        // keeps equal entries hashing alike.
        int hcode_config = this.config.hashCode();
        hcode_config *= 31;
        int hcode_loader = this.loader.hashCode();
        hcode_config += hcode_loader;
        return hcode_config;
    }

    @Override
    public final String toString() {
        String str = "LoaderEntry(config=";
        AdConfigProvider config = this.config;
        String mid = ", loader=";
        FloorWaterfallLoader loader = this.loader;

        String res = str + config;
        res = res + mid;
        res = res + loader;

        res = res + ")";
        return res;
    }
}
