/*
 * Holds the views of the ads_badge layout. inflate creates the root, adds it to the parent only on
 * request, and looks up the timer, icon and both text views by id once.
 */
package com.lorrafen.ads.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrafen.ads.badgecore.TimerView;
import com.lorrafen.block.puzzle.games.R;

/**
 * View binding of layout ads_badge.
 */
public final class AdsBadgeBinding implements ViewBinding {

    private final View rootView;

    public final TimerView timer;

    public final ImageView icon;

    public final TextView primaryText;

    public final TextView secondaryText;

    private AdsBadgeBinding(View rootView) {
        this.rootView = rootView;
        // findViewById gives null for an id missing from the layout, and these fields are not
        // checked.
        this.timer = rootView.findViewById(R.id.timer);
        this.icon = rootView.findViewById(R.id.icon);
        this.primaryText = rootView.findViewById(R.id.primaryText);
        this.secondaryText = rootView.findViewById(R.id.secondaryText);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static AdsBadgeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root, which the binding keeps even
        // after it is added to the parent.
        View root = inflater.inflate(R.layout.ads_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new AdsBadgeBinding(root);
    }
}
