/*
 * Contract for a handler that takes an action context and a continuation and returns an arbitrary
 * result.
 */
package unnamed;

public interface ActionHandler {
    Object handle(ActionContext actionContext, Continuation continuation);
}
