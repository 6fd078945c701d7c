/*
 * Mutable builder whose build copies every field into a new DataRequest.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class RequestBuilder2 {
   public byte[] httpBody;
   public Map headers;
   public int flags;
   public long offset;
   public long length;
   public long limit;
   public String key;
   public Uri uri;
   public byte httpMethod;


   public final DataRequest build() {
      // Only uri is required. Unset fields keep their Java defaults: null, or 0 for numbers.
      Preconditions3.checkNotNull(this.uri, "The uri must be set.");
      return new DataRequest(this.uri, this.length, this.httpMethod, this.httpBody, this.headers, this.offset, this.limit, this.key, this.flags);
   }
}
