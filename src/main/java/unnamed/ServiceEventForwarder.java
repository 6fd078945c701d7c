/*
 * Forwards measurement events from the service to a remote event listener, passing the time,
 * bundle, event name and trigger source unchanged. A RemoteException from the listener is never
 * rethrown. It is logged through the service's measurement instance when that instance exists, and
 * dropped otherwise.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzcy;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzjq;

public final class ServiceEventForwarder implements zzjq {
   public final zzcy eventListener;
   public final AppMeasurementDynamiteService service;

   public ServiceEventForwarder(AppMeasurementDynamiteService service, zzcy eventListener) {
      this.service = service;
      this.eventListener = eventListener;
   }

   @Override
   public final void a(long eventTime, Bundle bundle, String event, String triggerSource) {
      try {
         this.eventListener.G0(eventTime, bundle, event, triggerSource);
      } catch (RemoteException e) {
         zzic measurement = this.service.b;
         if (measurement != null) {
            zzgu logger = measurement.g;
            zzic.l(logger);
            logger.j.b(e, "Event listener threw exception");
         }
      }
   }
}
