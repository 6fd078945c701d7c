/*
 * Static helpers that forward single property changes to an android.graphics.RenderNode and build
 * gradient shaders from long colour values, keeping these platform calls in one class. The reset
 * methods put rotation or translation back to 0, and the paired enable and disable methods switch
 * overlapping rendering or the compositing layer on or off. No state is kept; each call acts at
 * once on the node passed in.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RenderNode;
import android.graphics.Shader;

public abstract class RenderNodeHelper {
    public static void setPivotX(final RenderNode renderNode, final float pivotX) {
        renderNode.setPivotX(pivotX);
    }

    /**
     * Declaring that the content does not overlap lets the renderer apply alpha without an
     * offscreen pass; this is only correct when drawn content really does not overlap.
     */
    public static void disableOverlappingRendering(final RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(false);
    }

    public static void setPivotY(final RenderNode renderNode, final float pivotY) {
        renderNode.setPivotY(pivotY);
    }

    public static void resetRotationX(final RenderNode renderNode) {
        renderNode.setRotationX(0.0f);
    }

    /**
     * Colours are packed long colour values, not ARGB ints. Positions may be null for even
     * spacing; otherwise it must have the same length as colors.
     */
    public static LinearGradient createLinearGradient(final float x0, final float y0, final float x1, final float y1, final long[] colors, final float[] positions, final Shader.TileMode tileMode) {
        return new LinearGradient(x0, y0, x1, y1, colors, positions, tileMode);
    }

    /**
     * stops follows the same rule as positions above, and the radius must be positive or the
     * constructor throws IllegalArgumentException.
     */
    public static RadialGradient createRadialGradient(final float centerX, final float centerY, final float radius, final long[] colors, final float[] stops, final Shader.TileMode tileMode) {
        return new RadialGradient(centerX, centerY, radius, colors, stops, tileMode);
    }

    public static void resetTranslationX(final RenderNode renderNode) {
        renderNode.setTranslationX(0.0f);
    }

    public static void setScaleY(final RenderNode renderNode, final float scaleY) {
        renderNode.setScaleY(scaleY);
    }

    public static void setAmbientShadowColor(final RenderNode renderNode, final int ambientShadowColor) {
        renderNode.setAmbientShadowColor(ambientShadowColor);
    }

    /**
     * Bounds are given in the parent's coordinates, and size follows from the differences; for
     * example 10, 20, 110, 70 gives a node 100 wide and 50 high.
     */
    public static void setPosition(final RenderNode renderNode, final int left, final int top, final int right, final int bottom) {
        renderNode.setPosition(left, top, right, bottom);
    }

    public static void setOutline(final RenderNode renderNode, final Outline outline) {
        renderNode.setOutline(outline);
    }

    /**
     * The paint's alpha, blend mode or colour filter is applied when the layer is composited; the
     * paint may be null.
     */
    public static void enableCompositingLayer(final RenderNode renderNode, final Paint paint) {
        renderNode.setUseCompositingLayer(true, paint);
    }

    public static void setClipToBounds(final RenderNode renderNode, final boolean clipToBounds) {
        renderNode.setClipToBounds(clipToBounds);
    }

    public static void resetRotationY(final RenderNode renderNode) {
        renderNode.setRotationY(0.0f);
    }

    public static void setElevation(final RenderNode renderNode, final float elevation) {
        renderNode.setElevation(elevation);
    }

    public static void setSpotShadowColor(final RenderNode renderNode, final int spotShadowColor) {
        renderNode.setSpotShadowColor(spotShadowColor);
    }

    /**
     * The layer is turned off, but the paint is still handed to the node with the call.
     */
    public static void disableCompositingLayer(final RenderNode renderNode, final Paint paint) {
        renderNode.setUseCompositingLayer(false, paint);
    }

    /**
     * Clipping to the outline only has an effect once an outline has been set, for example through
     * setOutline above.
     */
    public static void setClipToOutline(final RenderNode renderNode, final boolean clipToOutline) {
        renderNode.setClipToOutline(clipToOutline);
    }

    public static void resetRotationZ(final RenderNode renderNode) {
        renderNode.setRotationZ(0.0f);
    }

    public static void setAlpha(final RenderNode renderNode, final float alpha) {
        renderNode.setAlpha(alpha);
    }

    public static void resetTranslationY(final RenderNode renderNode) {
        renderNode.setTranslationY(0.0f);
    }

    public static void setScaleX(final RenderNode renderNode, final float scaleX) {
        renderNode.setScaleX(scaleX);
    }

    /**
     * Camera distance controls how strong the perspective of X and Y rotations looks; a larger
     * distance flattens it.
     */
    public static void setCameraDistance(final RenderNode renderNode, final float cameraDistance) {
        renderNode.setCameraDistance(cameraDistance);
    }

    public static void enableOverlappingRendering(final RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }
}
