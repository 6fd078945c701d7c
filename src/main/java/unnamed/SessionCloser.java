/*
 * Closeable whose close closes only the FileHandle in sourceHandle. The other store references,
 * the settings and the logger are left untouched.
 */
package unnamed;

import java.io.Closeable;

public final class SessionCloser implements Closeable {
   public StoreRef cacheStore;
   public SessionSettings config;
   public StoreRef pendingHandle;
   public LogSink logger;
   public StoreRef sourceHandle;
   public StoreRef stateStore;


   @Override
   public final void close() {
      ((FileHandle)this.sourceHandle.get()).close();
   }
}
