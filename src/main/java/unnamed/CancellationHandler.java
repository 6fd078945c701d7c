/*
 * Rolls the manager's config back to the stored snapshot when the throwable passed to invoke is a
 * CancellationException, then returns o19.a. Both variant branches do the same thing.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.CancellationException;

public final class CancellationHandler implements Invokable {
   public final byte variant;
   public final ConfigTriggerManager manager;
   public final Map snapshot;

   public CancellationHandler(ConfigTriggerManager manager, Map snapshot, byte variant) {
      this.variant = variant;
      this.manager = manager;
      this.snapshot = snapshot;
   }

   @Override
   public final Object invoke(Object value) {
      byte selector = this.variant;
      Map snapshot = this.snapshot;
      ConfigTriggerManager manager = this.manager;

      switch(selector) {
      case 0:
         Throwable error = (Throwable)value;
         // Other throwables and null skip the rollback. The cast needs manager.config to be a
         // DefaultConfigSource, or it throws.
         if (error instanceof CancellationException) {
            ((DefaultConfigSource)(ConfigSource)manager.config).rollback(snapshot);
         }
         break;
      default:
         Throwable otherError = (Throwable)value;
         if (otherError instanceof CancellationException) {
            ((DefaultConfigSource)(ConfigSource)manager.config).rollback(snapshot);
         }
      }

      o19 unit = o19.a;
      return unit;
   }
}
