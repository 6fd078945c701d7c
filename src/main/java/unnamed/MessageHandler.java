/*
 * Receives a typed message with an arbitrary payload and may throw the declared player exception.
 */
package unnamed;

public interface MessageHandler {
   void handleMessage(int messageType, Object payload) throws com.google.android.exoplayer2.b;
}
