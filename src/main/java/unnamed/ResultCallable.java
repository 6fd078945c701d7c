/*
 * Marker interface: a raw Callable under its own type name, adding no members.
 */
package unnamed;

import java.util.concurrent.Callable;

public interface ResultCallable extends Callable {
}
