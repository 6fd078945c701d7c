/*
 * Consent value holder built on ImpressionEvent. Its constructor launches ConsentSyncTask variant
 * 2 in the region store's coroutine scope, so the task starts as soon as the object exists.
 */
package unnamed;

public final class ConsentSyncController extends ImpressionEvent {
   public final ConsentSyncConfig config;
   public final ConsentRegionStore consentSource;


   public ConsentSyncController(ConsentSyncConfig config, ConsentRegionStore consentSource, Clock2 clock) {
      super(config, clock);
      this.config = config;
      this.consentSource = consentSource;
      CoroutineLauncher.launch(consentSource.scope, null, null, new ConsentSyncTask(this, (byte)2), 3);
   }
}
