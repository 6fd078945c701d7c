/*
 * Immutable value holding one visibility flag; equality, hashing and the text form all depend on
 * that flag alone.
 */
package unnamed;

public final class ProtectionFeatureState {

    public final boolean visibility;

    public ProtectionFeatureState(boolean visibility) {
        this.visibility = visibility;
    }

    @Override
    public final boolean equals(Object other)
    {
        // The same object is equal; otherwise only another ProtectionFeatureState with the same
        // flag is, and null or other types give false.
        if (this != other) {
            if (other instanceof ProtectionFeatureState) {
                ProtectionFeatureState protectionFeatureState = (ProtectionFeatureState) other;
                if (visibility == protectionFeatureState.visibility) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        // Matches equals: Boolean.hashCode gives 1231 for true and 1237 for false, so equal states
        // share a hash.
        return Boolean.hashCode(visibility);
    }

    @Override
    public final String toString()
    {
        return StringHelper.withBoolean("CCProtectionInternalFeatureState(visibility=", ")", visibility);
    }
}
