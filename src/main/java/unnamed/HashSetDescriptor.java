/*
 * Serial descriptor for a HashSet that hands its element descriptor to the base class and reports
 * a fixed serial name, no annotations, and neither inline nor nullable.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

import org.jetbrains.annotations.NotNull;

public final class HashSetDescriptor extends SerialDescriptorBase {
    public HashSetDescriptor(@NotNull SerialDescriptor descriptor) {
        super(descriptor, null);
        // getClass() serves as a null check here: a null descriptor throws NullPointerException.
        descriptor.getClass();
    }

    @Override
    @NotNull
    public List getAnnotations() {
        return EmptyListHolder.INSTANCE;
    }

    @Override
    @NotNull
    public String getSerialName() {
        return "kotlin.collections.HashSet";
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
