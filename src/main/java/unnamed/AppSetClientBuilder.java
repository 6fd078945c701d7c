/*
 * Client builder for an API that takes no options: buildClient returns a new zzd made from the
 * given context, looper, client settings and connection callbacks, plus the fixed value 300.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.appset.zzd;

public final class AppSetClientBuilder
        extends Api.AbstractClientBuilder
{
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener failedListener) {
        // The cast throws ClassCastException for any options object that is not NoOptions.
        final Api.ApiOptions.NoOptions options = (Api.ApiOptions.NoOptions)apiOptions;
        return new zzd(context, looper, 300, clientSettings, connectionCallbacks, failedListener);
    }
}
