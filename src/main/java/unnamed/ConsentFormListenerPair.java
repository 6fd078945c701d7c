/*
 * Adapter that gives one object both consent-form load callbacks and forwards each to its own
 * listener: success goes to the success listener and failure to the failure listener. A caller
 * that must supply a single object for both callbacks can still pass two independent ones. Neither
 * listener is checked, so each must be non-null by the time its callback fires.
 */
package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormListenerPair implements UserMessagingPlatform.OnConsentFormLoadSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final UserMessagingPlatform.OnConsentFormLoadFailureListener failureListener;
    public final UserMessagingPlatform.OnConsentFormLoadSuccessListener successListener;

    public ConsentFormListenerPair(UserMessagingPlatform.OnConsentFormLoadSuccessListener OnConsentFormLoadSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener OnConsentFormLoadFailureListener) {
        this.successListener = OnConsentFormLoadSuccessListener;
        this.failureListener = OnConsentFormLoadFailureListener;
    }

    @Override // com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener
    public final void onConsentFormLoadFailure(FormError formError) {
        // The FormError is passed on unchanged, and the success listener is not told about it.
        this.failureListener.onConsentFormLoadFailure(formError);
    }

    @Override // com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadSuccessListener
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        this.successListener.onConsentFormLoadSuccess(consentForm);
    }
}
