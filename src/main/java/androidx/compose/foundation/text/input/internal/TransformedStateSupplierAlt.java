/*
 * Supplies a value chosen by the kind fixed at construction: kind 0 passes the two stored objects
 * as a TransformedTextFieldState and a CodepointTransformation to a static helper, and any other
 * kind returns an enum serializer's descriptor. When the serializer has no descriptor set, one is
 * built from the stored name.
 */
package androidx.compose.foundation.text.input.internal;

import kotlin.jvm.functions.Function0;

import serial.EnumValuesDescriptor;
import serial.EnumValuesSerializer;
import serial.GeneratedDescriptor;

public final class TransformedStateSupplierAlt implements Function0 {
    public final int kind;
    public final Object target;
    public final Object name;

    public TransformedStateSupplierAlt(int i, Object target, Object name) {
        this.kind = i;
        this.target = target;
        this.name = name;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TransformedTextFieldState.a((TransformedTextFieldState) this.target, (CodepointTransformation) this.name);
            default:
                EnumValuesSerializer serializer = (EnumValuesSerializer) this.target;
                // An override descriptor, when present, is returned as it is; otherwise a new one
                // is built on every call and is never stored back on the serializer.
                GeneratedDescriptor descriptor = serializer.overrideDescriptor;
                // Without a supplied descriptor, build one from the enum constant names.
                if (descriptor == null) {
                    Enum[] values = serializer.values;
                    // Sized by the constant count and filled in array order; for example, an enum
                    // holding RED and BLUE gives two elements named "RED" and "BLUE", each added
                    // with false.
                    descriptor = new EnumValuesDescriptor((String) this.name, values.length);
                    for (Enum value : values) {
                        descriptor.addElement(value.name(), false);
                    }
                }
                return descriptor;
        }
    }
}
