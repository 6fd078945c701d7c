/*
 * Makes a blocking GET to a consent applies endpoint and reports the outcome to a ResultEmitter.
 * request takes the network client from the ConsentResponseParser and stops early when no network
 * is available. It then builds headers from the fields set in the constructor and hands the raw
 * OkHttp response to onSuccess. Any throwable from building or running the call is wrapped in
 * Failure, unwrapped by OptionalWrapper.exceptionOrNull and passed to onError.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class ConsentApplyRequest implements RequestOnSubscribe {
    public final ConsentResponseParser requestConfig;
    public final String eaid;
    public final int sessionId;
    public final int cmpVersion;
    public final String gppSid;
    public final long tcfDate;
    public final long optinDate;

    public ConsentApplyRequest(
            ConsentResponseParser requestConfig,
            String eaid,
            int sessionId,
            int cmpVersion,
            String gppSid,
            long tcfDate,
            long optinDate) {
        this.requestConfig = requestConfig;
        this.eaid = eaid;
        this.sessionId = sessionId;
        this.cmpVersion = cmpVersion;
        this.gppSid = gppSid;
        this.tcfDate = tcfDate;
        this.optinDate = optinDate;
    }

    @Override
    public final void request(ResultEmitter listener) {
        String eaid = this.eaid;
        int sessionId = this.sessionId;
        int cmpVersion = this.cmpVersion;
        String gppSid = this.gppSid;
        ConsentResponseParser requestConfig = this.requestConfig;
        final NetworkProvider client = requestConfig.client;
        // The cast expects the provider to be a NetworkClient. Without a connection, onError gets
        // a plain Exception and no request is made.
        if (!((NetworkClient) client).isNetworkAvailable()) {
            listener.onError(new Exception("Network not available"));
            return;
        }

        Object result;
        try {
            OkHttpClient okHttpClient = ((NetworkClient) client).getHttpClient();
            // Debuggable builds use the test host and all others use the production host.
            String baseUrl =
                    AppUtils.isDebuggable(requestConfig.context)
                            ? "https://consent-test.vendor.example"
                            : "https://consent.vendor.example";
            Request.Builder requestBuilder =
                    new Request.Builder()
                            .url(HttpUrl.Companion.get(baseUrl + "/api/v3/applies"))
                            .header("X-Easy-Eaid", eaid)
                            .header("X-Easy-Module-Ver", "6.1.0")
                            .header("X-Easy-Module-Type", "streamA")
                            .header("X-Easy-Session", String.valueOf(sessionId))
                            .header("X-Easy-CMP-Ver", String.valueOf(cmpVersion));

            // A date of zero or less counts as unset, so its header is left out.
            if (tcfDate > 0L) {
                requestBuilder.header("X-Easy-TCF-Date", dateToString(tcfDate));
            }
            if (optinDate > 0L) {
                // The opt-in date is sent in whole seconds: 1700000123456 ms becomes 1700000123.
                requestBuilder.header("X-Easy-Optin-Date", String.valueOf(optinDate / 1000L));
            }

            requestBuilder.header("X-Easy-IABGPP-GppSID", gppSid).get();
            okhttp3.Response response = okHttpClient.newCall(requestBuilder.build()).execute();
            result = response;
            // onSuccess runs inside the try, so a throwable it raises is also caught and sent to
            // onError.
            listener.onSuccess(result);
        } catch (Throwable throwable) {
            result = new Failure(throwable);
        }

        Throwable error = OptionalWrapper.exceptionOrNull(result);
        if (error != null) {
            listener.onError(error);
        }
    }

    /**
     * Formats epoch milliseconds as a UTC timestamp, for example 0 becomes 1970-01-01T00:00:00Z. A
     * new formatter is built on each call, so no SimpleDateFormat instance is shared between
     * calls.
     */
    private static String dateToString(long millis) {
        SimpleDateFormat format =
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(Long.valueOf(millis));
    }
}
