/*
 * Callbacks a creative uses to drive its container: showing, hiding, expanding, closing and
 * removing it, placement updates with a visibility flag, and a StateFlow that always holds the
 * current state.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidProperties;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidPlacement;

import coroutines.StateFlow;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public interface MraidCreativeListener {

    /**
     * Implementations may throw JSONException while handling the command text, so callers must
     * catch it.
     */
    void handleCommand(@NotNull String command) throws JSONException;

    void hide();

    void close();

    void expand();

    @NotNull
    StateFlow<MraidProperties.State> observeState();

    void remove();

    void show();

    void updatePlacement(boolean visible, @NotNull MraidPlacement mraidPlacement);
}
