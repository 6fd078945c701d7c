/*
 * Converts a "networks" JSON value into a list of ConfigEntry objects. It accepts an array of
 * objects, an object mapping names to objects, or JSON null, which yields an empty result. Each
 * object's stype looks up a class in NetworkRegistry.networks, and the context's Gson deserializes
 * the object into that class. Unknown stypes are logged and dropped, while a non-object element or
 * any other JSON kind aborts the whole parse with ConfigParseException code 8.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

public final class NetworkListDeserializer implements ObjectDeserializer {
    @Override
    public final Object deserialize(JsonElementWrapper json, Type type, TypedHolder2 context) {
        Object networkList;
        // These calls throw NullPointerException at once if any argument is null.
        json.getClass();
        type.getClass();
        context.getClass();
        if (json instanceof JsonArrayWrapper) {
            JsonArrayWrapper jsonArray = json.asJsonArray();
            ArrayList arrayList2 = new ArrayList(CollectionUtils.capacityFor(jsonArray, 10));
            networkList = arrayList2;
            Iterator iterator = jsonArray.elements.iterator();
            while (iterator.hasNext()) {
                JsonElementWrapper jsonElement = (JsonElementWrapper) iterator.next();
                JsonObjectWrapper jsonObject = jsonElement instanceof JsonObjectWrapper ? (JsonObjectWrapper) jsonElement : null;
                // A single element that is not a JSON object fails the whole array; no partial
                // list is returned.
                if (jsonObject == null) {
                    throw new ConfigParseException("networks: element is not an object: " + jsonElement, (byte) 8);
                }
                arrayList2.add(jsonObject);
            }
        } else if (json instanceof JsonObjectWrapper) {
            Set entrySet = json.asJsonObject().members.entrySet();
            ArrayList arrayList4 = new ArrayList(CollectionUtils.capacityFor(entrySet, 10));
            networkList = arrayList4;
            Iterator it = entrySet.iterator();
            while (it.hasNext()) {
                // The set's iterator is cast to TreeMapIterator, so entries come in that map's
                // iteration order.
                Map.Entry entry = ((TreeMapIterator) it).nextEntry();
                String str = (String) entry.getKey();
                JsonElementWrapper jsonElement2 = (JsonElementWrapper) entry.getValue();
                JsonObjectWrapper jsonObject2 = jsonElement2 instanceof JsonObjectWrapper ? (JsonObjectWrapper) jsonElement2 : null;
                if (jsonObject2 == null) {
                    throw new ConfigParseException(StringFormatter.format("networks: '", str, "' is not an object"), (byte) 8);
                }
                // The key names the network and serves as both its sname and stype.
                jsonObject2.addProperty("sname", str);
                jsonObject2.addProperty("stype", str);
                arrayList4.add(jsonObject2);
            }
        } else if (json instanceof JsonNullWrapper) {
            // JSON null goes through the loop below without entries, so the result is an empty
            // list.
            networkList = EmptyCollection.instance;
        } else {
            throw new ConfigParseException("networks: neither an array nor an object", (byte) 8);
        }
        ArrayList arrayList5 = new ArrayList();
        for (JsonObjectWrapper jsonObject3 : (Iterable<JsonObjectWrapper>) networkList) {
            NetworkRegistry.getSectionValue(jsonObject3, "sname");
            String sectionValue2 = NetworkRegistry.getSectionValue(jsonObject3, "stype");
            // Example: {"foo": {...}} gets stype "foo"; if the registry maps "foo" to a class,
            // Gson builds that class, otherwise the warning "networks: unknown stype 'foo',
            // skipping" is logged.
            Class cls = (Class) NetworkRegistry.networks.get(sectionValue2);
            ConfigEntry configEntry;
            if (cls == null) {
                Logger2 logger2 = ConfigLogger.logger;
                Level level = Level.WARNING;
                // The warning text is built only when the logger is enabled.
                if (logger2.isEnabled) {
                    LogHelper.logConcat("networks: unknown stype '", sectionValue2, "', skipping", logger2.delegate, level);
                }
                configEntry = null;
            } else {
                // context.delegate must be a GsonHolder, and the result must cast to ConfigEntry.
                configEntry = (ConfigEntry) ((GsonHolder) context.delegate).gson.fromJson((JsonElementWrapper) jsonObject3, (Type) cls);
            }
            // A null result from Gson is dropped the same way as an unknown stype.
            if (configEntry != null) {
                arrayList5.add(configEntry);
            }
        }
        // A new list is returned, keeping the input order of the entries that survived.
        return arrayList5;
    }
}
