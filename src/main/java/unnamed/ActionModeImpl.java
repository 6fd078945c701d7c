/*
 * Backs a contextual action mode with an ActionBarContextView, which stores the title, subtitle,
 * custom view and title-optional setting. Lifecycle and menu events go to the callback holder.
 * finish runs the destroy callback at most once, invalidate re-runs the prepare callback on the
 * existing menu, and item clicks go to the callback kept in the holder's first field. The
 * resource-id setters for title and subtitle resolve strings through context and then call the
 * CharSequence overloads.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeImpl extends ActionModeBase implements ActionModeHost {
    public Context context;
    public ActionBarContextView contextView;
    public DispatchHolder callback;
    /**
     * Held weakly so this mode does not keep the custom view alive; getCustomView returns null
     * once the view has been collected or when none was set.
     */
    public WeakReference customViewRef;
    public boolean finished;
    public MenuBuilder menu;

    @Override // unnamed.ActionModeBase
    public final void finish() {
        // Second and later calls return here, so onDestroyActionMode runs at most once per
        // instance.
        if (finished) {
            return;
        }
        finished = true;
        this.callback.onDestroyActionMode(this);
    }

    @Override // unnamed.ActionModeBase
    public final View getCustomView() {
        WeakReference weakReference = this.customViewRef;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override // unnamed.ActionModeBase
    public final MenuBuilder getMenu() {
        return this.menu;
    }

    @Override // unnamed.ActionModeBase
    public final MenuInflater getMenuInflater() {
        // A new inflater is built on every call, from the context view's context rather than from
        // the context field.
        return new SupportMenuInflater(this.contextView.getContext());
    }

    @Override // unnamed.ActionModeBase
    public final CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override // unnamed.ActionModeBase
    public final CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override // unnamed.ActionModeBase
    public final boolean isTitleOptional() {
        return this.contextView.t;
    }

    @Override // unnamed.ActionModeBase
    public final void setCustomView(View view) {
        this.contextView.setCustomView(view);
        // A null view clears the reference instead of wrapping null.
        this.customViewRef = view != null ? new WeakReference(view) : null;
    }

    @Override // unnamed.ActionModeBase
    public final void setSubtitle(int i) {
        setSubtitle(this.context.getString(i));
    }

    @Override // unnamed.ActionModeBase
    public final void setTitle(int i) {
        setTitle(this.context.getString(i));
    }

    @Override // unnamed.ActionModeBase
    public final void invalidate() {
        // Re-runs onPrepareActionMode on the same menu instance instead of building a new menu.
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override
    public final boolean onMenuItemClick(MenuBuilder menuBuilder, MenuItem menuItem) {
        // Casts the holder's first field to ActionModeCallback, so a holder whose first is another
        // type throws ClassCastException here.
        return ((ActionModeCallback) this.callback.first).onActionItemClicked(this, menuItem);
    }

    @Override // unnamed.ActionModeBase
    public final void setSubtitle(CharSequence charSequence) {
        this.contextView.setSubtitle(charSequence);
    }

    @Override // unnamed.ActionModeBase
    public final void setTitle(CharSequence charSequence) {
        this.contextView.setTitle(charSequence);
    }

    @Override // unnamed.ActionModeBase
    public final void setTitleOptional(boolean z) {
        // The flag is kept here and also pushed to the view, but isTitleOptional reads the value
        // back from the view, not from this field.
        this.titleOptional = z;
        this.contextView.setTitleOptional(z);
    }

    @Override
    public final void onDestroy(MenuBuilder menuBuilder) {
        // Re-prepares the menu before the overflow is shown, so the overflow lists the refreshed
        // items; showing is skipped when that menu view field is null.
        invalidate();
        ActionMenuView actionMenuView = this.contextView.e;
        if (actionMenuView != null) {
            actionMenuView.showOverflowMenu();
        }
    }
}
