/*
 * Collects a response code and body through chained setters, alongside a fixed ParentComponent and
 * ServiceGraph. a() passes both response fields with their classes to zzioe.b, then returns a new
 * RequestBuilder that carries all four values. b() throws a NullPointerException, through
 * getClass(), when the body is null.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzebt;
import com.google.android.gms.internal.ads.zzebu;
import com.google.android.gms.internal.ads.zzioe;

public final class RequestBuilder implements zzebt, zzebu {
   public final ServiceGraph contentType;
   public final ParentComponent postData;
   public String responseBody;
   public Long responseCode;

   public RequestBuilder(ParentComponent postData, ServiceGraph contentType) {
      this.postData = postData;
      this.contentType = contentType;
   }

   public RequestBuilder(ParentComponent postData, ServiceGraph contentType, Long responseCode, String responseBody) {
      this.postData = postData;
      this.contentType = contentType;
      this.responseCode = responseCode;
      this.responseBody = responseBody;
   }

   public RequestBuilder c(long code) {
      responseCode = code;
      return this;
   }

   public RequestBuilder b(String body) {
      body.getClass();
      responseBody = body;
      return this;
   }

   public RequestBuilder a() {
      zzioe.b(Long.class, responseCode);
      zzioe.b(String.class, responseBody);
      // The new instance holds its own copies of the Long and String references, so later c or b
      // calls on this builder do not change it.
      return new RequestBuilder(postData, contentType, responseCode, responseBody);
   }
}
