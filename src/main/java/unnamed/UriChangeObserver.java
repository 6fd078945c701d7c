/*
 * Content observer that passes a change to the listener only when the changed URI starts with the
 * stored prefix, sending the URI with its query removed.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class UriChangeObserver extends ContentObserver {

    public final UriListener listener;

    public final ContentFlowDispatcher settings;

    public UriChangeObserver(Handler handler, ContentFlowDispatcher contentFlowDispatcher, UriListener uriListener) {
        super(handler);
        this.settings = contentFlowDispatcher;
        this.listener = uriListener;
    }

    @Override
    public final void onChange(boolean z, Uri uri) {
        // Changes reported without a URI are ignored.
        if (uri != null) {
            String uri3 = uri.toString();
            uri3.getClass();
            if (StringUtils2.startsWith(uri3, (String) this.settings.param, false)) {
                // Dropping the query makes URIs that differ only in query parameters look the same
                // to the listener. The listener is cast to UriListenerImpl, so any other
                // implementation throws ClassCastException.
                Uri build = uri.buildUpon().clearQuery().build();
                ((UriListenerImpl) this.listener).onUriChanged(build);
            }
        }
    }
}
