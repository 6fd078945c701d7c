package unnamed;

import java.net.HttpURLConnection;
import java.util.List;

/**
 * Adds one header name and value to an HttpURLConnection as a request property and returns
 * VoidResult. When skipContentLength is set, a header named exactly "Content-Length" is skipped;
 * the match is case-sensitive because it uses String.equals. addRequestProperty appends, so
 * repeated names keep all their values.
 */
public final class HeaderSetter implements BinaryInvoker {
    public final boolean skipContentLength;
    public final HttpURLConnection connection;

    public HeaderSetter(HttpURLConnection connection, boolean skipContentLength) {
        this.skipContentLength = skipContentLength;
        this.connection = connection;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String name = (String)obj;
        String value = (String)obj2;
        // Both name and value must be non-null; getClass throws NullPointerException otherwise.
        name.getClass();
        value.getClass();
        if (skipContentLength) {
            List restricted = HeaderRules.restrictedHeaders;
            if (!name.equals("Content-Length")) {
                connection.addRequestProperty(name, value);
            }
        } else {
            connection.addRequestProperty(name, value);
        }
        return VoidResult.INSTANCE;
    }
}
