/*
 * Runs as a coroutine body that checks whether Google Play services are usable for the provider's
 * application and, if so, returns the advertising ID info. Otherwise it logs the error text and
 * returns null. create binds a new copy of the body to a continuation, and invoke builds that copy
 * and starts it with Unit.
 */
package unnamed;

import android.app.Application;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

/**
 * Fetches the Google Play advertising ID info, or {@code null} if Google Play services are not available.
 */
public final class AdvertisingIdFetcher2 extends CoroutineLambda implements BinaryFunction {
    public final FirebaseIdProvider idProvider;

    public AdvertisingIdFetcher2(FirebaseIdProvider idProvider, CoroutineContinuation continuation) {
        super(2, continuation);
        this.idProvider = idProvider;
    }

    @Override
    public final CoroutineContinuation create(Object value, CoroutineContinuation continuation) {
        // The value argument is ignored; only the provider is carried into the new instance.
        return new AdvertisingIdFetcher2(idProvider, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AdvertisingIdFetcher2) create((CoroutineScopeHandle) scope, (CoroutineContinuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // The resumed result is checked before any work is done, so a failure passed in is
            // thrown instead of being treated as a start.
            ResultUtils.throwOnFailure(result);
            GoogleApiAvailabilityLight instance = GoogleApiAvailabilityLight.getInstance();
            Application application = idProvider.application;
            int googlePlayServicesAvailable = instance.isGooglePlayServicesAvailable(application);
            // Zero is the Play services success code. Only then is getAdvertisingIdInfo called,
            // which blocks while it reaches the service.
            if (googlePlayServicesAvailable == 0) {
                return AdvertisingIdClient.getAdvertisingIdInfo(application);
            }
            Logger.log(LangUtils.concat("Google Play services error: ",
                    GoogleApiAvailabilityLight.getInstance().getErrorString(googlePlayServicesAvailable)));
            return null;
        } catch (Throwable error) {
            // Any throwable, including checked ones such as the IOException from
            // getAdvertisingIdInfo, reaches the caller unchanged.
            throw rethrowUnchecked(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable object is thrown and this
        // method never returns normally.
        throw (T) thrown;
    }
}
