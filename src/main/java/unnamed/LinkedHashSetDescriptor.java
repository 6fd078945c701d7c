/*
 * Describes a LinkedHashSet for kotlinx.serialization by wrapping the element descriptor passed
 * in. It reports the serial name kotlin.collections.LinkedHashSet and no annotations, and is
 * neither inline nor nullable.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

import org.jetbrains.annotations.NotNull;

public final class LinkedHashSetDescriptor extends SerialDescriptorBase {
    public LinkedHashSetDescriptor(@NotNull SerialDescriptor descriptor) {
        super(descriptor, null);
        // getClass() throws on a null descriptor, but only after the superclass has already
        // received it.
        descriptor.getClass();
    }

    @Override
    @NotNull
    public List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    @NotNull
    public String getSerialName() {
        return "kotlin.collections.LinkedHashSet";
    }

    @Override
    public boolean isInline() {
        return false;
    }

    @Override
    public boolean isNullable() {
        return false;
    }
}
