/*
 * Forwards every API result, unchanged and unchecked, to MaticooBidHelper.a.
 */
package unnamed;

import com.zmaticoo.sdk.base.network.MaticooBidHelper;
import com.zmaticoo.sdk.flow.api.ApiResultCallback;

public final class BidResultCallback implements ApiResultCallback {
    @Override
    public final void onResult(Object result) {
        MaticooBidHelper.a(result);
    }
}
