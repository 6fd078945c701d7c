package unnamed;

/**
 * Forwards a value to the delegate only when the source's version has changed
 * since the last forwarded value.
 */
public final class VersionGatedObserver implements ValueListener {
    public final ValueListener delegate;
    public int lastVersion;
    public final MutableStateFlow source;

    public VersionGatedObserver(MutableStateFlow source, ValueListener delegate) {
        this.source = source;
        this.delegate = delegate;
        // Starts at -1, so the first value is forwarded unless the source version is also -1.
        this.lastVersion = -1;
    }

    @Override
    public final void onValue(Object obj) {
        int version = this.source.version;
        // A value arriving under an unchanged version is dropped, even if it differs from the last
        // one.
        if (this.lastVersion != version) {
            this.lastVersion = version;
            this.delegate.onValue(obj);
        }
    }
}
