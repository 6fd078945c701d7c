/*
 * Holds the collaborators for network requests and turns load and network failures into short
 * description strings. The constructor stores the given dependencies, takes the shared default
 * dispatcher as its scope and builds an AdHolder from the context, advertising-id provider,
 * scheduler and clock. The two static helpers map failures to the same labels: no_internet,
 * timeout and connection exception.
 */
package unnamed;

import android.content.Context;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

public final class NetworkRequestManager {
   public final NetworkConfig networkConfig;
   public final RegistryHolder connectivityChecker;
   public final RemoteConfigLoader retryPolicy;
   public final EventTracker2 cacheStore;
   public final ConfigHolder clock;
   public final MultiRoleDelegate scheduler;
   public final EventTracker reporter;
   public final WorkDispatcher scope;
   public final AdHolder httpClient;
   public long requestCounter;

   public NetworkRequestManager(Context context, ApiClientHolder networkConfig, AdScope scheduler, SessionManager clock, RegistryHolder connectivityChecker, RemoteConfigLoader retryPolicy, EventTracker2 cacheStore, ConfigHolder advertisingIdProvider, MultiRoleDelegate schedulerManager, EventTracker reporter) {
      DefaultWorkDispatcher defaultDispatcher = Defaults2.defaultDispatcher;
      this.networkConfig = networkConfig;
      this.connectivityChecker = connectivityChecker;
      this.retryPolicy = retryPolicy;
      this.cacheStore = cacheStore;
      // The clock field receives advertisingIdProvider, while the scheduler and clock parameters
      // go only to the AdHolder.
      this.clock = advertisingIdProvider;
      this.scheduler = schedulerManager;
      this.reporter = reporter;
      this.scope = defaultDispatcher;
      this.httpClient = new AdHolder(context, advertisingIdProvider, scheduler, clock);
   }

   /**
    * A CodeErrorResult gives its code as text, e.g. 404 becomes "404"; a FailureResult is
    * classified by its throwable; an EmptyResult gives an empty string; any other type returns
    * null after calling g.a.
    */
   public static String describeLoadFailure(LoadResult2 loadFailure) {
      String description;
      if (loadFailure instanceof CodeErrorResult) {
         description = String.valueOf(((CodeErrorResult)loadFailure).code);
      } else if (loadFailure instanceof FailureResult) {
         Throwable throwable = ((FailureResult)loadFailure).throwable;
         // NoConnectionException and UnknownHostException both map to no_internet; any throwable
         // other than those two, a timeout or an SSL handshake failure, including null, falls to
         // connection exception.
         if (!(throwable instanceof NoConnectionException) && !(throwable instanceof UnknownHostException)) {
            if (throwable instanceof SocketTimeoutException) {
               description = "timeout";
            } else if (throwable instanceof SSLHandshakeException) {
               description = "ssl handshake exception";
            } else {
               description = "connection exception";
            }
         } else {
            description = "no_internet";
         }
      } else {
         if (!(loadFailure instanceof EmptyResult)) {
            io.bidmachine.g.a();
            return null;
         }

         description = "";
      }

      return description;
   }

   /**
    * Only NO_INTERNET, CONNECTION and TIMEOUT have labels, and these match the ones
    * describeLoadFailure uses; any other value calls g.a and returns null.
    */
   public static String describeNetworkError(CrossPromoError networkError) {
      String description;
      if (ObjectChecks.areEqual(networkError, CrossPromoError.NO_INTERNET)) {
         description = "no_internet";
      } else if (ObjectChecks.areEqual(networkError, CrossPromoError.CONNECTION)) {
         description = "connection exception";
      } else if (ObjectChecks.areEqual(networkError, CrossPromoError.TIMEOUT)) {
         description = "timeout";
      } else {
         io.bidmachine.g.a();
         return null;
      }

      return description;
   }
}
