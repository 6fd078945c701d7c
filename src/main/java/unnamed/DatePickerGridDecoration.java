/*
 * RecyclerView item decoration whose onDraw acts only when the adapter is
 * com.google.android.material.datepicker.m and the layout manager is a GridLayoutManager; with any
 * other adapter or layout manager it draws nothing.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class DatePickerGridDecoration extends ItemDecorationBase {
    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerState state) {
        if ((recyclerView.getAdapter() instanceof com.google.android.material.datepicker.m) && (recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            com.google.android.material.datepicker.m adapter = (com.google.android.material.datepicker.m) recyclerView.getAdapter();
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            throw null;
        }
    }
}
