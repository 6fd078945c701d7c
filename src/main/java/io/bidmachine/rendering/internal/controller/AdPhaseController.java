package io.bidmachine.rendering.internal.controller;

import android.view.ViewGroup;

import io.bidmachine.rendering.internal.ViewState;

/**
 * Contract for one ad phase: it attaches to an ad view group and its parent, reports a ViewState,
 * and is started, paused, resumed, muted, closed and destroyed.
 */
public interface AdPhaseController {
    void setListener(ViewListener viewListener);

    ViewState getViewState();

    void attachViews(ViewGroup adViewGroup, ViewGroup parentViewGroup);

    void setActive(boolean active);

    boolean isActive();

    void start();

    void resume();

    void setMuted(boolean muted);

    void pause();

    void close();

    void destroy();
}
