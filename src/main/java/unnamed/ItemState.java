/*
 * Mutable record of per-item state with public fields and no behaviour. Every field keeps Java's
 * default of 0, false or null until something assigns it.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class ItemState {
    public int oldPosition;
    public int pendingPosition;
    public byte mode;
    public int priority;
    public ItemListener listener;
    public View primaryView;
    public View secondaryView;
    public ItemHolder primaryHolder;
    public ItemMenu menu;
    public DialogContentLayout adapterData;
    public boolean isEnabled;
    public boolean isVisible;
    public boolean isSelected;
    public boolean isPressed;
    public boolean isDragging;
    public Bundle savedState;
}
