/*
 * Reports the result of an asynchronous intent open to the ad listener. The first zza call stores
 * whether an open was attempted under the event id taken from eventParams, then sends the extras
 * map as an openIntentAsync event. The called flag turns later zza calls into no-ops, and zzb
 * ignores its request code.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.zzaa;
import com.google.android.gms.internal.ads.zzbqv;
import com.google.android.gms.internal.ads.zzbte;
import com.google.android.gms.internal.ads.zzdlw;

import java.util.HashMap;
import java.util.Map;

public final class OpenIntentListener implements zzaa {
   public final com.google.android.gms.ads.internal.client.zza listener;
   public final boolean reportOnClose;
   public final HashMap extras;
   public final Map eventParams;
   public boolean called;

   public OpenIntentListener(zzbqv adWebView, boolean reportOnClose, com.google.android.gms.ads.internal.client.zza listener, HashMap extras, Map eventParams) {
      this.reportOnClose = reportOnClose;
      this.listener = listener;
      this.extras = extras;
      this.eventParams = eventParams;
      this.called = false;
   }

   @Override
   public void zza(boolean openAttempted) {
      if (!this.called) {
         com.google.android.gms.ads.internal.client.zza listener = this.listener;
         // The listener's Y call happens only when an open was attempted and reportOnClose was set
         // at construction.
         if (openAttempted && this.reportOnClose) {
            ((zzdlw)listener).Y();
         }

         // Set before the event is sent, so the result is recorded at most once.
         this.called = true;
         String eventId = (String)this.eventParams.get("event_id");
         Boolean success = openAttempted;
         HashMap extras = this.extras;
         // The extras map is changed in place; a missing event_id stores the result under a null
         // key.
         extras.put(eventId, success);
         ((zzbte)listener).e("openIntentAsync", extras);
      }
   }

   @Override
   public void zzb(int req_code) {
   }
}
