/*
 * Callback pair that reports either a failure with a message or completion.
 */
package unnamed;

public interface Callback2 {
   void onFailure(String message);

   void onFinished();
}
