/*
 * Passes each failure to the stored action and answers false from shouldPropagate in every case.
 */
package unnamed;

public final class FailureHandler extends HandlerBase {
	/**
	 * Callback invoked with the failure exception.
	 */
	public final Action handler;

	public FailureHandler(Action handler) {
		this.handler = handler;
	}
	@Override
	public final boolean shouldPropagate() {
		return false;
	}

	@Override
	public final void onFailure(Throwable result) {
		handler.invoke(result);
	}
}
