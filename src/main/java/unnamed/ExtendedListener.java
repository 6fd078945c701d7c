/*
 * Subinterface of or3 that declares no members of its own.
 */
package unnamed;

public interface ExtendedListener extends or3 {

}
