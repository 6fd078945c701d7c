/*
 * Holds one shared ModuleInfo constant, CROSS_PROMO, built from a fixed name, version text,
 * privacy address and version code.
 */
package unnamed;

public final class CrossPromoModule2 extends ModuleInfo {
    public static final CrossPromoModule2 CROSS_PROMO = new CrossPromoModule2("crosspromo", "6.1.0-streamA.51-SNAPSHOT", "https://vendor.example/privacy", 485);

    public CrossPromoModule2(String name, String version, String privacyUrl, int versionCode) {
        super(name, version, privacyUrl, versionCode);
    }
}
