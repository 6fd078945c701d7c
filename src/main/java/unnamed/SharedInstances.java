/*
 * Two distinct shared marker instances, told apart by identity.
 */
package unnamed;

public final class SharedInstances implements InstanceMarker {
   public static final SharedInstances PRIMARY = new SharedInstances();
   public static final SharedInstances SECONDARY = new SharedInstances();
}
