/*
 * Turns an ad-mediation waterfall result into a WaterfallEntry: one WaterfallNetworkEntry per
 * network response, tagged with the caller's identifier, context and optional string. The loaded
 * ad's revenue sets one CPM that every entry shares. Network names are normalised through
 * AdNetworkMapper before the entries are built. A null waterfall or a null response list yields an
 * entry holding EmptyList.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxNetworkResponseInfo;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class AdWaterfallMapper {

    public static WaterfallEntry createWaterfallReport(MaxAdWaterfallInfo waterfallInfo, AdIdentifier2 adIdentifier2, AdContext2 adContext2, String str, int defaultsMask) {
        boolean z;
        List list;
        String str2;
        // bit 2 of the defaults mask means the caller left the last argument out
        if ((defaultsMask & 4) != 0) {
            str = null;
        }
        MaxAd loadedAd = null;
        if (waterfallInfo != null) {
            loadedAd = waterfallInfo.getLoadedAd();
        }
        // Revenue is scaled by 1000 to give a per-thousand price, e.g. revenue 0.0025 gives cpm
        // 2.5. With no loaded ad it is 0.0, and the same value goes on every network entry, not
        // only on the one that loaded.
        double cpm = loadedAd != null ? loadedAd.getRevenue() * 1000 : 0.0d;
        if (loadedAd != null) {
            z = true;
        } else {
            z = false;
        }
        List<MaxNetworkResponseInfo> networkResponses;
        if (waterfallInfo != null && (networkResponses = waterfallInfo.getNetworkResponses()) != null) {
            List arrayList = new ArrayList();
            for (MaxNetworkResponseInfo responseInfo : networkResponses) {
                // Once an ad has loaded, networks the waterfall never tried
                // (AD_LOAD_NOT_ATTEMPTED) are dropped; with no loaded ad every response is kept.
                if (!z || responseInfo.getAdLoadState() != MaxNetworkResponseInfo.AdLoadState.AD_LOAD_NOT_ATTEMPTED) {
                    arrayList.add(responseInfo);
                }
            }
            List<MaxNetworkResponseInfo> list4 = arrayList;
            ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(list4, 10));
            for (MaxNetworkResponseInfo responseInfo2 : list4) {
                String name = responseInfo2.getMediatedNetwork().getName();
                // An empty mediated-network name falls back to the credentials' network_name, then
                // to an empty string, so name is never null from here on.
                if (name.length() == 0) {
                    name = responseInfo2.getCredentials().getString("network_name");
                    if (name == null) {
                        name = "";
                    }
                }
                AdNetwork mapNetwork = AdNetworkMapper.mapNetwork(name);
                // UNKNOWN counts as no match, so the raw name is kept; a known network replaces it
                // with its canonical name unless that name is null.
                if (Intrinsics.areEqual(mapNetwork, NetworkConstants.UNKNOWN)) {
                    mapNetwork = null;
                }
                if (!(mapNetwork == null || (str2 = mapNetwork.getNetworkName()) == null)) {
                    name = str2;
                }
                String string = responseInfo2.getCredentials().getString("placement_id");
                if (string == null) {
                    string = "";
                }
                boolean z2 = false;
                // Only AD_LOADED marks the entry as loaded; failed and other states give false.
                if (responseInfo2.getAdLoadState() == MaxNetworkResponseInfo.AdLoadState.AD_LOADED) {
                    z2 = true;
                }
                long latencyMillis = responseInfo2.getLatencyMillis();
                arrayList2.add(new WaterfallNetworkEntry(name, string, cpm, z2, latencyMillis));
            }
            list = arrayList2;
        } else {
            list = EmptyList.INSTANCE;
        }
        return new WaterfallEntry(adIdentifier2, adContext2, str, list);
    }
}
