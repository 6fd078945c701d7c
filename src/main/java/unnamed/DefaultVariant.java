/*
 * Concrete Variant with no members of its own; all behavior comes from Variant.
 */
package unnamed;

public final class DefaultVariant extends Variant {
}
