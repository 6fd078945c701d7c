package com.lorrafen.billing.ui;

import android.app.Activity;

import java.io.Serializable;

/**
 * Styles the purchase details screen once its text is shown; travels to the screen in its extras.
 */
public interface PurchaseDetailsDecorator extends Serializable {

    void process(Activity activity, PurchaseDetailsViewHolder viewHolder);
}
