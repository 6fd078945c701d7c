/*
 * Produces container extractors, with an overload that also takes a URI and a map.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public interface ExtractorsFactory {
    /**
     * By default ignores the uri and the map and defers to the no-argument version.
     */
    default ContainerExtractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    ContainerExtractor[] createExtractors();
}
