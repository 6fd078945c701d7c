package unnamed;

/** Supplies a result without taking parameters. */
public interface ResultSupplier {
	/**
	 * Runs the supplied work; the result's type is left to callers.
	 */
	Object execute();
}
