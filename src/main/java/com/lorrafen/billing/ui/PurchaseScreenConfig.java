/*
 * Carries the product ids to the purchase screen through a Bundle. The list is copied on
 * construction and written to and read from a Parcel as a string list, so a round trip keeps the
 * ids and their order.
 */
package com.lorrafen.billing.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * What the purchase screen offers: the ids of its products.
 */
public class PurchaseScreenConfig implements Parcelable {

    public final List<String> productIds;

    public PurchaseScreenConfig(List<String> productIds) {
        // Copies the list, so later changes to the caller's list don't reach this config.
        this.productIds = new ArrayList<>(productIds);
    }

    private PurchaseScreenConfig(Parcel parcel) {
        this(parcel.createStringArrayList());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(productIds);
    }

    public static final Creator<PurchaseScreenConfig> CREATOR = new Creator<PurchaseScreenConfig>() {
        @Override
        public PurchaseScreenConfig createFromParcel(Parcel source) {
            return new PurchaseScreenConfig(source);
        }

        @Override
        public PurchaseScreenConfig[] newArray(int size) {
            return new PurchaseScreenConfig[size];
        }
    };
}
