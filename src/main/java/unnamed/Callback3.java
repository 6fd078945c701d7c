/*
 * Adapts the boolean callback of zzbga to one of three targets, with kind recording which
 * constructor was used and target held as Object. Kind 0 turns the flag into a call to d() for
 * true or c() for false on a zzbhn. Kinds 1 and 2 pass the flag on to a zzftu or a zzfuj, but only
 * while the setting zzbjg.D reads true.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.zzbga;
import com.google.android.gms.internal.ads.zzbhn;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzftu;
import com.google.android.gms.internal.ads.zzfuj;

import java.util.Objects;

public final class Callback3 implements zzbga {
   public final byte kind;
   public final Object target;

   public Callback3(zzbhn target) {
      this.kind = 0;
      // requireNonNull rejects a null target at construction, so the casts in zza never see null.
      Objects.requireNonNull(target);
      this.target = target;
   }

   @Override
   public final void zza(boolean flag) {
      switch (this.kind) {
         case 0:
            zzbhn handler = (zzbhn)this.target;
            if (flag) {
               handler.d();
               return;
            }

            handler.c();
            return;
         case 1: {
            FlagValue setting = zzbjg.D;
            // The setting is looked up on every callback rather than once at construction.
            if ((Boolean)zzba.zzc().a(setting)) {
               ((zzftu)this.target).a(flag);
            }

            return;
         }
         default: {
            FlagValue setting = zzbjg.D;
            if ((Boolean)zzba.zzc().a(setting)) {
               ((zzfuj)this.target).c(flag);
            }
         }
      }
   }

   public Callback3(zzftu target) {
      this.kind = 1;
      Objects.requireNonNull(target);
      this.target = target;
   }

   public Callback3(zzfuj target) {
      this.kind = 2;
      Objects.requireNonNull(target);
      this.target = target;
   }
}
