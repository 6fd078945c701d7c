/*
 * Abstract base for measuring child views along one axis of a layout manager; createHelper picks
 * the concrete implementation for orientation 0 or 1. Subclasses supply decorated starts and ends,
 * paddings and modes for their axis. The base keeps lastOffset so that getTotalSpace can report
 * the distance from that recorded value to the current end.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public abstract class OrientationHelper {
    public final androidx.recyclerview.widget.n layoutManager;
    public int lastOffset;
    public final Rect tmpRect;
    
    public OrientationHelper(final androidx.recyclerview.widget.n layoutManager) {
        // Integer.MIN_VALUE means no offset has been recorded yet, and getTotalSpace returns 0
        // until a caller stores a real value.
        this.lastOffset = Integer.MIN_VALUE;
        this.tmpRect = new Rect();
        this.layoutManager = layoutManager;
    }
    
    public static OrientationHelper createHelper(final androidx.recyclerview.widget.n layoutManager, final int n) {
        if (n != 0) {
            if (n == 1) {
                return new OrientationHelperImpl(layoutManager, (byte)1);
            }
            // Any orientation other than 0 or 1 logs an error and returns null, so callers must
            // handle a null helper.
            ErrorLog.logError("invalid orientation");
            return null;
        }
        else {
            return new OrientationHelperImpl(layoutManager, (byte)0);
        }
    }
    
    public abstract int getDecoratedEnd(final View p0);
    
    public abstract int getDecoratedEndWithMargins(final View p0);
    
    public abstract int getDecoratedMeasurement(final View p0);
    
    public abstract int getDecoratedMeasurementInOther(final View p0);
    
    public abstract int getDecoratedStart(final View p0);
    
    public abstract int getDecoratedStartWithMargins(final View p0);
    
    public abstract int getEnd();
    
    public abstract int getEndAfterPadding();
    
    public abstract int getEndPadding();
    
    public abstract int getMode();
    
    public abstract int getModeInOther();
    
    public abstract int getStartAfterPadding();
    
    public abstract int getStartPadding();
    
    public final int getTotalSpace() {
        if (Integer.MIN_VALUE == this.lastOffset) {
            return 0;
        }
        return this.getEnd() - this.lastOffset;
    }
    
    public abstract void offsetChildren(final int p0);
}
