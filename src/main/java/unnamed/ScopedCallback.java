/*
 * Marker interface that extends CallbackBase without adding any members.
 */
package unnamed;

public interface ScopedCallback extends CallbackBase {

}
