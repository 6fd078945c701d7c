/*
 * Holds an owner, a config, a response and an adapter, and implements two interfaces by forwarding
 * the last three to owner.b. The one-argument zza ignores its input and returns the result of b.a;
 * the no-argument zza calls b.b. Both read owner.b at call time.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzemt;
import com.google.android.gms.internal.ads.zzeqf;
import com.google.android.gms.internal.ads.zzers;
import com.google.android.gms.internal.ads.zzfld;
import com.google.android.gms.internal.ads.zzflo;
import com.google.android.gms.internal.ads.zzfmd;
import com.google.android.gms.internal.ads.zzfpi;
import com.google.android.gms.internal.ads.zzfpo;

public final class TwoPhaseTask implements zzfpi, zzfpo {
   public final zzemt adapter;
   public final zzflo adConfig;
   public final zzers owner;
   public final zzfld adResponse;

   public TwoPhaseTask(zzers owner, zzflo adConfig, zzfld adResponse, zzemt adapter) {
      this.owner = owner;
      this.adConfig = adConfig;
      this.adResponse = adResponse;
      this.adapter = adapter;
   }

   @Override
   public final Object zza(Object input) throws zzeqf, zzfmd {
      return this.owner.b.a(this.adConfig, this.adResponse, this.adapter);
   }

   @Override
   public final void zza() throws zzfmd {
      zzers owner = this.owner;
      owner.b.b(this.adConfig, this.adResponse, this.adapter);
   }
}
