/*
 * Read-only view of a class's name, attributes, annotations, fields and methods.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface ClassMetadata extends Campaign {
    String getName();
    Map getAttributes();
    List getAnnotations();
    List getFields();
    List getMethods();
}
