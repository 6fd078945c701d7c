/*
 * Contract for building an object of the given Type from a JsonElement, with a TypedHolder2 passed
 * along.
 */
package unnamed;

import java.lang.reflect.Type;

public interface ObjectDeserializer {
    Object deserialize(JsonElement jsonElement, Type type, TypedHolder2 typedHolder2);
}
