/*
 * Request body wrapping a byte array. It reports that array's length and a content type that falls
 * back to binary when none is given.
 */
package unnamed;

public final class ByteArrayBody extends ContentBody {
    public final Object data;
    public final long length;
    public final ContentType contentType;

    public ByteArrayBody(ContentType contentType, Object data) {
        this.data = data;
        // A null content type is replaced by ApplicationContentTypes.BINARY, so getContentType
        // never returns null.
        this.contentType = contentType == null ? ApplicationContentTypes.BINARY : contentType;
        // data must be a byte[]. Anything else throws ClassCastException here, and null throws
        // NullPointerException. The length is read once, while getBytes hands back the same array.
        this.length = ((byte[]) data).length;
    }

    @Override
    public final Long getContentLength() {
        return Long.valueOf(this.length);
    }

    @Override
    public final ContentType getContentType() {
        return this.contentType;
    }

    @Override
    public final byte[] getBytes() {
        return (byte[]) this.data;
    }
}
