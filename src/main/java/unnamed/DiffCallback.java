/*
 * Base for comparing two lists by position: subclasses give both sizes and decide item identity
 * and content equality, while getChangePayload returns null unless overridden.
 */
package unnamed;

import androidx.annotation.Nullable;

public abstract class DiffCallback {

    public abstract int getOldListSize();

    public abstract int getNewListSize();

    public abstract boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition);

    public abstract boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition);

    @Nullable
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return null;
    }
}
