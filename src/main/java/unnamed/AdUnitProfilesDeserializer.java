/*
 * Converts an "adunit_profiles" JSON value into a map of AdUnitProfile objects. The value may be
 * an array of profile objects or an object whose members are profile objects. In the array form,
 * each element must carry non-empty string fields "sname" and "stype". Only elements whose stype
 * is "prf" are converted through the shared Gson, with sname as the key; other stypes are logged
 * and dropped. In the object form, each member name is the key. A non-object profile or a bad
 * field aborts the whole parse with ParseException.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

public final class AdUnitProfilesDeserializer implements ObjectDeserializer {
    /**
     * Returns the field's text only when it is a JSON primitive holding a String with at least one
     * character. A missing key, a nested object, a number, a boolean or "" all fall through to the
     * throw, whose message ends with the key name.
     */
    public static String getProfileString(JsonObject jsonObject, String key) {
        JsonElement element = jsonObject.get(key);
        String result = null;
        JsonPrimitive jsonPrimitive;
        if (element instanceof JsonPrimitive) {
            jsonPrimitive = (JsonPrimitive) element;
        } else {
            jsonPrimitive = null;
        }
        if (jsonPrimitive != null) {
            // The wrapped value itself must be a String, so a number such as 5 is rejected even
            // though getAsString could render it as text.
            if (!(jsonPrimitive.value instanceof String)) {
                jsonPrimitive = null;
            }
            if (jsonPrimitive != null) {
                String str = jsonPrimitive.getAsString();
                if (str != null) {
                    if (str.length() > 0) {
                        result = str;
                    }
                    if (result != null) {
                        return result;
                    }
                }
            }
        }
        throw new ParseException("adunit_profiles: profile has no valid ".concat(key), (byte) 8);
    }

    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, TypedHolder2 typedHolder2) {
        jsonElement.getClass();
        type.getClass();
        typedHolder2.getClass();
        // The context's delegate is taken to be a GsonHolder, and its Gson converts every accepted
        // profile object in both branches.
        GsonHolder gsonHolder = (GsonHolder) typedHolder2.delegate;
        if (jsonElement instanceof JsonArrayWrapper) {
            JsonArrayWrapper array = jsonElement.asJsonArray();
            ArrayList list = new ArrayList();
            ArrayList elements = array.elements;
            int size = elements.size();
            int i = 0;
            while (i < size) {
                Object item = elements.get(i);
                i++;
                JsonElement next = (JsonElement) item;
                next.getClass();
                JsonObject jsonObject;
                if (next instanceof JsonObject) {
                    jsonObject = (JsonObject) next;
                } else {
                    jsonObject = null;
                }
                if (jsonObject == null) {
                    throw new ParseException("adunit_profiles: profile is not an object", (byte) 8);
                }
                // Both fields are required, so a missing sname throws even for an stype that would
                // be skipped; sname is read before stype, so it is reported first.
                String profileName = getProfileString(jsonObject, "sname");
                String profileType = getProfileString(jsonObject, "stype");
                ActivityEvent entry;
                if (profileType.equals("prf")) {
                    Object profile = gsonHolder.gson.fromJson(jsonObject, AdConfig.Units.Profiles.AdUnitProfile.class);
                    entry = new ActivityEvent(profileName, profile);
                } else {
                    Logger2 logger = ConfigLogger.logger;
                    Level level = Level.WARNING;
                    if (logger.enabled) {
                        LogHelper.logJoined("adunit_profiles: unknown stype '", profileType, "', skipping", logger.javaLogger, level);
                    }
                    // A null entry marks a skipped profile, and the check below keeps it out of
                    // the list.
                    entry = null;
                }
                if (entry != null) {
                    list.add(entry);
                }
            }
            // Accepted entries are passed in array order to Maps.toMap, which builds the returned
            // value.
            return Maps.toMap(list);
        }
        if (!(jsonElement instanceof JsonObject)) {
            throw new ParseException("adunit_profiles: neither an array nor an object", (byte) 8);
        }
        Set set = jsonElement.asJsonObject().members.entrySet();
        // The initial capacity is computed by MapSizing from the member count, with 10 passed to
        // sizeOrDefault as the fallback.
        int capacity = MapSizing.capacityFor(CollectionUtils.sizeOrDefault(set, 10));
        // Never start below the default capacity of 16
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            JsonElement value = (JsonElement) entry.getValue();
            value.getClass();
            JsonObject jsonObject2;
            if (value instanceof JsonObject) {
                jsonObject2 = (JsonObject) value;
            } else {
                jsonObject2 = null;
            }
            if (jsonObject2 == null) {
                throw new ParseException("adunit_profiles: profile is not an object", (byte) 8);
            }
            // In the object form, the member name is the key and no sname or stype is read or
            // checked, so every member is converted as an AdUnitProfile.
            linkedHashMap.put(key, gsonHolder.gson.fromJson(jsonObject2, AdConfig.Units.Profiles.AdUnitProfile.class));
        }
        // LinkedHashMap keeps the JSON members' order in the result.
        return linkedHashMap;
    }
}
