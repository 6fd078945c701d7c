/*
 * Location API call that, when executed against the client, submits a request carrying the stored
 * PendingIntent and a ResultCallbackStub tied to this call. doExecute casts the client to zzaz,
 * calls checkConnected on the binder's client before fetching the service, and sends a zzbc built
 * with code 2 and those two objects.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.internal.location.zzbc;

public final class PendingIntentRequest extends LocationApiCall
{
    public final PendingIntent intent;

    public PendingIntentRequest(GoogleApiClient googleApiClient, PendingIntent pendingIntent)
    {
        super(googleApiClient);
        intent = pendingIntent;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException
    {
        zzaz locationClient = (zzaz)anyClient;
        ResultCallbackStub callbackStub = new ResultCallbackStub(this);
        LocationClientBinder binder = (LocationClientBinder)locationClient.c.a;
        binder.client.checkConnected();
        binder.getService().submitRequest(new zzbc(2, null, null, intent, null, callbackStub));
    }
}
