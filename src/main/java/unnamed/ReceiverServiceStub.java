/*
 * Turns an IBinder into a ReceiverService: an in-process binder carrying the service descriptor
 * comes back as its own object, and any other binder is wrapped in a new ReceiverServiceProxy that
 * holds it as remote.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

// Binder stub for the receiver service; asInterface returns the local implementation or a ReceiverServiceProxy
public abstract class ReceiverServiceStub extends Binder implements ReceiverService {

    public static ReceiverService asInterface(IBinder obj) {
        
        // A null binder yields null rather than a proxy.
        if (obj == null) {
            return null;
        }

        final String DESCRIPTOR = "com.facebook.ppml.receiver.IReceiverService";
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (((iin != null)) && (iin instanceof ReceiverService)) {
            return (ReceiverService) iin;
        }

        ReceiverServiceProxy proxy = new ReceiverServiceProxy();
        proxy.remote = obj;
        return proxy;
    }
}
