/*
 * Kotlin two-argument adapter that casts to RegisterEventControllerImpl and Integer, unboxes the
 * Integer, and returns MediaBufferSize.apply's result. A null Integer throws NullPointerException.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import events.RegisterEventControllerImpl;
import kotlin.jvm.functions.Function2;

public final class MediaBufferSizeFunction implements Function2 {
    @Override
    public final Object invoke(Object contr, Object levels) {
        return MediaBufferSize.apply((RegisterEventControllerImpl) contr, ((Integer) levels).intValue());
    }
}
