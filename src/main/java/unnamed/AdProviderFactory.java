/*
 * Creates a WindowMetrics2 provider from an Android Context and ProviderParams.
 */
package unnamed;

import android.content.Context;

public interface AdProviderFactory {
    WindowMetrics2 createProvider(Context context, ProviderParams params);
}
