package unnamed;

import android.webkit.SafeBrowsingResponse;

import org.chromium.support_lib_boundary.SafeBrowsingResponseBoundaryInterface;

/**
 * Holds a framework {@link SafeBrowsingResponse} or its support library boundary interface.
 */
public final class SafeBrowsingResponseCompat extends SafeBrowsingResponseBase {
    /**
     * Both fields are public and unset at construction, so either may be null.
     */
    public SafeBrowsingResponseBoundaryInterface supportResponse;

    public SafeBrowsingResponse platformResponse;
}
