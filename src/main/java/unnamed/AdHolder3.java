/*
 * An empty final subclass of AppUtils2 that adds no members of its own.
 */
package unnamed;

public final class AdHolder3 extends AppUtils2 {
}
