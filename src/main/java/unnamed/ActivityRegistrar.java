/*
 * Contract for attaching an Activity with its banner container, checking whether it is registered,
 * and detaching it.
 */
package unnamed;

import android.app.Activity;

public interface ActivityRegistrar extends RegistrationBase {
   void register(Activity activity, BannerContainer container);

   boolean isRegistered();

   void unregister();
}
