/*
 * Holds the toolbar and details text of the purchase details screen, found once in the activity's
 * layout so a decorator can style them.
 */
package com.lorrafen.billing.ui;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.billing.core.R;

/**
 * Views of the purchase details screen.
 */
public class PurchaseDetailsViewHolder {

    public final Toolbar toolbar;
    public final TextView detailsText;

    public PurchaseDetailsViewHolder(Activity activity) {
        toolbar = activity.findViewById(R.id.toolbar);
        detailsText = activity.findViewById(R.id.detailsText);
    }
}
