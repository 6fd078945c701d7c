/*
 * Singleton marker in which every DelayClick equals every other DelayClick, all share one fixed
 * hash code, and toString prints the type name.
 */
package unnamed;

public final class DelayClick extends Ranges {
	public static final DelayClick INSTANCE = new DelayClick();

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof DelayClick)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return -1469765756;
	}

	@Override
	public final String toString() {
		return "DelayClick";
	}
}
