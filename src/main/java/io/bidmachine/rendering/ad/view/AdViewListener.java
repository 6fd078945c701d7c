package io.bidmachine.rendering.ad.view;

import io.bidmachine.rendering.ad.AdEventListener;

/**
 * {@code AdViewListener} should be used to receive basic callbacks from
 * {@link AdView2}
 */
public interface AdViewListener extends AdEventListener<AdView2> {
}
