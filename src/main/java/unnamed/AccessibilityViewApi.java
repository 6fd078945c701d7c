/*
 * Static forwarding helpers for platform accessibility, text line-height, fling-velocity and
 * back-gesture calls. Each method passes its arguments to one platform method on the given object
 * and returns that result unchanged, with no checks or state of its own. Callers therefore get
 * exactly the behavior and exceptions of the platform call.
 */
package unnamed;

import android.graphics.Rect;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;
import android.window.BackEvent;

public abstract class AccessibilityViewApi {

    public static CharSequence getContainerTitle(AccessibilityNodeInfo node) {
        return node.getContainerTitle();
    }

    public static boolean isAccessibilityDataSensitive(AccessibilityNodeInfo node) {
        return node.isAccessibilityDataSensitive();
    }

    /**
     * Writes the node's bounds in window coordinates into outRect and returns nothing; the caller
     * supplies the Rect and its previous contents are overwritten.
     */
    public static void getBoundsInWindow(AccessibilityNodeInfo node, Rect outRect) {
        node.getBoundsInWindow(outRect);
    }

    public static void setEventDataSensitive(AccessibilityEvent event, boolean sensitive) {
        event.setAccessibilityDataSensitive(sensitive);
    }

    public static void setNodeDataSensitive(AccessibilityNodeInfo node, boolean sensitive) {
        node.setAccessibilityDataSensitive(sensitive);
    }

    public static void setTextLineHeight(TextView textView, int unit, float height) {
        textView.setLineHeight(unit, height);
    }

    /**
     * Returns the platform's minimum fling velocity, scaled for this ViewConfiguration, for the
     * given input device type, source and motion axis. getMaxFlingVelocity below is the matching
     * upper bound.
     */
    public static int getMinFlingVelocity(ViewConfiguration config, int type, int source, int axis) {
        return config.getScaledMinimumFlingVelocity(type, source, axis);
    }

    public static int getMaxFlingVelocity(ViewConfiguration config, int type, int source, int axis) {
        return config.getScaledMaximumFlingVelocity(type, source, axis);
    }

    public static float getAxisVelocity(VelocityTracker tracker, int axis) {
        return tracker.getAxisVelocity(axis);
    }

    /**
     * Returns the platform's static action constant, so every caller gets the same object.
     */
    public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    public static int getBackSwipeEdge(BackEvent backEvent) {
        return backEvent.getSwipeEdge();
    }

    public static float getBackTouchX(BackEvent backEvent) {
        return backEvent.getTouchX();
    }

    public static float getBackTouchY(BackEvent backEvent) {
        return backEvent.getTouchY();
    }

    /**
     * Returns the progress the back event reports for the ongoing gesture.
     */
    public static float getBackProgress(BackEvent backEvent) {
        return backEvent.getProgress();
    }

    public static boolean isRequestFromAccessibilityTool(AccessibilityManager manager) {
        return manager.isRequestFromAccessibilityTool();
    }
}
