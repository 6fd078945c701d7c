package unnamed;

import android.webkit.WebResourceError;

import java.lang.reflect.Proxy;

import org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * Exposes a boundary-interface web resource error through the platform WebResourceError API,
 * converting it at most once. The first call to either getter converts the boundary proxy through
 * WebkitGlue's converter and caches the result in platformError; later calls read the cached
 * error.
 */
public final class WebResourceErrorAdapter extends WebResourceErrorBase {
    public WebResourceErrorBoundaryInterface boundaryError;
    public WebResourceError platformError;
    
    @Override  // unnamed.WebResourceErrorBase
    public final CharSequence getDescription() {
        // boundaryError must be a Proxy instance, otherwise Proxy.getInvocationHandler throws
        // IllegalArgumentException.
        if(this.platformError == null) {
            this.platformError = ((WebResourceError)(((WebkitToCompatConverterBoundaryInterface)WebkitGlue.converter.impl).convertWebResourceError(Proxy.getInvocationHandler(this.boundaryError))));
        }
        return this.platformError.getDescription();
    }
    @Override  // unnamed.WebResourceErrorBase
    public final int getErrorCode() {
        // Same conversion as in getDescription, so whichever getter runs first fills the cache for
        // both.
        if(this.platformError == null) {
            this.platformError = ((WebResourceError)(((WebkitToCompatConverterBoundaryInterface)WebkitGlue.converter.impl).convertWebResourceError(Proxy.getInvocationHandler(this.boundaryError))));
        }
        return this.platformError.getErrorCode();
    }
}
