/*
 * Builds a flow pipeline from screenshotListener.fetch(true), chaining an ObserverTask stage and a
 * SuspendWorker stage that both hold this observer. The pipeline is launched in
 * AppScopes.mainScope as soon as the observer is constructed. unregister cancels the stored
 * subscription when one is set, then logs at FINE if the screenshots channel is enabled.
 */
package unnamed;

import android.content.ContentResolver;

import java.util.logging.Level;

public final class ScreenshotObserver {
    public ProcessKillerHandle subscription;
    public final ContentFlowDispatcher resolverWrapper;
    public final ScreenshotCallback listener;

    public ScreenshotObserver(TypedHolder screenshotListener, ContentResolver contentResolver, ScreenshotCallback listener) {
        this.listener = listener;
        this.resolverWrapper = new ContentFlowDispatcher(contentResolver);

        final ContentFlowDispatcher contentFlowListener = new ContentFlowDispatcher(
                new ChannelLauncher(
                        screenshotListener.fetch(true),
                        new ObserverTask(this, null, (byte) 10),
                        (byte) 3
                ),
                new SuspendWorker(this, null, (byte) 8),
                (byte) 4);

        CoroutineLauncher.launchIn(contentFlowListener, AppScopes.mainScope);
    }

    /**
     * A null subscription is skipped, so calling this before one is stored only logs.
     */
    public final void unregister() {
        ProcessKillerHandle cancellable = this.subscription;
        if (cancellable != null) {
            cancellable.cancel(null);
        }

        LogChannel logChannel = Loggers.screenshots;
        Level level = Level.FINE;
        if (!logChannel.enabled) {
            return;
        }
        logChannel.logger.log(level, "Screenshots observer unregistered");
    }
}
