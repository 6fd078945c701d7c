/*
 * Gives a reflection view of a Java Class, with names, an instance test and equality. Names use a
 * Kotlin mapping where one exists and fall back to Java names; primitive arrays get the mapped
 * element name plus Array, and every other array gets plain Array. isInstance looks up the static
 * table first, which maps each function interface to its arity, and otherwise checks against the
 * boxed form of primitive classes. equals and hashCode both go through javaObjectType, so they
 * agree.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public final class ReflectedClass implements KType, KClassifier, KDeclarationContainer {
    public static final Map primitiveTypeIds;
    public final Class jClass;

    @Override
    public final Class getJavaClass() {
        return this.jClass;
    }

    public final String getQualifiedName() {
        Class<?> cls = this.jClass;
        cls.getClass();
        // Anonymous and local classes have no qualified name here and return null.
        if (cls.isAnonymousClass() || cls.isLocalClass()) {
            return null;
        }
        if (!cls.isArray()) {
            String kotlinClassName = ClassNames.kotlinQualifiedName(cls.getName());
            return kotlinClassName == null ? cls.getCanonicalName() : kotlinClassName;
        }
        Class<?> componentType = cls.getComponentType();
        String arrayName = null;
        // For a primitive element with a mapped name X the result is XArray; arrays of reference
        // types, or unmapped primitives, all give kotlin.Array.
        if (componentType.isPrimitive()) {
            String kotlinName = ClassNames.kotlinQualifiedName(componentType.getName());
            if (kotlinName != null) {
                arrayName = kotlinName.concat("Array");
            }
        }
        return arrayName == null ? "kotlin.Array" : arrayName;
    }

    public final String getSimpleName() {
        Class<?> cls = this.jClass;
        cls.getClass();
        if (cls.isAnonymousClass()) {
            return null;
        }

        // A local class name loses the enclosing method or constructor name and the "$" after it,
        // so run$Helper inside run gives Helper.
        if (cls.isLocalClass()) {
            String name = cls.getSimpleName();
            Method enclosingMethod = cls.getEnclosingMethod();
            if (enclosingMethod != null) {
                return StringUtils.substringAfter(name, enclosingMethod.getName() + "$", name);
            }
            Constructor enclosingConstructor = cls.getEnclosingConstructor();
            if (enclosingConstructor != null) {
                return StringUtils.substringAfter(name, enclosingConstructor.getName() + "$", name);
            }
            int index = StringUtils.indexOf(name, '$', 0, 6);
            if (index == -1) {
                return name;
            }
            // Without an enclosing member, everything after the first "$" is kept, so Outer$Inner
            // gives Inner.
            String substring = name.substring(index + 1, name.length());
            return substring;
        }

        if (!cls.isArray()) {
            String kotlinClassName = ClassNames.kotlinSimpleName(cls.getName());
            return kotlinClassName == null ? cls.getSimpleName() : kotlinClassName;
        }

        Class componentType = cls.getComponentType();
        String arrayName = null;
        if (componentType.isPrimitive()) {
            String kotlinArrayName = ClassNames.kotlinSimpleName(componentType.getName());
            if (kotlinArrayName != null) {
                arrayName = kotlinArrayName.concat("Array");
            }
        }
        return arrayName == null ? "Array" : arrayName;
    }

    public final boolean isInstance(Object obj) {
        Class<?> cls = getJavaClass();
        cls.getClass();
        Map m = primitiveTypeIds;
        m.getClass();
        Integer id = (Integer) m.get(cls);
        // For a function interface the test is by arity, so a lambda of matching arity counts as
        // an instance.
        if (id != null) {
            return AttributeValue.isFunctionOfArity(id.intValue(), obj);
        }
        // Primitive classes are swapped for their object type first, because Class.isInstance on a
        // primitive class is always false.
        return (cls.isPrimitive() ? BillingAction.javaObjectType(TypeUtils.classTypeOf(cls)) : cls).isInstance(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal exactly when the other object is a ReflectedClass and javaObjectType gives equal
        // classes for both.
        return (obj instanceof ReflectedClass) &&
                BillingAction.javaObjectType(this).equals(BillingAction.javaObjectType((KType) obj));
    }

    @Override
    public final GenericDeclaration findJavaDeclaration() {
        return getJavaClass();
    }

    @Override
    public final int hashCode() {
        // Uses the same javaObjectType value as equals, so equal objects hash alike.
        return BillingAction.javaObjectType(this).hashCode();
    }

    @Override
    public final String toString() {
        return getJavaClass().toString() + " (Kotlin reflection is not available)";
    }

    // Maps each function interface to its arity.
    static {
        // Position in this array is the arity: Action is 0, ValueTransform 1, BinaryInvoker 2,
        // InterceptFunction 3, and LambdaN is N, up to 22.
        Class[] arr = new Class[]{
                Action.class, ValueTransform.class, BinaryInvoker.class,
                InterceptFunction.class, Lambda4.class, Lambda5.class, Lambda6.class,
                Lambda7.class, Lambda8.class, Lambda9.class, Lambda10.class, Lambda11.class, Lambda12.class,
                Lambda13.class, Lambda14.class, Lambda15.class, Lambda16.class, Lambda17.class, Lambda18.class,
                Lambda19.class, Lambda20.class, Lambda21.class, Lambda22.class
        };

        Iterable iterable = (Iterable) CollectionFactory.asList(arr);
        ArrayList a = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        int i = 0;

        for (Object obj : iterable) {
            int i2 = i + 1;
            // i turns negative only after int overflow, which throws before a wrong index is
            // stored.
            if (i < 0) {
                CollectionFactory.throwIndexOverflow();
                throw null;
            }
            // Each interface is paired with its position, and the pairs become the map.
            a.add(new ActivityEvent((Class) obj, Integer.valueOf(i)));
            i = i2;
        }

        primitiveTypeIds = Maps.toMap(a);
    }

    public ReflectedClass(Class cls) {
        // Null check: a null class throws here rather than later.
        cls.getClass();
        this.jClass = cls;
    }
}
