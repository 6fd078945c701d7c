/*
 * Caches one serializer result per list of types, keyed by TypeKey wrappers, in a concurrent map.
 * A lookup builds the key and returns a cached entry if present. Otherwise it runs the factory and
 * stores the outcome, failure included.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerCache2 {

    @NotNull
    final ConcurrentHashMap<List<TypeKey>, OptionalWrapper> serializers = new ConcurrentHashMap<>();

    @NotNull
    public final Object computeIfAbsent_gIAlu_s(@NotNull List<? extends TypeReference> list, @NotNull Action createSerializer) {
        list.getClass();
        createSerializer.getClass();
        // Equal type lists give equal keys, since ArrayList compares element by element through
        // TypeKey's equals.
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
        for (TypeReference type : list) {
            arrayList.add(new TypeKey(type));
        }
        ConcurrentHashMap<List<TypeKey>, OptionalWrapper> concurrentHashMap = this.serializers;
        Object obj = concurrentHashMap.get(arrayList);
        if (obj == null) {
            // A failing factory is cached as a failure instead of being thrown.
            Object created;
            try {
                created = (KSerializer) createSerializer.invoke();
            } catch (Throwable e) {
                created = new Failure(e);
            }
            OptionalWrapper optionalWrapper = new OptionalWrapper(created);
            // If another thread stored first, putIfAbsent returns that entry and this result is
            // dropped. The factory can run more than once, but all callers see the first stored
            // entry.
            obj = concurrentHashMap.putIfAbsent(arrayList, optionalWrapper);
            if (obj == null) {
                obj = optionalWrapper;
            }
        }
        // The value is either the serializer or a Failure; a cached Failure is returned again
        // without rerunning the factory.
        return ((OptionalWrapper) obj).value;
    }
}
