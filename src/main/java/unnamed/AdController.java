/*
 * Contract for an ad controller: setup with a context and host, ad loading, readiness and
 * eligibility checks, listener registration and teardown.
 */
package unnamed;

import android.content.Context;

public interface AdController {

   void loadAd(ControllerHost host, boolean flag);

   boolean isReady();

   boolean isEnabled(ControllerItem item);

   boolean canShow(ControllerItem item);

   boolean canHandle(ControllerRequest request);

   void setListener(ControllerCallback callback);

   void destroy();

   void initialize(Context context, ControllerHost host);
}
