package unnamed;

/**
 * Keeps its own reference to the host so the override can reach the host's inherited method.
 */
public final class HostProgressDelegate extends ProgressDelegate {
    public final ProgressHost host;

    public HostProgressDelegate(ProgressHost host) {
        super(host);
        this.host = host;
    }

    @Override
    public final void onProgressChanged(int progress, float progressFraction) {
        // Forwards to the host's inherited implementation rather than its override.
        ProgressHost.access$1201(host, progress, progressFraction);
    }
}
