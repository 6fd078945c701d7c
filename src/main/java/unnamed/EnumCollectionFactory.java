/*
 * Creates an empty EnumMap when kind is 0, or an empty EnumSet for any other kind, taking the enum
 * class from the first type argument of the stored type. For EnumMap<Color, String>, argument 0 is
 * Color.class, giving new EnumMap(Color.class). A raw type, or a first argument that is not a
 * plain Class such as a wildcard, goes to ReflectionErrors.reportInvalid with a message naming the
 * collection, and null is returned if that call returns.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public final class EnumCollectionFactory implements ObjectFactory {
    public final byte kind;
    public final Type type;

    public EnumCollectionFactory(Type type, byte kind) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public final Object create() {
        switch (kind) {
            case 0:
                Type type = this.type;
                if (!(type instanceof ParameterizedType)) {
                    ReflectionErrors.reportInvalid(type, "Invalid EnumMap type: ");
                    return null;
                }
                Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (type2 instanceof Class) {
                    return new EnumMap((Class) type2);
                }
                ReflectionErrors.reportInvalid(type, "Invalid EnumMap type: ");
                return null;
            default:
                Type type3 = this.type;
                if (!(type3 instanceof ParameterizedType)) {
                    ReflectionErrors.reportInvalid(type3, "Invalid EnumSet type: ");
                    return null;
                }
                Type type4 = ((ParameterizedType) type3).getActualTypeArguments()[0];
                if (type4 instanceof Class) {
                    return EnumSet.noneOf((Class) type4);
                }
                ReflectionErrors.reportInvalid(type3, "Invalid EnumSet type: ");
                return null;
        }
    }
}
