/*
 * Singleton value meaning disabled: any two DisabledState objects are equal, hash to the same
 * fixed constant and print as Disabled.
 */
package unnamed;

public final class DisabledState extends AttributeValue {
	public static final DisabledState INSTANCE = new DisabledState();

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof DisabledState)) {
			return false;
		}

		return true;
	}

	@Override
	public final int hashCode() {
		return -387246204;
	}

	@Override
	public final String toString() {
		return "Disabled";
	}
}
