/*
 * RecyclerView scroll listener that runs on each scroll callback. It copies the tracker's
 * lastVisible into previousVisible, then stores the layout manager's current last fully visible
 * position.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class PagingScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final ScrollTracker owner;

    public PagingScrollListener(ScrollTracker tracker, LinearLayoutManager linearLayoutManager) {
        this.owner = tracker;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        ScrollTracker tracker = this.owner;
        // The old value must be copied before it is overwritten;
        // findLastCompletelyVisibleItemPosition gives -1 (RecyclerView.NO_POSITION) when no item
        // is fully visible.
        tracker.previousVisible = tracker.lastVisible;
        tracker.lastVisible = this.layoutManager.findLastCompletelyVisibleItemPosition();
    }
}
