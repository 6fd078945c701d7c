/*
 * Singleton Logger2 named CrossPromoModule. The constructor passes only the tag to the superclass.
 */
package unnamed;

public final class CrossPromoModule extends Logger2 {
    public static final CrossPromoModule INSTANCE = new CrossPromoModule(
            "CrossPromoModule",
            "com.lorrafen.crosspromo");

    public CrossPromoModule(String tag, String loggerName) {
        super(tag);
    }
}
