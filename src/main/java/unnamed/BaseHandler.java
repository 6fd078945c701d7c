/*
 * Declares the abstract base whose subclasses each process one Event in handle.
 */
package unnamed;

public abstract class BaseHandler {

    public abstract void handle(Event event);

}
