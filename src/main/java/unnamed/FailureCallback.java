/*
 * Receives the exception reported when some operation fails.
 */
package unnamed;

public interface FailureCallback {
   void onFailure(Exception e);
}
