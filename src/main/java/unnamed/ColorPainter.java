/*
 * Paints a solid color, with an alpha and an optional color filter that the base painter can set
 * through the apply hooks, and onDraw draws a rectangle in the scope using that color, alpha and
 * filter. Equality and hashing use only the color, so two painters that differ only in alpha or
 * filter compare equal.
 */
package unnamed;

public final class ColorPainter extends BasePainter {
    public float alpha;
    public final long color;
    public PaintColorFilter colorFilter;

    public ColorPainter(long color) {
        this.color = color;
        this.alpha = 1.0F;
    }

    /**
     * Stores the alpha for the next onDraw and reports it as handled by returning true.
     */
    @Override
    public final boolean applyAlpha(float alpha) {
        this.alpha = alpha;
        return true;
    }

    @Override
    public final boolean applyColorFilter(PaintColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ColorPainter)) {
            return false;
        } else {
            ColorPainter painter = (ColorPainter)other;
            int initFlag = Color2.initFlag;
            return LongCompare.equal(this.color, painter.color);
        }
    }

    @Override
    public final void onDraw(PaintScope scope) {
        DrawScopeBridge.drawRectWithDefaults(scope, this.color, 0L, this.alpha, this.colorFilter, 86);
    }

    @Override
    public final int hashCode() {
        int initFlag = Color2.initFlag;
        return Long.hashCode(this.color);
    }

    @Override
    public final String toString() {
        return StringFormatter.concat("ColorPainter(color=", Color2.describe(this.color), ")");
    }
}
