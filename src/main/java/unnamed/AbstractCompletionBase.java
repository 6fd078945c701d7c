/*
 * Abstract subtype of Event that adds no members, so subclasses inherit Event's behavior
 * unchanged.
 */
package unnamed;

public abstract class AbstractCompletionBase extends Event {
}
