/*
 * Adds entries to a Bundle, with a continuation for suspending callers.
 */
package unnamed;

import android.os.Bundle;

public interface BundleEnricher {
    Object addToBundle(Bundle bundle, kotlin.coroutines.Continuation continuation2);
}
