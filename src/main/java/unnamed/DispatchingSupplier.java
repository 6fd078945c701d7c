/*
 * Forwards a no-argument call to one of seventeen fixed functions, picked by kind, passing the
 * stored target and returning that function's result. Each case casts the target to the type its
 * function expects, so the target must fit the kind or invoke throws ClassCastException. Only case
 * 7 calls an instance method on the target; every other case passes it to a static method.
 */
package unnamed;

public final class DispatchingSupplier implements ActionCallback {
   // Selects which supplier this instance forwards to.
   public final byte kind;
   /**
    * Object handed to the selected function; its runtime type has to fit the cast made for the
    * chosen kind.
    */
   public final Object target;

   public DispatchingSupplier(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      // The local value starts as the target and is then replaced by the selected function's
      // result.
      byte kind = this.kind;
      Object value = this.target;
      switch(kind) {
      case 0:
         value = com.chartboost.sdk.impl.m3.a((com.chartboost.sdk.impl.hl)value);
         break;
      case 1:
         value = com.chartboost.sdk.impl.m3.b((com.chartboost.sdk.impl.m3)value);
         break;
      case 2:
         value = com.chartboost.sdk.impl.pf.a((com.chartboost.sdk.impl.pf)value);
         break;
      case 3:
         value = com.ogury.core.internal.q0.a((com.ogury.core.internal.q0)value);
         break;
      case 4:
         value = com.ogury.ad.internal.q8.a((com.ogury.ad.internal.q8)value);
         break;
      case 5:
         value = com.chartboost.sdk.impl.rg.a((com.chartboost.sdk.impl.rg)value);
         break;
      case 6:
         value = com.chartboost.sdk.impl.s1.a((com.chartboost.sdk.impl.jf)value);
         break;
      case 7:
         value = ((com.chartboost.sdk.impl.sd)value).b();
         break;
      case 8:
         value = com.inmobi.media.t2.e((com.inmobi.media.t2)value);
         break;
      case 9:
         value = com.chartboost.sdk.impl.u6.b((com.chartboost.sdk.impl.u6)value);
         break;
      case 10:
         value = com.chartboost.sdk.impl.vd.a((com.chartboost.sdk.impl.vd)value);
         break;
      case 11:
         value = com.inmobi.media.w6.a((com.inmobi.media.w6)value);
         break;
      case 12:
         value = com.inmobi.media.xi.b((com.inmobi.media.wi)value);
         break;
      case 13:
         value = com.ogury.core.internal.y.a((com.ogury.core.internal.y)value);
         break;
      case 14:
         value = com.chartboost.sdk.impl.y3.a((com.chartboost.sdk.impl.y3)value);
         break;
      case 15:
         value = com.chartboost.sdk.impl.y5.a((com.chartboost.sdk.impl.y5)value);
         break;
      // Any kind above 15 lands here, and so does any negative byte value.
      default:
         value = com.ogury.ad.internal.z2.a((com.ogury.ad.internal.z2)value);
      }

      return value;
   }
}
