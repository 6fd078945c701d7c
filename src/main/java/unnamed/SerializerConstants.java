package unnamed;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * One shared zero-length KSerializer array, so callers that need an empty serializer array can
 * reuse it instead of allocating.
 */
public abstract class SerializerConstants {
    @NotNull
    public static final KSerializer[] EMPTY_SERIALIZER_ARRAY = new KSerializer[0];
}
