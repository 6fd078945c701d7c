/*
 * Client-side Binder proxy that sends an in-app review request to a remote service. It writes the
 * request into a Parcel in a fixed order that the service reads back.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class InAppReviewServiceProxy implements ReviewService, IInterface {

    public final IBinder remote;

    public InAppReviewServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void requestInAppReview(String str, Bundle bundle, com.google.android.play.core.review.c cVar) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        // The interface token, string, presence flag, bundle and callback binder are written in
        // this order; changing the order would misalign the remote side's reads.
        parcelObtain.writeInterfaceToken("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
        parcelObtain.writeString(str);
        int marker = ParcelSupport.marker;
        // The bundle is always present
        parcelObtain.writeInt(1);
        // bundle must not be null, since writeToParcel is called on it directly.
        bundle.writeToParcel(parcelObtain, 0);
        parcelObtain.writeStrongBinder(cVar);
        try {
            // Uses transaction code 2 with no reply parcel and flag 1, IBinder.FLAG_ONEWAY, so the
            // call returns without waiting; the parcel is recycled either way.
            this.remote.transact(2, parcelObtain, null, 1);
        } finally {
            parcelObtain.recycle();
        }
    }
}
