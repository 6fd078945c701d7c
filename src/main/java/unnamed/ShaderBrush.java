/*
 * Applies a shader-based brush to a paint wrapper, creating the shader through createShader only
 * when the size changes and caching it in a reused holder. Paint color, shader and alpha are
 * written only when they differ from the current ones.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;
import kotlin.jvm.internal.Intrinsics;

public abstract class ShaderBrush extends Brush {
    public MutableHolder cachedShaderHolder;
    // Two packed NaN floats: no size cached yet
    public long cachedSize = 9205357640488583168L;

    @Override
    public final void applyTo(float f, long j, PaintWrapper paint) {
        Paint nativePaint = (Paint) paint.target;
        MutableHolder shaderHolder = this.cachedShaderHolder;
        // Rebuilds when nothing is cached or the size differs; an empty size clears the cache, so
        // no shader is applied.
        if (shaderHolder == null || !OffsetPacked.isEqual(cachedSize, j)) {
            if (OffsetPacked.isEmpty(j)) {
                shaderHolder = null;
                this.cachedShaderHolder = null;
                this.cachedSize = 9205357640488583168L;
            } else {
                shaderHolder = this.cachedShaderHolder;
                if (shaderHolder == null) {
                    shaderHolder = new MutableHolder((byte) 13);
                    this.cachedShaderHolder = shaderHolder;
                }
                shaderHolder.value = createShader(j);
                this.cachedShaderHolder = shaderHolder;
                this.cachedSize = j;
            }
        }
        long color = PackedColors.BASE;
        if (!ColorCompare.isEqual(paint.getColorValue(), color)) {
            paint.setColor(color);
        }
        // The wrapper field mirrors the native shader, so comparing against it skips a redundant
        // native setShader call.
        if (!Intrinsics.areEqual((Shader) paint.listeners, shaderHolder != null ? (Shader) shaderHolder.value : null)) {
            paint.listeners = shaderHolder != null ? (Shader) shaderHolder.value : null;
            nativePaint.setShader(shaderHolder != null ? (Shader) shaderHolder.value : null);
        }
        // Native alpha runs from 0 to 255; e.g. 255 gives 1.0, so an f of 1.0 causes no update.
        if (nativePaint.getAlpha() / 255.0f != f) {
            paint.setAlpha2(f);
        }
    }

    public abstract Shader createShader(long j);
}
