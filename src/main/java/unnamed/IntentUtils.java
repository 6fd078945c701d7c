package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Intent helpers shared by the modules.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /** Opens the link in the app that handles it; false when no app does. */
    public static boolean tryStart(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
