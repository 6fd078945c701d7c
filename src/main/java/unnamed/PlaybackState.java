/*
 * Adds visibility, load state, volume and duration in milliseconds to a StateSource.
 */
package unnamed;

public interface PlaybackState extends StateSource {
    boolean isVisible();

    boolean isLoaded();

    double getVolume();

    long getDurationMs();
}
