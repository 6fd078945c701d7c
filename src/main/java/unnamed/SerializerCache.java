/*
 * Memoizes serializers per Java class: get computes one with the compute function on the first
 * request and returns the stored one afterwards. isStored reports whether a class already has an
 * entry.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SerializerCache implements SerializerSource {
    @NotNull
    private final ValueTransform compute;
    /**
     * Wrapping in SerializerHolder lets a null serializer be cached, which ConcurrentHashMap would
     * reject as a bare value.
     */
    @NotNull
    private final ConcurrentHashMap<Class<?>, SerializerHolder> cache;

    public SerializerCache(@NotNull ValueTransform compute) {
        compute.getClass();
        this.compute = compute;
        this.cache = new ConcurrentHashMap<>();
    }

    @Override
    @Nullable
    public KSerializer get(@NotNull final ClassReference key) {
        key.getClass();
        final ConcurrentHashMap<Class<?>, SerializerHolder> cache = this.cache;
        final Class<?> javaClass = BillingAction.toJavaClass(key);
        SerializerHolder serializerHolder;
        if ((serializerHolder = cache.get(javaClass)) == null) {
            final SerializerHolder newValue = new SerializerHolder((KSerializer) this.compute.invoke(key));
            // Two threads may both compute on a miss; putIfAbsent keeps the first stored holder,
            // and both callers return it.
            final SerializerHolder putIfAbsent = cache.putIfAbsent(javaClass, newValue);
            if (putIfAbsent != null) {
                serializerHolder = putIfAbsent;
            }
            else {
                serializerHolder = newValue;
            }
        }
        return serializerHolder.serializer;
    }

    @Override
    public boolean isStored(@NotNull final ClassReference key) {
        key.getClass();
        return this.cache.containsKey(BillingAction.toJavaClass(key));
    }
}
