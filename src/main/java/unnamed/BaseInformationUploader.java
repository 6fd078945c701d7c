/*
 * Base for uploaders that build information about an ad result and send it to the AdSurge SDK.
 * Subclasses supply buildInformation, and prepareInformation returns null unless overridden.
 * uploadInformation2 expects the helper's target to be a Bundle and forwards its non-null entries
 * as a map.
 */
package unnamed;

import android.os.Bundle;

import com.adsurge.adn.managers.AdSurgeAdSdk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class BaseInformationUploader {
    public boolean enabled;

    public MediaTrackHelper prepareInformation(AdContext2 ctx, AdResult2 result, String str) {
        // str must be non-null; getClass throws NullPointerException otherwise.
        str.getClass();
        return null;
    }

    public abstract MediaTrackHelper buildInformation(AdContext2 ctx, AdResult2 result, String str);

    public void uploadInformation2(MediaTrackHelper mediaTrackHelper) {
        // The cast throws ClassCastException if the target is not a Bundle.
        Bundle information = (Bundle) mediaTrackHelper.target;
        Set<String> keys = information.keySet();
        ArrayList keyList = new ArrayList<>();
        Iterator<String> it = keys.iterator();
        while (it.hasNext()) {
            String key = it.next();
            Object value = information.get(key);
            // Keys whose value is null are dropped, so they never reach the uploaded map.
            ActivityEvent mappedEntry = value != null ? new ActivityEvent(key, value) : null;
            if (mappedEntry != null) {
                keyList.add(mappedEntry);
            }
        }
        Map<String, Object> map = PairMaps.toMap(keyList);
        AdSurgeAdSdk.getInstance().uploadInformation(map);
    }
}
