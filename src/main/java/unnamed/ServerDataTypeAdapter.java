/*
 * Deserializes a JSON object into a ServerDataType. The whole object is first bound to
 * ModuleTriggersConfigDto through the context's Gson. Then each member whose key starts with "p_"
 * and whose value is an array may be collected as a typed list. An array is kept only when it is
 * non-empty and every element has the same CoroutineLauncher.typeOf type as the first, and it
 * becomes a list of Integers, Doubles or Strings. These lists go into an insertion-ordered map,
 * which is passed on as null when no member qualified.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ServerDataTypeAdapter implements ObjectDeserializer {
    @Override
    public final Object deserialize(JsonValue jsonElement, Type type, DeserializerContext typedHolder) {
        typedHolder.getClass();
        // A null element skips all of this and ends in the JsonParseError at the bottom.
        if (jsonElement != null) {
            JsonFields jsonObject = jsonElement.asObject();
            // The DTO is bound from the full object, p_ members included, and the same object is
            // then walked member by member below.
            Object obj2 = ((GsonHolder) typedHolder.owner).gson.fromJson((JsonValue) jsonObject, (Type) TriggersConfigDtos.ModuleTriggersConfigDto.class);
            obj2.getClass();
            TriggersConfigDtos.ModuleTriggersConfigDto configDto = (TriggersConfigDtos.ModuleTriggersConfigDto) obj2;
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            // Members are visited in the object's own entry order, and the LinkedHashMap keeps
            // that order.
            Iterator it = ((LinkedEntrySet) jsonObject.members.entrySet()).iterator();
            while (true) {
                LinkedEntryIterator entryIterator = (LinkedEntryIterator) it;
                Object obj = null;
                if (!entryIterator.hasNext()) {
                    break;
                }
                EntryHolder entryHolder = (EntryHolder) it;
                Map.Entry entry = entryHolder.nextEntry();
                String str = (String) entry.getKey();
                JsonValue jsonElement2 = (JsonValue) entry.getValue();
                str.getClass();
                if (StringMatching.startsWith(str, "p_", false)) {
                    jsonElement2.getClass();
                    // A non-array value under a p_ key is skipped, so that key does not appear in
                    // the map.
                    if (jsonElement2 instanceof JsonItems) {
                        JsonItems jsonArray = jsonElement2.asArray().asArray();
                        ArrayList arrayList = jsonArray.elements;
                        // Breaking out of this labeled block leaves obj null, and the null check
                        // after it then drops the key.
                        collect: {
                            if (arrayList.isEmpty()) {
                                // An empty array yields EmptyValues.INSTANCE, which is later cast
                                // to Collection and kept only if it is non-empty.
                                obj = EmptyValues.INSTANCE;
                            } else {
                                JsonValue firstElem = (JsonValue) arrayList.get(0);
                                firstElem.getClass();
                                JsonValueType valueType = CoroutineLauncher.typeOf(firstElem);
                                // A null type for the first element leaves obj null, so the key is
                                // dropped.
                                if (valueType != null) {
                                    // the list is only kept when every element has the first element's type
                                    if (!((Object) jsonArray instanceof Collection) || !((Collection) (Object) jsonArray).isEmpty()) {
                                        int size = arrayList.size();
                                        for (int i = 0; i < size; i++) {
                                            JsonValue jsonElement3 = (JsonValue) arrayList.get(i);
                                            jsonElement3.getClass();
                                            // A single mismatch abandons the whole array: if the
                                            // third element's type differs from the first's, none
                                            // of the elements is kept.
                                            if (CoroutineLauncher.typeOf(jsonElement3) != valueType) {
                                                break collect;
                                            }
                                        }
                                    }
                                    // The type's ordinal chooses the conversion: 0 gives Integers
                                    // via asInt, 1 gives Doubles via asDouble, and 2 gives Strings
                                    // via asString. Any other ordinal calls a helper and makes
                                    // deserialize return null for the whole object.
                                    int ordinal = valueType.ordinal();
                                    if (ordinal == 0) {
                                        ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeHint(jsonArray, 10));
                                        Iterator it3 = arrayList.iterator();
                                        while (it3.hasNext()) {
                                            Object next = it3.next();
                                            arrayList2.add(Integer.valueOf(((JsonValue) next).asInt()));
                                        }
                                        obj = arrayList2;
                                    } else if (ordinal == 1) {
                                        ArrayList arrayList3 = new ArrayList(CollectionUtils.sizeHint(jsonArray, 10));
                                        Iterator it4 = arrayList.iterator();
                                        while (it4.hasNext()) {
                                            Object next2 = it4.next();
                                            arrayList3.add(Double.valueOf(((JsonValue) next2).asDouble()));
                                        }
                                        obj = arrayList3;
                                    } else if (ordinal != 2) {
                                        io.bidmachine.g.a();
                                        return null;
                                    } else {
                                        ArrayList arrayList4 = new ArrayList(CollectionUtils.sizeHint(jsonArray, 10));
                                        Iterator it5 = arrayList.iterator();
                                        while (it5.hasNext()) {
                                            Object next3 = it5.next();
                                            arrayList4.add(((JsonValue) next3).asString());
                                        }
                                        obj = arrayList4;
                                    }
                                }
                            }
                        }
                        Collection collection2 = (Collection) obj;
                        // Only non-null, non-empty collections are stored, so a p_ key reaches the
                        // map only with at least one converted value.
                        if (collection2 != null && !collection2.isEmpty()) {
                            linkedHashMap.put(str, obj);
                        }
                    }
                }
            }
            // When no p_ array qualified, ServerDataType receives null rather than an empty map.
            if (linkedHashMap.isEmpty()) {
                linkedHashMap = null;
            }
            return new ServerDataType(configDto, linkedHashMap);
        }
        throw new JsonParseError("Expected a JsonObject for TriggersConfigDto", (byte) 8);
    }
}
