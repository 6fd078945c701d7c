/*
 * Single-method contract mapping a ComponentHolder to an arbitrary Object result.
 */
package unnamed;

public interface RequestHandler {

	public Object handle(ComponentHolder requestParameters);

}
