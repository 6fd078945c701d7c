/*
 * A single shared AdsLogger subclass instance, created once during static initialization from two
 * fixed strings.
 */
package unnamed;

public final class RewardedLogger extends AdsLogger
{
    public static final RewardedLogger INSTANCE;
    
    static {
        INSTANCE = new RewardedLogger("EasyRewarded", "com.lorrafen.ads.rewarded");
    }
    
    public RewardedLogger(final String s, final String s2) {
        super(s, s2);
    }
}
