package unnamed;

import com.unity.androidnotifications.UnityNotificationManager;

import java.util.Enumeration;
import java.util.concurrent.ConcurrentHashMap;

public abstract class NotificationCanceller
{
    /**
     * Cancels the notifications in the given map and clears it.
     *
     * @param notificationManager the notification manager
     * @param list the notifications to cancel, keyed by id
     * @return false if there was nothing to cancel
     */
    public boolean cancelAllNotifications(UnityNotificationManager notificationManager, ConcurrentHashMap<Integer, ?> list)
    {
        // An empty map returns at once, so nothing on the manager is called.
        if (list.isEmpty())
        {
            return false;
        }
        Enumeration<Integer> enumeration = list.keys();
        while (enumeration.hasMoreElements())
        {
            Integer key = enumeration.nextElement();
            // Each id is passed to c as an Integer and to d as its decimal string.
            notificationManager.c(key);
            notificationManager.d(String.valueOf(key));
        }

        // Cleared only after every key has been handed to both calls.
        list.clear();
        return true;
    }
}
