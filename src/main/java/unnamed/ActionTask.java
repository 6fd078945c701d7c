/*
 * Abstract unit of work; subclasses put the action to run in perform.
 */
package unnamed;

public abstract class ActionTask {
    public abstract void perform();
}
