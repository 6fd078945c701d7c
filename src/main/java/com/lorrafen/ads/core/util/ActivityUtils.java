package com.lorrafen.ads.core.util;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

public class ActivityUtils {

    /**
     * @return the activity's content frame, or null when the activity has no such frame
     */
    public static FrameLayout getContentFrame(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        return content instanceof FrameLayout ? (FrameLayout) content : null;
    }
}
