/*
 * Layout-change listener whose kind byte chooses the action taken on target. Kind 0 refreshes a
 * ConsentRequestFragment's scroll indicators once. Kind 2 re-adjusts a SearchView's drop-down on
 * every layout. Kinds above 2 set up auto-sizing for a Toolbar's title once.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final byte kind;
    public final Object target;

    public LayoutChangeHandler(Object obj, byte b) {
        kind = b;
        target = obj;
    }

    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        switch (kind) {
            case 0:
                // Removing the listener first makes this a one-shot refresh after the first
                // layout.
                view.removeOnLayoutChangeListener(this);
                ConsentRequestFragment consentRequestFragment = (ConsentRequestFragment) target;
                KProperty[] kPropertyArr = ConsentRequestFragment.properties;
                consentRequestFragment.updateScrollIndicators();
                return;
            case 1:
                throw null;
            // The listener is not removed here, so the drop-down is re-sized on each layout pass.
            case 2:
                ((SearchView) target).adjustDropDownSizeAndPosition();
                return;
            default:
                view.removeOnLayoutChangeListener(this);
                TextView textView = ObjectHelper.findTitleTextView((Toolbar) target);
                // A toolbar without a title view is left unchanged.
                if (textView != null) {
                    textView.setHorizontallyScrolling(false);
                    // API 27 and later use the platform auto-size call; older versions auto-size
                    // only when the view is an AutoSizeTextView.
                    if (Build.VERSION.SDK_INT >= 27) {
                        textView.setAutoSizeTextTypeWithDefaults(1);
                    } else if (textView instanceof AutoSizeTextView) {
                        ((AutoSizeTextView) textView).setAutoSizeTextTypeWithDefaults(1);
                    }
                }
                return;
        }
    }
}
