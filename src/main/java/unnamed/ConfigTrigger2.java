/*
 * Reacts to a zzxp callback by taking the handler of the host's PlayerImpl and calling b(2) and
 * then f(22) on it, ignoring both arguments. host.impl must be a PlayerImpl, or the cast throws
 * ClassCastException.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbf;
import com.google.android.gms.internal.ads.zzea;
import com.google.android.gms.internal.ads.zzwp;
import com.google.android.gms.internal.ads.zzxp;

public final class ConfigTrigger2 implements zzxp {
   public final PlayerHost host;

   public ConfigTrigger2(PlayerHost host) {
      this.host = host;
   }

   @Override
   public final void a(zzwp source, zzbf data) {
      zzea handler = ((PlayerImpl)this.host.impl).handler;
      handler.b(2);
      handler.f(22);
   }
}
