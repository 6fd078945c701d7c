/*
 * Holds a zzbf request together with its retry count and a timestamp, each stored once in a final
 * field.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbf;

public final class CachedRequest {
    public final zzbf request;
    public final int retryCount;
    public final long timestamp;

    public CachedRequest(zzbf request, int retryCount, long timestamp) {
        this.request = request;
        this.retryCount = retryCount;
        this.timestamp = timestamp;
    }
}
