/*
 * CloseListener whose onClose does nothing; it can be used wherever a listener is required.
 */
package unnamed;

public final class NoOpCallback implements CloseListener {
    @Override
    public final void onClose() {
    }
}
