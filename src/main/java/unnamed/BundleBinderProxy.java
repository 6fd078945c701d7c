/*
 * Writes a request into a parcel and passes it to the inherited b0 with code 2. The parcel holds
 * three strings, a presence flag followed by the bundle, and the callback binder.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.playcore_hsdp.zzc;

public final class BundleBinderProxy extends com.google.android.gms.internal.playcore_hsdp.zza implements RemoteBundleService {
   public BundleBinderProxy(IBinder binder, String descriptor) {
      super(binder, descriptor);
   }

   public final void sendRequest(String packageName, String key, String value, Bundle extras, CallbackBinder callback) {
      Parcel parcel = this.u();
      parcel.writeString(packageName);
      parcel.writeString(key);
      parcel.writeString(value);
      int marker = zzc.a;
      // marks the bundle as present
      parcel.writeInt(1);
      extras.writeToParcel(parcel, 0);
      // A missing callback is written as a null binder, so the binder slot is still filled.
      if (callback == null) {
         parcel.writeStrongBinder((IBinder)null);
      } else {
         parcel.writeStrongBinder(callback);
      }

      this.b0(2, parcel);
   }
}
