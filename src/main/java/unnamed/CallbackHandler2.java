/*
 * Abstract callback that receives a continuation and a value to handle.
 */
package unnamed;

public abstract class CallbackHandler2 {
  public abstract void handle(kotlin.coroutines.Continuation continuation, Object value);
}
