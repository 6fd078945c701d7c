/*
 * Builds a type adapter for any type whose raw class carries AdapterAnnotation, by constructing
 * the class the annotation names and adapting that instance by what it turns out to be. create
 * does the annotation lookup and hands off to bindAdapter. bindAdapter accepts a ready adapter, a
 * factory, or a serializer/deserializer pair. Factories reached through create are cached per raw
 * type in factoryCache, so concurrent callers share one factory for that type.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

public final class AnnotationAdapterFactory implements AdapterFactory {
    /**
     * Given to serializer/deserializer wrappers built with caching on, while factory goes to those
     * built without it; both are separate instances made with the same argument.
     */
    public static final UnsupportedTypeAdapterFactory nullSafeFactory;
    public static final UnsupportedTypeAdapterFactory factory;
    public final InstanceFactory constructors;
    public final ConcurrentHashMap factoryCache;

    static {
        nullSafeFactory = new UnsupportedTypeAdapterFactory(0);
        factory = new UnsupportedTypeAdapterFactory(0);
    }

    public AnnotationAdapterFactory(InstanceFactory constructors) {
        this.constructors = constructors;
        this.factoryCache = new ConcurrentHashMap<>();
    }

    @Override
    public final JsonTypeAdapter create(final Gson gson, final TypeToken token) {
        // Returns null when the raw type has no AdapterAnnotation.
        final AdapterAnnotation adapterAnnotation = (AdapterAnnotation) token.getRawType().getAnnotation(AdapterAnnotation.class);
        if (adapterAnnotation == null) {
            return null;
        }
        return this.bindAdapter(this.constructors, gson, token, adapterAnnotation, true);
    }

    public final JsonTypeAdapter bindAdapter(final InstanceFactory instanceFactory, final Gson gson, final TypeToken token, final AdapterAnnotation adapterAnnotation, final boolean useCache) {
        // A new instance of the annotation's value class is made on every call, even when a cached
        // factory is used in its place afterwards.
        final Object instance = instanceFactory.get(TypeToken.get(adapterAnnotation.value()), true).construct();
        boolean nullSafe = adapterAnnotation.nullSafe();
        JsonTypeAdapter typeAdapter;
        if (instance instanceof JsonTypeAdapter) {
            typeAdapter = (JsonTypeAdapter) instance;
        }
        else if (instance instanceof AdapterFactory) {
            AdapterFactory putIfAbsent = (AdapterFactory) instance;
            if (useCache) {
                final Class rawType = token.getRawType();
                // putIfAbsent keeps the first factory stored for this raw type; if one was already
                // there, it replaces the fresh instance.
                final AdapterFactory adapterFactory = (AdapterFactory) this.factoryCache.putIfAbsent(rawType, putIfAbsent);
                if (adapterFactory != null) {
                    putIfAbsent = adapterFactory;
                }
            }
            typeAdapter = putIfAbsent.create(gson, token);
        }
        else {
            final boolean isSerializer = instance instanceof ValueSerializer;
            if (!isSerializer && !(instance instanceof ValueDeserializer)) {
                throw new IllegalArgumentException("Invalid attempt to bind an instance of " + instance.getClass().getName() + " as a @JsonAdapter for " + token.toString() + ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory, JsonSerializer or JsonDeserializer.");
            }
            final ValueSerializer serializer = isSerializer ? ((ValueSerializer) instance) : null;
            final ValueDeserializer deserializer = (instance instanceof ValueDeserializer) ? ((ValueDeserializer) instance) : null;
            final UnsupportedTypeAdapterFactory factory2 = useCache ? nullSafeFactory : factory;
            typeAdapter = new GsonHolder(serializer, deserializer, gson, token, factory2, nullSafe);
            // The wrapper already received nullSafe, so the flag is cleared to keep it from being
            // wrapped a second time below.
            nullSafe = false;
        }
        // A factory may return null, and that null is passed back unwrapped.
        if (typeAdapter != null && nullSafe) {
            return typeAdapter.nullSafe();
        }
        return typeAdapter;
    }
}
