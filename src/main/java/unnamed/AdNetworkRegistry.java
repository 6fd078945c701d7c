/*
 * Builds a fixed lookup from short network keys to adapter or vendor singleton objects. The lookup
 * is built once, when the class is first initialized, and callers read the adapters map directly.
 */
package unnamed;

import java.util.Map;

public abstract class AdNetworkRegistry {
    public static final Map adapters;

    static {
        // There are ten key-object pairs. Keys such as "inmobi[custom]" are stored exactly as
        // written, so lookups must use the identical string.
        Pair[] elements = {new Pair("admanager", GoogleAdManager.GOOGLE_AD_MANAGER), new Pair("admobnative", AdMobNative.INSTANCE), new Pair("aps", Aps.INSTANCE), new Pair("facebook", MetaConsentVendor.META), new Pair("fyber", FyberAdapter.INSTANCE), new Pair("inmobi[custom]", InMobiAdapter.INSTANCE), new Pair("ogury", OguryAdapter.INSTANCE), new Pair("pangle", PangleAdapter.INSTANCE), new Pair("verve", VerveAdapter.INSTANCE), new Pair("vungle", VungleAdapter.INSTANCE)};
        adapters = Maps.mapOf(elements);
    }
}
