/*
 * Abstract base that adds no members to AdHelper, so subclasses inherit its behaviour unchanged.
 */
package unnamed;

public abstract class AbstractBaseRule extends AdHelper {

}
