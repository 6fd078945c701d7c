/*
 * Exposes a shared instance that creates its MultiRoleDelegate on the first getHelper call and
 * reuses it afterwards. Loading the class builds a list and a set and discards both. Equality
 * depends only on the exact class, and the constant hashCode keeps equal objects hashing alike.
 */
package unnamed;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();

    public MultiRoleDelegate helper;

    static {
        ListHelpers.listOf(0, 1, 2, 3, 4);
        SetHelpers.setOf(5);
    }

    // Lazily creates the helper on first access.
    public final MultiRoleDelegate getHelper() {
        MultiRoleDelegate current = this.helper;
        if (current == null) {
            current = new MultiRoleDelegate(this);
            this.helper = current;
        }
        return current;
    }

    // All instances of this class are equal to each other.
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class otherClass = other.getClass();
            if (SingletonHolder.class == otherClass) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -2092275855;
    }
}
