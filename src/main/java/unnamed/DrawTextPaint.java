/*
 * A TextPaint that applies each style value only when it differs from the last one it applied,
 * keeping the last color, brush, stroke, shadow, decoration and blend mode in its own fields.
 * Blend mode, shader and stroke settings go through a PaintWrapper over this paint that is created
 * on first use. Color, shadow and decoration calls go straight to the TextPaint methods. A solid
 * color and a shader brush exclude each other: applying a solid color clears the cached shader
 * state, and applying a shader brush clears the cached color.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import kotlin.jvm.internal.Intrinsics;

public final class DrawTextPaint extends TextPaint {
    /**
     * Starts null and is filled by `getDelegatePaint`, so code should read it through that method.
     */
    public PaintWrapper delegatePaint;
    public OffsetPacked shaderSize;
    public ShaderProvider shaderProvider;

    /**
     * Starts at 0, so calling `setBlendMode(0)` on a fresh paint returns early and never creates
     * or touches the wrapper.
     */
    public byte blendMode;

    public Color2 color;
    // Shader brush properties
    public AttributeValue brush;
    // Stroke style (FILL, Stroke, etc)
    public SuspendHelper stroke;
    // Shadow properties
    public ShadowStyle shadow;
    // Text decoration (underline, strikethrough)
    public rm8 textDecoration;

    /**
     * The wrapper is created once and reused afterwards, so every later call shares the same
     * delegate.
     */
    public final PaintWrapper getDelegatePaint() {
        if (delegatePaint != null) return delegatePaint;

        PaintWrapper wrapper = new PaintWrapper(this);
        delegatePaint = wrapper;
        return wrapper;
    }

    public final void setBlendMode(int blendMode) {
        if (blendMode == this.blendMode) return;

        // Delegate to wrapper and update local state
        PaintWrapper delegate = getDelegatePaint();
        delegate.setBlendMode(blendMode);
        this.blendMode = (byte) blendMode;
    }

    public final void setBrush(AttributeValue brush, long size, float alpha) {
        // A null brush clears the provider, the cached brush, the cached size and the shader. The
        // cached color is kept.
        if (brush == null) {
            shaderProvider = null;
            this.brush = null;
            this.shaderSize = null;
            this.setShader(null);
        } else {
            // A solid brush goes through `setColor2` with the alpha applied, and that method also
            // drops any shader state.
            if (brush instanceof SolidBrush) {
                AttributeValue solidBrush = brush;
                long solidColor = ((SolidBrush) solidBrush).value;
                setColor2(Preconditions3.withAlpha(solidColor, alpha));
            } else {
                Shader shader = null;
                if (brush instanceof pz7) {
                    // A new provider is needed when the brush differs from the cached one or the
                    // size differs from the cached size. A missing cached size counts as
                    // different.
                    if (!Intrinsics.areEqual(this.brush, brush) ||
                        (this.shaderSize == null ? false : OffsetPacked.equalsPacked(this.shaderSize.packed, size)) == false
                    ) {
                        // With an unspecified size, no new provider is built, and whatever
                        // provider is already cached is applied below.
                        if (size != 9205357640488583168L) { // both packed halves are NaN: unspecified size
                            this.brush = brush;
                            this.shaderSize = new OffsetPacked(size);
                            SuccessCallback shaderFactory = new SuccessCallback(brush, size, (byte) 0);
                            DispatcherType dispatcherType = ShaderDefaults.dispatcher;
                            this.shaderProvider = new ShaderProvider(shaderFactory);
                        }
                    }

                    // Apply shader (either from provider or null)
                    PaintWrapper delegate = getDelegatePaint();
                    ShaderProvider provider;
                    // With no provider, `shader` stays null, so the wrapper's shader is cleared.
                    if (this.shaderProvider != null) {
                        provider = this.shaderProvider;
                        Object shaderValue = ((ShaderProvider) provider).getValue();
                        shader = (Shader) shaderValue;
                    }
                    delegate.shader = shader;
                    ((Paint) delegate.paint).setShader(shader);

                    // Clear color since we're using shader
                    this.color = null;

                    // Apply alpha separately
                    CoroutineLauncher.applyAlpha(this, alpha);
                } else {
                    io.bidmachine.g.a();
                }
            }
        }
    }

    public final void setColor2(long colorLong) {
        Color2 current = this.color;
        // A null cached color always counts as a change.
        boolean invalidate = (current == null ? true : ColorCompare.equalsColor(current.value, colorLong) == false);

        if (!invalidate) return;
        // This check comes after the equality test, so passing 16 leaves both the current color
        // and the shader state untouched.
        if (colorLong == 16L) return; // Unspecified color marker

        // Store new color and clear shader properties
        this.color = new Color2(colorLong);
        int argbColor = og0.M(colorLong);
        this.setColor(argbColor);

        // Clear shader-related properties
        this.shaderProvider = null;
        // Clearing the cached brush makes the next shader brush fail the equality check, so even
        // the same brush builds a new provider.
        this.brush = null;
        this.shaderSize = null;
        this.setShader(null);
    }

    public final void setStrokeStyle(SuspendHelper newStyle) {
        // A null style is ignored and the previous style stays applied.
        if (newStyle == null) return;
        if (Intrinsics.areEqual(this.stroke, newStyle)) return;

        // Store the stroke style
        this.stroke = newStyle;

        // Check if it's the fill style
        boolean isFill = newStyle.equals(StrokeDefaults.FILL);
        if (isFill) {
            // The fill case only sets the paint style. Width, miter, join and cap keep their last
            // values.
            this.setStyle(Paint.Style.FILL);
        } else {
            // Check if it's a StrokeStyle instance
            if (newStyle instanceof StrokeStyle) {
                StrokeStyle strokeStyle = (StrokeStyle) newStyle;

                getDelegatePaint().setStyle2(1);
                PaintWrapper delegate = getDelegatePaint();

                // Set stroke width
                float width = strokeStyle.width;
                ((Paint) delegate.paint).setStrokeWidth(width);

                // Set miter limit
                float miter = strokeStyle.miter;
                ((Paint) delegate.paint).setStrokeMiter(miter);

                // Map join setting (0=Miter, 1=Round, 2=Bevel)
                PaintWrapper delegate2 = getDelegatePaint();
                int joinType = strokeStyle.join;
                // Any join number other than 0, 1 or 2 falls back to MITER, the same as 0.
                Paint.Join strokeJoin = switch (joinType) {
                    case 0 -> Paint.Join.MITER;
                    case 2 -> Paint.Join.BEVEL;
                    case 1 -> Paint.Join.ROUND;
                    default -> Paint.Join.MITER;
                };
                ((Paint) delegate2.paint).setStrokeJoin(strokeJoin);

                // Map cap setting (0=Butt, 1=Round, 2=Square)
                PaintWrapper delegate3 = getDelegatePaint();
                int capType = strokeStyle.cap;
                // Any cap number other than 0, 1 or 2 falls back to BUTT, the same as 0.
                Paint.Cap strokeCap = switch (capType) {
                    case 2 -> Paint.Cap.SQUARE;
                    case 1 -> Paint.Cap.ROUND;
                    case 0 -> Paint.Cap.BUTT;
                    default -> Paint.Cap.BUTT;
                };
                ((Paint) delegate3.paint).setStrokeCap(strokeCap);

                // Remove path effect (for dash patterns)
                ((Paint) getDelegatePaint().paint).setPathEffect(null);
            } else {
                io.bidmachine.g.a();
            }
        }
    }

    public final void setShadow(ShadowStyle newShadow) {
        // A null shadow is ignored and the current shadow layer stays.
        if (newShadow == null) return;
        if (Intrinsics.areEqual(shadow, newShadow)) return;

        // Store the new shadow configuration
        shadow = newShadow;

        // Check if it's the default (no shadow)
        boolean isDefault = newShadow.equals(ShadowStyle.DEFAULT);
        // The default shadow clears the layer instead of setting a transparent one.
        if (isDefault) {
            this.clearShadowLayer();
        } else {
            // Apply shadow layer
            // If blur radius is 0, use minimum float value
            float radius = this.shadow.blurRadius;
            // Android's `setShadowLayer` removes the layer when the radius is 0, so the smallest
            // positive float keeps a sharp shadow visible.
            if (radius == 0.0f) {
                radius = Float.MIN_VALUE;
            }
            long offsetLong = this.shadow.offset;
            // The offset packs x in the high 32 bits and y in the low 32 bits as float bits. For
            // example, 0x400000003F800000 gives x 2.0 and y 1.0.
            float offsetX = Float.intBitsToFloat((int) (offsetLong >> 32));
            long offsetLong2 = this.shadow.offset;
            float offsetY = Float.intBitsToFloat((int) (offsetLong2 & 0xFFFFFFFFL));
            long colorLong = shadow.color;
            int argbColor = og0.M(colorLong);

            setShadowLayer(radius, offsetX, offsetY, argbColor);
        }
    }

    public final void setTextDecoration(rm8 newDecoration) {
        // A null decoration is ignored and the current underline and strike-through flags stay.
        if (newDecoration == null) return;
        if (Intrinsics.areEqual(textDecoration, newDecoration)) return;

        // Store the text decoration
        textDecoration = newDecoration;

        // Check for UNDERLINE flag (bit 0)
        int flags = textDecoration.a;
        // `(flags | 1) == flags` is true exactly when bit 0 is set. For example, flags 3 turns on
        // both underline and strike-through, while flags 2 turns on only strike-through.
        boolean hasUnderline = (flags | 1) == flags;
        this.setUnderlineText(hasUnderline);

        // Check for LINE_THROUGH flag (bit 1)
        int flags2 = textDecoration.a;
        boolean hasLineThrough = (flags2 | 2) == flags2;
        this.setStrikeThruText(hasLineThrough);
    }

    /**
     * All cached fields start as null or 0, so the first call to each setter applies its value,
     * apart from `setBlendMode(0)`.
     */
    public DrawTextPaint(int flags) {
        super(flags);
    }
}
