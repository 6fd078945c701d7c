/*
 * Joins VastRenderCore and RenderLifecycle, adds a Flow of VastEvent values to observe, and a
 * dispose call.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.RenderLifecycle;

import coroutines.Flow;

import org.jetbrains.annotations.NotNull;

public interface VastRenderer extends VastRenderCore, RenderLifecycle {
    @NotNull
    Flow<VastEvent> getEvents();

    void dispose();
}
