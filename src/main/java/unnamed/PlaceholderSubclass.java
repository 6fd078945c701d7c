/*
 * A final Placeholder subclass that adds no members of its own.
 */
package unnamed;

public final class PlaceholderSubclass extends Placeholder {}
