/*
 * Adapts an expand listener so that it receives items passed through wrapper.wrapMenuItem instead
 * of the raw MenuItem. Both callbacks return the wrapped listener's boolean unchanged.
 */
package unnamed;

import android.view.MenuItem;

public final class MenuExpandListenerWrapper implements MenuItem.OnActionExpandListener {
    public final MenuWrapper wrapper;
    public final MenuItem.OnActionExpandListener expandListener;

    public MenuExpandListenerWrapper(MenuWrapper wrapper, MenuItem.OnActionExpandListener listener) {
        this.wrapper = wrapper;
        this.expandListener = listener;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        return expandListener.onMenuItemActionCollapse(wrapper.wrapMenuItem(item));
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return expandListener.onMenuItemActionExpand(wrapper.wrapMenuItem(item));
    }
}
