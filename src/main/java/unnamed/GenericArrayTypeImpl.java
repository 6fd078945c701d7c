/*
 * Wraps one component type as a generic array type. Its string form is the component's string from
 * BillingAction.typeToString followed by "[]", its hash is the component's hash, and equality with
 * any GenericArrayType is decided by BillingAction.typesEqual.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType {

    public final Type componentType;

    public Type getGenericComponentType() {
        return this.componentType;
    }

    public GenericArrayTypeImpl(Type componentType) {
        this.componentType = componentType;
    }

    public String toString() {
        return BillingAction.typeToString(componentType) + "[]";
    }

    public int hashCode() {
        return this.componentType.hashCode();
    }

    public boolean equals(Object other) {
        return other instanceof GenericArrayType && BillingAction.typesEqual((GenericArrayType)this, (GenericArrayType)other);
    }
}
