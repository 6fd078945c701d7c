/*
 * Parses stored JSON text into a test-to-group map. Text that is not a JSON object yields an empty
 * map and, when the A/B test log is enabled, a warning that includes the text.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads stored A/B groups ({"test": "group"}); unreadable text gives no groups. */
public final class GroupsParser {
    private GroupsParser() {
    }

    public static Map<String, String> parse(String text) {
        // Insertion-ordered, so groups follow the order the key iterator yields.
        LinkedHashMap<String, String> groups = new LinkedHashMap<>();
        try {
            JSONObject json = new JSONObject(text);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                groups.put(key, json.getString(key));
            }
        } catch (JSONException e) {
            Logger2 log = AbTestLog.log;
            if (log.enabled) {
                log.logger.warning("Stored ab groups can't be read: " + text);
            }
        }
        return groups;
    }
}
