package io.bidmachine.rendering.internal.controller;

/**
 * Empty marker interface; NotifyAdViewTask stores an AdView.AdViewRef through this type.
 */
public interface Lifecycle2 {
}
