/*
 * Converts AdImpression objects to and from a tree object with five fields: type, impression_id,
 * provider, network and creative_id. serialize writes each enum's value string and the network's
 * name. deserialize maps those strings back by linear search and fills the gaps with defaults, so
 * an impression round-trips when its strings match known values. Unknown type or provider strings
 * are logged as warnings when ConsentLogs.LOG is enabled, then replaced by BANNER or MEDIATOR.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.logging.Level;

public final class AdJsonAdapter implements ElementSerializer, ObjectDeserializer {
    @Override
    public final TreeElement serialize(Object obj, Type type, TypedHolder2 typedHolder2) {
        AdImpression impression = (AdImpression) obj;
        // The getClass calls throw NullPointerException for a null impression, type or context
        // before anything is written.
        impression.getClass();
        type.getClass();
        typedHolder2.getClass();
        TreeObject jsonObject = new TreeObject();
        jsonObject.put("type", impression.adType.value);
        jsonObject.put("impression_id", impression.impressionId);
        AdSourceType adSourceType = impression.provider;
        String networkName = null;
        // A missing provider or network is written as an explicit null value, not left out.
        String str = adSourceType != null ? adSourceType.value : null;
        jsonObject.put("provider", str);
        AdNetwork adNetwork = impression.network;
        if (adNetwork != null) {
            networkName = adNetwork.getNetworkName();
        }
        jsonObject.put("network", networkName);
        jsonObject.put("creative_id", impression.creativeId);
        return jsonObject;
    }

    @Override
    public final Object deserialize(TreeElement jsonElement, Type type, TypedHolder2 typedHolder2) {
        // A Java null and a tree null both yield a null impression instead of an error.
        if (jsonElement == null || jsonElement instanceof TreeNull) {
            return null;
        }
        TreeObject object = jsonElement.asObject();
        String typeName = CoroutineLauncher.getString(object, "type");
        AdNetwork adNetwork = null;
        // A missing type becomes the empty string, so neither the lookup nor the warning text ever
        // sees null.
        if (typeName == null) {
            typeName = "";
        }
        AdContext2[] values = AdContext2.values();
        int length = values.length;
        int i = 0;
        AdContext2 adType = null;
        // Linear scan over values(); the first constant whose value equals the string wins.
        while (i < length) {
            AdContext2 candidate = values[i];
            if (candidate.value.equals(typeName)) {
                adType = candidate;
                break;
            }
            i++;
        }
        // An unmatched string such as "xyz" logs one warning and falls back to BANNER.
        if (adType == null) {
            Logger2 log = ConsentLogs.LOG;
            Level level = Level.WARNING;
            if (log.enabled) {
                log.logger.log(level, "Can't get AdType from string: ".concat(typeName));
            }
            adType = AdContext2.BANNER;
        }
        String impressionId = CoroutineLauncher.getString(object, "impression_id");
        if (impressionId == null) {
            impressionId = "";
        }
        String providerName = CoroutineLauncher.getString(object, "provider");
        AdSourceType adSourceType;
        // An absent or empty provider stays null with no warning; only a non-empty unknown name
        // falls back to MEDIATOR.
        if (providerName == null || providerName.length() == 0) {
            adSourceType = null;
        } else {
            Iterator it = AdSourceType.entries.iterator();
            while (true) {
                if (it.hasNext()) {
                    adSourceType = (AdSourceType) it.next();
                    if (adSourceType.value.equals(providerName)) {
                        break;
                    }
                } else {
                    adSourceType = null;
                    break;
                }
            }
            if (adSourceType == null) {
                Logger2 log = ConsentLogs.LOG;
                Level level = Level.WARNING;
                if (log.enabled) {
                    log.logger.log(level, "Can't get AdProvider from string: ".concat(providerName));
                }
                adSourceType = AdSourceType.MEDIATOR;
            }
        }
        String networkName = CoroutineLauncher.getString(object, "network");
        // The network is resolved only for a non-empty name and is null otherwise.
        if (!(networkName == null || networkName.length() == 0)) {
            adNetwork = NetworkResolver.fromName(networkName, false);
        }
        String creativeId = CoroutineLauncher.getString(object, "creative_id");
        if (creativeId == null) {
            creativeId = "";
        }
        // impression_id and creative_id default to empty strings, so only provider and network can
        // be null in the result.
        return new AdImpression(adType, impressionId, adSourceType, adNetwork, creativeId);
    }
}
