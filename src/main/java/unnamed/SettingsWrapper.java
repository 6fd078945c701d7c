/*
 * Exposes a SettingsSource as a SettingsHandle by holding it in delegate.
 */
package unnamed;

public final class SettingsWrapper implements SettingsHandle {
    public final SettingsSource delegate;

    public SettingsWrapper(SettingsSource delegate) {
        this.delegate = delegate;
    }
}
