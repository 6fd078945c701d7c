/*
 * Turns a network name reported by mediation into an AdNetwork singleton. mapNetwork lowercases
 * the name, drops every character that jn9.p flags, and looks the result up in the static
 * networkNames table. Names not in the table are passed to AdNetworkFactory.fromName instead. When
 * the ad logger is enabled, each call logs the raw name, the filtered name and the chosen network
 * at FINE level. The table is built once at class load and only read afterwards.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;

public abstract class AdNetworkMapper {
    /**
     * Keys are lowercase aliases, and several map to the same instance: 'fyber', 'dtexchange' and
     * 'inneractive' all give DtExchangeNetwork.INSTANCE. The _prebid, _postbid and _custom
     * variants have separate entries.
     */
    public static final Map networkNames = xg5.b0(new kk6[]{
            new kk6("fyber", DtExchangeNetwork.INSTANCE),
            new kk6("dtexchange", DtExchangeNetwork.INSTANCE),
            new kk6("digitalturbine_custom", DtExchangeCustomNetwork.INSTANCE),
            new kk6("inneractive", DtExchangeNetwork.INSTANCE),
            new kk6("inneractive_prebid", DtExchangePrebidNetwork.INSTANCE),
            new kk6("inneractive_postbid", DtExchangePostbidNetwork.INSTANCE),
            new kk6("ironsource_custom", IronSourceCustomNetwork.INSTANCE),
            new kk6("googleadmob", AdMobNetwork.INSTANCE),
            new kk6("admob_bidding", AdMobNetwork.INSTANCE),
            new kk6("googleadmobnative", AdMobNativeNetwork.INSTANCE),
            new kk6("ogury-presage", OguryNetwork.INSTANCE),
            new kk6("ogurypresage", OguryNetwork.INSTANCE),
            new kk6("tiktok", TikTokNetwork.INSTANCE),
            new kk6("tiktok_custom", TikTokCustomNetwork.INSTANCE),
            new kk6("pubnative", PubnativeNetwork.INSTANCE),
            new kk6("pubnative_prebid", PubnativePrebidNetwork.INSTANCE),
            new kk6("pubnative_postbid", PubnativePostbidNetwork.INSTANCE),
            new kk6("pubnative_custom", PubnativeCustomNetwork.INSTANCE),
            new kk6("vervehybidsdkwaterfallmediation", PubnativeCustomNetwork.INSTANCE),
            new kk6("amazon_marketplace_network", AmazonNetwork.INSTANCE),
            new kk6("amazonadmarketplace", AmazonNetwork.INSTANCE),
            new kk6("amazonpublisherservices", AmazonNetwork.INSTANCE),
            new kk6("customevent", AmazonNetwork.INSTANCE),
            new kk6("facebook", FacebookNetwork.INSTANCE),
            new kk6("facebooknative", FacebookNativeNetwork.INSTANCE),
            new kk6("googleadmanager", GoogleAdManagerNetwork.INSTANCE),
            new kk6("liftoffmonetize", LiftoffNetwork.INSTANCE),
            new kk6("vungle", LiftoffNetwork.INSTANCE),
            new kk6("vungle_custom", LiftoffCustomNetwork.INSTANCE),
            new kk6("smaatonative", SmaatoNativeNetwork.INSTANCE),
            new kk6("liftoffmonetizenative", LiftoffNativeNetwork.INSTANCE),
            new kk6("googleadmanagernative", GoogleAdManagerNativeNetwork.INSTANCE),
            new kk6("bigo_custom", BigoCustomNetwork.INSTANCE),
            new kk6("bigoadsnative", BigoNativeNetwork.INSTANCE),
            new kk6("moloconative", MolocoNativeNetwork.INSTANCE),
            new kk6("zmaticoo", ZMaticooNetwork.INSTANCE),
            new kk6("miniclip", InHouseNetwork.INSTANCE),
            new kk6("miniclip_custom", InHouseCustomNetwork.INSTANCE)
    });

    public static AdNetwork mapNetwork(String maxName) {
        // Locale.ROOT keeps lowercasing independent of the device locale, so table keys match the
        // same way everywhere; a null maxName throws NullPointerException here.
        String lowerName = maxName.toLowerCase(Locale.ROOT);
        // Keep only the characters the filter does not reject.
        StringBuilder builder = new StringBuilder();
        int length = lowerName.length();
        for (int i = 0; i < length; i++) {
            char c = lowerName.charAt(i);
            if (!jn9.p(c)) {
                builder.append(c);
            }
        }
        String trimmedName = builder.toString();
        // If the filter keeps every character, 'GoogleAdMob' becomes 'googleadmob' and resolves to
        // AdMobNetwork.INSTANCE here.
        AdNetwork result = (AdNetwork) networkNames.get(trimmedName);
        // Only a table miss reaches the factory, which receives the filtered name and false.
        if (result == null) {
            result = AdNetworkFactory.fromName(trimmedName, false);
        }
        Logger2 logWrapper = ConfigLoggers.adLogger;
        // Checking enabled first skips building the message string when FINE logging is off.
        if (logWrapper.enabled) {
            logWrapper.logger.log(Level.FINE,
                    StringConcat.builderOf("[MaxAdNetworkMapper] maxName = ", maxName, "; trimmedName = ", trimmedName, "; result = ").append(result)
                    .toString());
        }
        return result;
    }
}
