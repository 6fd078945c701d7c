package unnamed;

import java.lang.reflect.Method;

import okhttp3.Headers;

/**
 * Applies a headers or URL parameter to a request.
 */
public final class RequestParameterHandler extends ParameterApplier {

    public final Method method;
    public final int index;

    /**
     * @param method Destination method
     * @param index  Argument index
     * @param kind   0 for a headers parameter, any other value for a URL parameter
     */
    public RequestParameterHandler(Method method, int index, byte kind) {
        this.kind = kind;
        this.method = method;
        this.index = index;
    }

    public final byte kind;

    @Override
    public final void apply(RequestSpec builder, Object value) {

        // Kind 0 adds every header from the value; any other kind replaces the request URL with
        // the value's string form.
        switch (kind) {
            case 0: {
                //headers
                Headers headers = (Headers) value;
                // A null value passes the cast, so it is rejected here with the method and
                // argument index.
                if (headers == null) {
                    throw BillingAction.parameterError(method, index, "Headers parameter must not be null.");
                }
                builder.headersBuilder.addAll(headers);
                break;
            }
            default: {
                //url
                if (value == null) {
                    throw BillingAction.parameterError(method, index, "@Url parameter is null.");
                }
                // Overwrites any URL set earlier, so the last URL parameter applied wins.
                builder.url = value.toString();
                break;
            }
        }
    }
}
