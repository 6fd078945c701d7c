/*
 * One DataSetObserver serves two kinds of target, chosen by type. Type 0 treats the target as an
 * ObservingAdapter and mirrors each change or invalidation into its dataValid flag and its own
 * notifications. Any other type treats the target as a DropDownPopup, re-showing it on change and
 * dismissing it on invalidation. A mismatched type and target fails with ClassCastException at the
 * cast.
 */
package unnamed;

import android.database.DataSetObserver;

public final class SwitchingDataSetObserver extends DataSetObserver {
    public final byte type;
    public final Object target;

    public SwitchingDataSetObserver(Object obj, byte type) {
        this.type = type;
        this.target = obj;
    }

    @Override // android.database.DataSetObserver
    public final void onChanged() {
        byte b = this.type;
        Object obj = this.target;
        switch (b) {
            case 0:
                ObservingAdapter adapter = (ObservingAdapter) obj;
                adapter.dataValid = true;
                adapter.notifyDataSetChanged();
                return;
            default:
                DropDownPopup dropDown = (DropDownPopup) obj;
                // A hidden popup is left closed, and only a visible one is refreshed to match the
                // new data.
                if (dropDown.popupWindow.isShowing()) {
                    dropDown.show();
                    return;
                }
                return;
        }
    }

    @Override // android.database.DataSetObserver
    public final void onInvalidated() {
        byte b = this.type;
        Object obj = this.target;
        switch (b) {
            case 0:
                ObservingAdapter adapter = (ObservingAdapter) obj;
                adapter.dataValid = false;
                adapter.notifyDataSetInvalidated();
                return;
            default:
                ((DropDownPopup) obj).dismiss();
                return;
        }
    }
}
