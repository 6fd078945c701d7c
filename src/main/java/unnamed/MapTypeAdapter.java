/*
 * Gson type adapter that reads and writes Map values, delegating each key and each value to its
 * own adapter and creating the map through InstanceConstructor. Maps are written as a JSON object
 * when keys can be names. They are written as an array of [key, value] pairs when
 * config.complexKeys is on and some key serializes to an array or object. read accepts either
 * shape.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapTypeAdapter extends ValueAdapter {
    public final MapAdapterFactory config;
    public final WrappedAdapter keyAdapter;
    public final WrappedAdapter valueAdapter;
    public final InstanceConstructor constructor;

    public MapTypeAdapter(MapAdapterFactory mapAdapterFactory, WrappedAdapter keys, WrappedAdapter values, InstanceConstructor instanceConstructor) {
        this.config = mapAdapterFactory;
        this.keyAdapter = keys;
        this.valueAdapter = values;
        this.constructor = instanceConstructor;
    }

    /**
     * A JSON null gives null. An array is read as a list of two-element [key, value] arrays, and
     * an object as name-value members. In both shapes a key seen a second time throws
     * JsonSyntaxError; for example, {"a":1,"a":2} fails on the second "a".
     */
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        JsonToken peek = jsonReader.peek();
        JsonToken jsonToken = JsonToken.NULL;
        if (peek == jsonToken) {
            jsonReader.nextNull();
            return null;
        }
        Map map = (Map) this.constructor.construct();
        if (peek == JsonToken.BEGIN_ARRAY) {
            jsonReader.beginArray();
            while (jsonReader.hasNext()) {
                jsonReader.beginArray();
                // Reads through delegate directly, so each entry must be exactly a key followed by
                // a value before endArray.
                Object key = this.keyAdapter.delegate.read(jsonReader);
                if (map.put(key, this.valueAdapter.delegate.read(jsonReader)) != null) {
                    throw new JsonSyntaxError("duplicate key: " + String.valueOf(key), (byte) 8);
                }
                jsonReader.endArray();
            }
            jsonReader.endArray();
        } else {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                // Turns the pending property name into a value token, so the key adapter reads it
                // as it would any string or number; for example, the name "7" for an Integer key.
                ReaderAccess.INSTANCE.promoteNameToValue(jsonReader);
                Object key2 = this.keyAdapter.delegate.read(jsonReader);
                if (map.put(key2, this.valueAdapter.delegate.read(jsonReader)) != null) {
                    throw new JsonSyntaxError("duplicate key: " + String.valueOf(key2), (byte) 8);
                }
            }
            jsonReader.endObject();
        }
        return map;
    }

    /**
     * A null map writes a JSON null. Without complexKeys each key becomes String.valueOf(key), so
     * {1 -> "a"} is written as {"1":"a"} and a null key as the name "null".
     */
    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Map map = (Map) obj;
        if (map == null) {
            jsonWriter.nullValue();
        } else if (!this.config.complexKeys) {
            jsonWriter.beginObject();
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                jsonWriter.name(String.valueOf(entry.getKey()));
                this.valueAdapter.write(jsonWriter, entry.getValue());
            }
            jsonWriter.endObject();
        } else {
            // Keys are first serialized to trees and values are kept in a parallel list, so index
            // i in both lists is the same entry. z records whether any key tree is an array or
            // object.
            ArrayList arrayList = new ArrayList(map.size());
            ArrayList arrayList2 = new ArrayList(map.size());
            int i = 0;
            boolean z = false;
            for (Map.Entry entry2 : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry2.getKey();
                TreeElement jsonElement;
                try {
                    // Serializes the key into an in-memory tree; an IOException here is rethrown
                    // as the unchecked JsonIoError.
                    TreeWriter treeWriter = new TreeWriter();
                    this.keyAdapter.write(treeWriter, key);
                    jsonElement = treeWriter.get();
                } catch (IOException e) {
                    throw new JsonIoError(e, (byte) 8);
                }
                arrayList.add(jsonElement);
                arrayList2.add(entry2.getValue());
                jsonElement.getClass();
                if ((jsonElement instanceof TreeArray) || (jsonElement instanceof TreeObject)) {
                    z = true;
                }
            }
            // One structured key forces the array form for the whole map; for example, a key that
            // is the list [1,2] mapped to "a" gives [[[1,2],"a"]].
            if (z) {
                jsonWriter.beginArray();
                int size = arrayList.size();
                // i starts at 0 and is shared with the object loop below; only one of the two
                // loops runs.
                while (i < size) {
                    jsonWriter.beginArray();
                    TreeElement jsonElement2 = (TreeElement) arrayList.get(i);
                    StandardAdapters.ELEMENT.getClass();
                    ElementWriter.write(jsonElement2, jsonWriter);
                    this.valueAdapter.write(jsonWriter, arrayList2.get(i));
                    jsonWriter.endArray();
                    i++;
                }
                jsonWriter.endArray();
                return;
            }
            // Every key tree here is a primitive or null. Numbers, booleans and strings become
            // names by their string form, so the key true gives the name "true", and a null key
            // tree gives "null".
            jsonWriter.beginObject();
            int size2 = arrayList.size();
            while (i < size2) {
                TreeElement jsonElement3 = (TreeElement) arrayList.get(i);
                jsonElement3.getClass();
                String valueOf;
                if (jsonElement3 instanceof TreePrimitive) {
                    TreePrimitive asJsonPrimitive = jsonElement3.asPrimitive();
                    Serializable serializable = asJsonPrimitive.value;
                    if (serializable instanceof Number) {
                        valueOf = String.valueOf(asJsonPrimitive.asNumber());
                    } else if (serializable instanceof Boolean) {
                        valueOf = Boolean.toString(asJsonPrimitive.asBoolean());
                    } else if (serializable instanceof String) {
                        valueOf = asJsonPrimitive.asString();
                    } else {
                        MultiTypeDispatcher.unreachable();
                        return;
                    }
                } else if (jsonElement3 instanceof TreeNull) {
                    valueOf = "null";
                } else {
                    MultiTypeDispatcher.unreachable();
                    return;
                }
                jsonWriter.name(valueOf);
                this.valueAdapter.write(jsonWriter, arrayList2.get(i));
                i++;
            }
            jsonWriter.endObject();
        }
    }
}
