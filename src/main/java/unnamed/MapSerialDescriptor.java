/*
 * Describes a LinkedHashMap to kotlinx.serialization from the given key and value descriptors,
 * reporting itself as non-nullable, non-inline and without annotations.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

import org.jetbrains.annotations.NotNull;

public final class MapSerialDescriptor extends AbstractSerialDescriptor {

    public MapSerialDescriptor(@NotNull SerialDescriptor keyDescriptor, @NotNull SerialDescriptor valueDescriptor) {
        // The serial name is fixed, so every descriptor built here shares it whatever the key and
        // value types.
        super("kotlin.collections.LinkedHashMap", keyDescriptor, valueDescriptor, null);
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    @NotNull
    public List getAnnotations() {
        return EmptyCollections.LIST;
    }

    @Override
    public boolean isInline() {
        return false;
    }
}
