/*
 * Lists where an instance id came from: unknown or Android Firebase.
 */
package unnamed;

public enum InstanceIdSource {
    UNKNOWN,
    ANDROID_FIREBASE;

    private InstanceIdSource() {
    }
}
