/*
 * Static holder of a shared AtomicBoolean flag, set to false after a LazyHolder is built.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class InitGuard {
   public static final AtomicBoolean initialized;

   static {
      new LazyHolder(SharedInitializers.GUARD_LOGGER);
      initialized = new AtomicBoolean(false);
   }
}
