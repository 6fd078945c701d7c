/*
 * Defines a static attribute key named "EngineCapabilities" typed as a Map, with a generic
 * description built from ComponentAccess and Object when that resolves. The class initializer then
 * runs InitTask through InitCode, only after CAPABILITIES has been assigned.
 */
package unnamed;

import java.util.Map;

public abstract class EngineCapabilitiesHolder {
    public static final TypedAttributeKey CAPABILITIES;

    static {
        ClassReference mapClass = Reflections.classReference(Map.class);
        TypeReference mapType = null;
        // The full generic type is best-effort; on failure only the raw class is kept.
        try {
            mapType = Reflections.resolveType(Reflections.pairTypeOf(TypeProjections.project(Reflections.typeOfWith(ComponentAccess.class, TypeModifier.STANDARD)), TypeProjections.project(Reflections.typeOf(Object.class))));
        } catch (Throwable e) {}
        // mapType stays null here if resolution threw, leaving only the raw Map class in the
        // descriptor.
        TypeDescriptor descriptor = new TypeDescriptor(mapClass, mapType);
        CAPABILITIES = new TypedAttributeKey("EngineCapabilities", descriptor);
        InitCode.run(InitTask.INSTANCE);
    }
}
