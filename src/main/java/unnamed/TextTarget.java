/*
 * Keyed target built from an AdType and a string; all its behavior comes from AbstractKeyedBase.
 */
package unnamed;

public final class TextTarget extends AbstractKeyedBase {
    public TextTarget(AdType adType, String str) {
        super(adType, str);
    }
}
