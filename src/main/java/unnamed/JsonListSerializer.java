/*
 * Gson serializer that turns an ItemCollection into a JSON array. Each element of items is
 * serialized as a CollectionItem through a Gson built lazily via SynchronizedLazy on first use.
 * serialize ignores the declared type and context it receives.
 */
package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class JsonListSerializer implements ElementSerializer, AdCallbacksProvider {

    public final AdCallbacks context;
    public final SynchronizedLazy gsonLazy;

    public JsonListSerializer(AdCallbacks context) {
        this.context = context;
        this.gsonLazy = new SynchronizedLazy(new IndexedSupplier(this, (byte) 21));
    }

    @Override
    public AdCallbacks getContext() {
        throw null;
    }

    @Override
    public JsonTreeNode serialize(Object src, Type typeOfSrc, TypedHolder2 context) {
        return serializeList((ItemCollection) src);
    }

    private JsonTreeNode serializeList(ItemCollection list) {
        final JsonArrayWrapper array = new JsonArrayWrapper();
        final ArrayList items = list.items;
        for (final Object item : items) {
            // Passing the fixed CollectionItem type makes Gson use that type's adapter whatever
            // the element's runtime class is.
            array.add(getGson().toJsonTree((CollectionItem) item, CollectionItem.class));
        }
        return array;
    }

    private Gson getGson() {
        return (Gson) gsonLazy.getValue();
    }
}
