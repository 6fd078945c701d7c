package unnamed;

import java.lang.reflect.Type;

/**
 * Interface for converting objects to Json elements.
 */
public interface ElementSerializer {

    /**
     * Converts the specified object to a Json element.
     *
     * @param src        The object that needs to be converted to Json.
     * @param typeOfSrc  The type of the source object.
     * @param context    The context passed along with the conversion.
     * @return a JsonElement corresponding to the specified object.
     */
     public JsonElement serialize(Object src, Type typeOfSrc,
    TypedHolder2 context);
}
