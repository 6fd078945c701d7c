/*
 * Binder interface for asking for a review of a package, with extras and a result callback; calls
 * may fail with RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ReviewService extends IInterface {
    void requestReview(String packageName, Bundle extras, com.google.android.play.core.review.c callback) throws RemoteException;
}
