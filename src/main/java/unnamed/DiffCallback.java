package unnamed;

import androidx.annotation.Nullable;

public abstract class DiffCallback {

    public abstract int getOldListSize();

    public abstract int getNewListSize();

    public abstract boolean areItemsTheSame(final int n, final int n2);

    public abstract boolean areContentsTheSame(final int n, final int n2);

    /**
     * The default reports no partial-change payload for any pair of positions. Subclasses override
     * to supply one.
     */
    @Nullable
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return null;
    }
}
