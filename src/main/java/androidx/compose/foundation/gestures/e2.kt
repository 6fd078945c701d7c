/*
 * Single-argument function selected by b. For 0 it forwards the captured State and an Offset to a
 * scroll helper. Otherwise it fills a class descriptor builder for the captured polymorphic
 * serializer.
 */
package androidx.compose.foundation.gestures

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
public class e2(
  @JvmField public val c: Any,
  @JvmField public val b: Int,
) : (Any?) -> Any? {
  public override fun invoke(value: Any?): Any? {
    when (this.b) {
      0 -> return Scrollable2DStateKt.a((this.c as State<*>), (value as Offset))
      else -> {
        val serializer: PolymorphicSerializer<*> = this.c as PolymorphicSerializer<*>
        val builder: ClassSerialDescriptorBuilder = value as ClassSerialDescriptorBuilder
        // Element order fixes the indices, so the type name is element 0 and the value is element
        // 1.
        builder.element("type", String.serializer().descriptor)
        // The name embeds the base class simple name, so a base class Shape gives
        // Polymorphic<Shape>. The kind is contextual because the concrete serializer is only
        // chosen at runtime.
        builder.element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">", SerialKind.CONTEXTUAL))
        builder.annotations = serializer._annotations
        return Unit
      }
    }
  }
}
