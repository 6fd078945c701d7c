/*
 * Five constants naming database callback stages, from configure through open.
 */
package unnamed;

public enum DatabaseLifecycle {
    ON_CONFIGURE,
    ON_CREATE,
    ON_UPGRADE,
    ON_DOWNGRADE,
    ON_OPEN
}
