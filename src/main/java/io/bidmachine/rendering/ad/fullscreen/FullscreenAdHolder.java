/*
 * Keeps one FullscreenAd in a static field, null until it is assigned.
 */
package io.bidmachine.rendering.ad.fullscreen;

public final class FullscreenAdHolder {

    public static FullscreenAd ad = null;

}
