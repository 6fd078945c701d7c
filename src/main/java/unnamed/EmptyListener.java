/*
 * Implements onStarted and onFinished as no-ops; subclasses supply any other ProgressListener
 * methods and may override these.
 */
package unnamed;

public abstract class EmptyListener implements ProgressListener {

    @Override
    public void onStarted() {
    }

    @Override
    public void onFinished() {
    }
}
