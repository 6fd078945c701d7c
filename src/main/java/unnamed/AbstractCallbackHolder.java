/*
 * Abstract base that takes on BundleableContract without adding any members.
 */
package unnamed;

public abstract class AbstractCallbackHolder implements BundleableContract {
}
