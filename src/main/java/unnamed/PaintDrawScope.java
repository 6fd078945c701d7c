/*
 * Draw scope that turns draw calls into calls on the canvas held in drawParams, handing each call
 * a configured paint. Two paint wrappers are reused, one for fill and one for stroke, and
 * obtainPaint creates each on first use. preparePaint handles solid colours and prepareImagePaint
 * handles brushes and images; both update colour, shader, colour filter, blend mode and bitmap
 * filtering only where a value differs. Because every call shares the same wrappers, a returned
 * paint reflects only the latest call.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public final class PaintDrawScope implements DrawScopeBridge {

    public final DrawParams drawParams;

    public PaintWrapper fillPaintCache;

    public PaintWrapper strokePaintCache;

    public final MultiPurposeHelper drawContext;

    /**
     * Starts with the default density, left-to-right layout, the no-op canvas holder and size 0;
     * drawParams itself is final, but its fields can be reassigned.
     */
    public PaintDrawScope() {
        DensitySource density = DensityDefaults.DEFAULT;
        DrawParams value = new DrawParams();
        value.density = density;
        value.layoutDirection = LayoutDir.Ltr;
        value.canvas = NoOpCanvasHolder.INSTANCE;
        value.size = 0L;
        this.drawParams = value;
        this.drawContext = new MultiPurposeHelper(this);
    }

    @Override
    public final MultiPurposeHelper getDrawContext() {
        return this.drawContext;
    }

    @Override
    public final float getDensity() {
        return this.drawParams.density.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.drawParams.density.getFontScale();
    }

    @Override
    public final LayoutDir getLayoutDirection() {
        return this.drawParams.layoutDirection;
    }

    @Override
    public final void drawRect(long color, long topLeftOffset, long size, long cornerRadius, DrawStyleSpec style) {
        // Offsets, sizes and radii arrive packed: the high 32 bits hold x as float bits and the
        // low 32 bits hold y. A top-left of (10, 20) with size (100, 50) gives the rectangle 10,
        // 20, 110, 70, and cornerRadius supplies the x and y radii.
        this.drawParams.canvas.drawRoundRect(Float.intBitsToFloat((int)(topLeftOffset >> 32)), Float.intBitsToFloat((int)(topLeftOffset & 4294967295L)), Float.intBitsToFloat((int)(topLeftOffset >> 32)) + Float.intBitsToFloat((int)(size >> 32)), Float.intBitsToFloat((int)(topLeftOffset & 4294967295L)) + Float.intBitsToFloat((int)(size & 4294967295L)), Float.intBitsToFloat((int)(cornerRadius >> 32)), Float.intBitsToFloat((int)(cornerRadius & 4294967295L)), preparePaint(this, color, style, 1.0F, null, 3));
    }

    @Override
    public final void drawPath(PathSpec path, BrushSpec brush, float alpha, DrawStyleSpec style, int blendMode) {
        this.drawParams.canvas.drawPath(path, this.prepareImagePaint(brush, style, alpha, null, blendMode, 1));
    }

    @Override
    public final void drawCircle(long color, float radius, float cx, long topLeftOffset, StrokeSpec style) {
        // Bounds run from the origin to the point unpacked from topLeftOffset.
        // Float.intBitsToFloat(0) is 0.0f, so the additions leave those coordinates unchanged.
        // radius and cx are passed as the two values after the bounds.
        this.drawParams.canvas.drawArc(0.0F, 0.0F, Float.intBitsToFloat(0) + Float.intBitsToFloat((int)(topLeftOffset >> 32)), Float.intBitsToFloat(0) + Float.intBitsToFloat((int)(topLeftOffset & 4294967295L)), radius, cx, preparePaint(this, color, style, 1.0F, null, 3));
    }

    public static PaintWrapper preparePaint(PaintDrawScope scope, long color, DrawStyleSpec style, float alpha, ColorFilterSpec colorFilter, int blendMode) {
        PaintWrapper value = scope.obtainPaint(style);
        // A wrapper made from a Paint holds it in target, the blend mode in state, the color
        // filter in lock and the shader in listeners.
        Paint compat = (Paint) value.target;
        // A non-unit alpha scales the colour's own alpha, so 0.5 applied to an opaque colour
        // yields alpha 0.5; 1.0 leaves the colour as given.
        if (alpha != 1.0F) {
            color = ColorValues.copyWithAlpha(color, ColorValues.alphaOf(color) * alpha);
        }

        long cx = value.getColorValue();
        int i = ColorValues.colorModelId;
        if (!PackedValues.areEqual(cx, color)) {
            value.setColor(color);
        }

        // Any shader left from an earlier brush draw is cleared, so the solid colour is what gets
        // painted.
        if ((Shader) value.listeners != null) {
            value.listeners = null;
            compat.setShader(null);
        }

        if (!EqualityChecks.areEqual((ColorFilterSpec) value.lock, colorFilter)) {
            value.setColorFilter2(colorFilter);
        }

        if (value.state != blendMode) {
            value.setBlendMode(blendMode);
        }

        // Bitmap filtering is always switched on for solid-colour paints.
        if (!compat.isFilterBitmap()) {
            compat.setFilterBitmap(true);
        }

        return value;
    }

    public final PaintWrapper obtainPaint(DrawStyleSpec style) {
        int joinValue = 0;
        // Fill styles get the cached style-0 paint and StrokeSpec styles get the cached style-1
        // paint. Any other style calls io.bidmachine.g.a() and returns null.
        if (EqualityChecks.areEqual(style, FillSpec.INSTANCE)) {
            PaintWrapper paint = this.fillPaintCache;
            if (paint == null) {
                paint = PaintFactory.create();
                paint.setStyle2(0);
                this.fillPaintCache = paint;
            }

            return paint;
        }

        if (style instanceof StrokeSpec) {
            PaintWrapper paint = this.strokePaintCache;
            if (paint == null) {
                paint = PaintFactory.create();
                paint.setStyle2(1);
                this.strokePaintCache = paint;
            }

            Paint compat = (Paint) paint.target;
            StrokeSpec stroke = (StrokeSpec) style;
            // Width, cap, miter and join are each written only when the paint's current value
            // differs from the stroke spec.
            if (compat.getStrokeWidth() != stroke.width) {
                compat.setStrokeWidth(stroke.width);
            }

            // Map the paint's current cap to the stroke cap code (0 butt, 1 round, 2 square)
            Paint.Cap strokeCap = compat.getStrokeCap();
            int capValue;
            switch (strokeCap == null ? -1 : PaintWhenMappings.$EnumSwitchMapping$1[strokeCap.ordinal()]) {
                case 2:
                    capValue = 1;
                    break;
                case 3:
                    capValue = 2;
                    break;
                default:
                    capValue = 0;
                    break;
            }

            if (capValue != stroke.cap) {
                // Cap codes outside 0 to 2 are set as BUTT.
                compat.setStrokeCap(stroke.cap == 2 ? Paint.Cap.SQUARE : (stroke.cap == 1 ? Paint.Cap.ROUND : (stroke.cap == 0 ? Paint.Cap.BUTT : Paint.Cap.BUTT)));
            }

            if (compat.getStrokeMiter() != stroke.miter) {
                compat.setStrokeMiter(stroke.miter);
            }

            // Map the paint's current join to the stroke join code (0 miter, 1 round, 2 bevel)
            Paint.Join strokeJoin = compat.getStrokeJoin();
            switch (strokeJoin == null ? -1 : PaintWhenMappings.$EnumSwitchMapping$2[strokeJoin.ordinal()]) {
                case 2:
                    joinValue = 2;
                    break;
                case 3:
                    joinValue = 1;
                    break;
                default:
                    break;
            }

            // joinValue starts at 0, so a join whose table entry is neither 2 nor 3 counts as code
            // 0. A matching code returns early without touching the paint.
            if (joinValue == stroke.join) {
                return paint;
            }

            Paint.Join join;
            // Join codes outside 0 to 2 become MITER.
            if (stroke.join == 0) {
                join = Paint.Join.MITER;
            } else if (stroke.join == 2) {
                join = Paint.Join.BEVEL;
            } else {
                join = stroke.join == 1 ? Paint.Join.ROUND : Paint.Join.MITER;
            }

            compat.setStrokeJoin(join);
            return paint;
        }

        io.bidmachine.g.a();
        return null;
    }

    @Override
    public final void drawImage(ImageSpec image, long topLeftOffset, DrawStyleSpec style) {
        this.drawParams.canvas.drawImage(image, topLeftOffset, this.prepareImagePaint(null, style, 1.0F, null, 3, 1));
    }

    public final PaintWrapper prepareImagePaint(BrushSpec brush, DrawStyleSpec style, float alpha, ColorFilterSpec colorFilter, int blendMode, int filterQuality) {
        PaintWrapper value = this.obtainPaint(style);
        Paint compat = (Paint) value.target;
        // With a brush, the brush sets up the paint from alpha and the scope size. Without one,
        // the shader is cleared, the colour is reset to black and the alpha is set: alpha 0.5
        // against a paint alpha of 255 compares 1.0 with 0.5 and calls setAlpha2(0.5).
        if (brush != null) {
            brush.applyTo(alpha, this.getSize(), value);
        } else {
            if ((Shader) value.listeners != null) {
                value.listeners = null;
                compat.setShader(null);
            }

            long cx = value.getColorValue();
            long intoCx = ColorValues.BLACK;
            if (!PackedValues.areEqual(cx, intoCx)) {
                value.setColor(intoCx);
            }

            if (compat.getAlpha() / 255.0F != alpha) {
                value.setAlpha2(alpha);
            }
        }

        if (!EqualityChecks.areEqual((ColorFilterSpec) value.lock, colorFilter)) {
            value.setColorFilter2(colorFilter);
        }

        if (value.state != blendMode) {
            value.setBlendMode(blendMode);
        }

        // filterQuality 0 turns bitmap filtering off and any other value turns it on. The early
        // return matches only 0 and 1, so other values always reach setFilterBitmap(true).
        if ((compat.isFilterBitmap() ? 1 : 0) == filterQuality) {
            return value;
        }

        compat.setFilterBitmap(!(filterQuality == 0));
        return value;
    }

    @Override
    public final void drawImageRect(ImageSpec image, long srcOffset, long srcSize, long dstOffset, float alpha, ColorFilterSpec colorFilter, int filterQuality) {
        DrawStyleSpec style = FillSpec.INSTANCE;
        // Image rects always use the fill paint with blend mode 3.
        this.drawParams.canvas.drawImageRect(image, srcOffset, srcSize, dstOffset, this.prepareImagePaint(null, style, alpha, colorFilter, 3, filterQuality));
    }

    @Override
    public final void drawLine(long color, long start, long end, float strokeWidth, DrawStyleSpec style, ColorFilterSpec pathEffect, int blendMode) {
        // Unpacks start and end like drawRect: the rectangle spans from start's x and y to start
        // plus end's x and y.
        this.drawParams.canvas.drawRect(Float.intBitsToFloat((int)(start >> 32)), Float.intBitsToFloat((int)(start & 4294967295L)), Float.intBitsToFloat((int)(start >> 32)) + Float.intBitsToFloat((int)(end >> 32)), Float.intBitsToFloat((int)(start & 4294967295L)) + Float.intBitsToFloat((int)(end & 4294967295L)), preparePaint(this, color, style, strokeWidth, pathEffect, blendMode));
    }
}
