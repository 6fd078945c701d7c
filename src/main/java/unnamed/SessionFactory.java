/*
 * Builds an AdCycleCallback from an int, an event channel and a banner controller.
 */
package unnamed;

public interface SessionFactory {
    AdCycleCallback create(int i, EventChannel eventChannel, BannerAdController bannerAdController);
}
