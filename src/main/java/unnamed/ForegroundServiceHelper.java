/*
 * Static wrapper that moves a Service to the foreground with a notification and an explicit
 * foreground service type.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;

public abstract class ForegroundServiceHelper {
    public static void startForeground(
        Service service,
        int notificationId,
        Notification notification,
        int foregroundServiceType) {
            // Uses the three-argument Service.startForeground, which the platform provides from
            // API level 29 on.
            service.startForeground(notificationId, notification, foregroundServiceType);
    }
}
