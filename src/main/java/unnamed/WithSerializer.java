package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlinx.serialization.KSerializer;

/**
 * Names the serializer class to use for the annotated element.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface WithSerializer {

    /**
     * Defaults to KSerializer.class; runtime retention lets it be read reflectively.
     */
    Class with() default KSerializer.class;
}
