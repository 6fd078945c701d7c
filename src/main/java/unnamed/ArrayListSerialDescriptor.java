/*
 * Describes a serialized ArrayList for kotlinx.serialization: it passes the element descriptor to
 * the base class and reports a fixed serial name, no annotations, and a kind that is neither
 * inline nor nullable.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

import org.jetbrains.annotations.NotNull;

public final class ArrayListSerialDescriptor extends SerialDescriptorBase {
   public ArrayListSerialDescriptor(@NotNull SerialDescriptor descriptor) {
      super(descriptor, null);
   }

   @NotNull
   public String getSerialName() {
      return "kotlin.collections.ArrayList";
   }

   @NotNull
   public List getAnnotations() {
      return EmptyList.INSTANCE;
   }

   public boolean isInline() {
      return false;
   }

   public boolean isNullable() {
      return false;
   }
}
