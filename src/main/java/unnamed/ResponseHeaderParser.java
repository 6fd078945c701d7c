/*
 * When invoked, derives a value from a response's headers. Kind 0 parses the Cache-Control
 * directives, and any other kind parses the Content-Type header as a MediaType. If that header is
 * absent, it returns null.
 */
package unnamed;

import okhttp3.CacheControl;
import okhttp3.MediaType;

public final class ResponseHeaderParser extends ComposableLambdaBase implements Action {
    public final byte kind;
    public final HttpResponseInfo response;

    public ResponseHeaderParser(HttpResponseInfo response, byte kind) {
        super(0);
        this.kind = kind;
        this.response = response;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CacheControl.Companion.parse(response.headers);
            default:
                String contentType = response.headers.get("Content-Type");
                return contentType != null ? MediaType.Companion.parse(contentType) : null;
        }
    }
}
