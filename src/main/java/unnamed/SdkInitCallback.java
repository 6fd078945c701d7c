package unnamed;

import com.inmobi.sdk.SdkInitializationListener;

/** Forwards the InMobi SDK initialization result to the success or failure callback. */
public final class SdkInitCallback implements SdkInitializationListener {
	public final SuccessCallback onSuccess;
	public final ErrorCallback2 onFailure;

	public SdkInitCallback(SuccessCallback onSuccess, ErrorCallback2 onFailure) {
		this.onSuccess = onSuccess;
		this.onFailure = onFailure;
	}

	@Override
	public final void onInitializationComplete(Error error) {
		// A null error means initialization succeeded; exactly one of the two callbacks runs per
		// completion.
		if (error == null) {
			this.onSuccess.invoke();
		} else {
			this.onFailure.invoke(error);
		}
	}
}
