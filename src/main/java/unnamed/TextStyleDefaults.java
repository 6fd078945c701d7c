/*
 * Supplies default text style values and merges overrides into an existing TextStyleSpec.
 * mergeTextStyle treats as absent each null argument, a color or background of 16, and a size or
 * spacing with bits 32 to 39 clear. If every given value already matches the style, it returns the
 * same instance. Otherwise it builds a foreground and takes each absent field from the style.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class TextStyleDefaults {
    /**
     * Size 14 and spacing 0, each encoded by CollectionFactory.unitOf.
     */
    public static final long fontSizeDefault = CollectionFactory.unitOf(14);
    public static final long letterSpacingDefault = CollectionFactory.unitOf(0);
    public static final long colorDefault = Color2.defaultColor;
    public static final TextForeground brushDefault;

    static {
        long color = Color2.brushColor;
        // A brush color equal to 16 yields the shared unspecified foreground instead of a
        // ColorForeground.
        brushDefault = color != 16 ? new ColorForeground(color) : ByteConverter.unspecified;
    }

    public static final TextStyleSpec mergeTextStyle(TextStyleSpec style, long color, PaintSource paint, float alpha, long fontSize, FontWeightSpec fontWeight, FontStyleSpec fontStyle, FontSynthesisSpec fontSynthesis, FontFamilySpec fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShiftSpec baselineShift, TextTransformSpec textTransform, LocaleListSpec localeList, long background, TextDecorationSpec textDecoration, ShadowSpec shadow, DrawStyleSpec drawStyle) {
        TextForeground unspecified = ByteConverter.unspecified;
        // Bits 32 to 39 all zero mark the size as absent; the same test is applied to
        // letterSpacing.
        boolean fontSizeUnset = (fontSize & 0xff00000000L) == 0;
        // Nothing would change: hand back the same style instance
        if ((fontSizeUnset || TextUnits.same(fontSize, style.fontSize))
                && (paint != null || color == 16 || ColorValues.same(color, style.foreground.color()))
                && (fontStyle == null || fontStyle.equals(style.fontStyle))
                && (fontWeight == null || fontWeight.equals(style.fontWeight))
                && (fontFamily == null || fontFamily == style.fontFamily)
                && ((letterSpacing & 0xff00000000L) == 0 || TextUnits.same(letterSpacing, style.letterSpacing))
                && (textDecoration == null || textDecoration.equals(style.textDecoration))
                && Intrinsics.areEqual(paint, style.foreground.paint())
                && (paint == null || alpha == style.foreground.alpha())
                && (fontSynthesis == null || fontSynthesis.equals(style.fontSynthesis))
                && (fontFeatureSettings == null || fontFeatureSettings.equals(style.fontFeatureSettings))
                && (baselineShift == null || baselineShift.equals(style.baselineShift))
                && (textTransform == null || textTransform.equals(style.textTransform))
                && (localeList == null || localeList.equals(style.localeList))
                && (background == 16 || ColorValues.same(background, style.background))
                && (shadow == null || shadow.equals(style.shadow))
                && (drawStyle == null || drawStyle.equals(style.drawStyle))) {
            // For this early return, the paint argument must also equal the style's paint, and
            // when a paint is given its alpha must equal the style's alpha.
            return style;
        }
        TextForeground foreground;
        // A paint wins over the color: a SolidPaint's color gets alpha applied, a ShaderPaint is
        // kept with alpha, and without a paint the color argument is used.
        if (paint != null) {
            if (paint instanceof SolidPaint) {
                long tinted = Preconditions3.applyAlpha(((SolidPaint) paint).color, alpha);
                foreground = tinted != 16 ? new ColorForeground(tinted) : unspecified;
            } else {
                if (!(paint instanceof ShaderPaint)) {
                    // Any other paint type calls g.a and the merge returns null.
                    io.bidmachine.g.a();
                    return null;
                }
                foreground = new ShaderForeground((ShaderPaint) paint, alpha);
            }
        } else {
            foreground = color != 16 ? new ColorForeground(color) : unspecified;
        }
        TextForeground current = style.foreground;
        boolean isShader = foreground instanceof ShaderForeground;
        // With a shader over a shader, a NaN alpha in the new one falls back to the current alpha:
        // current alpha 0.5 and new NaN give 0.5.
        if (isShader && current instanceof ShaderForeground) {
            ShaderForeground shaderForeground = (ShaderForeground) foreground;
            float mergedAlpha = shaderForeground.alpha;
            if (Float.isNaN(mergedAlpha)) {
                mergedAlpha = ((ShaderForeground) current).alpha;
            }
            foreground = new ShaderForeground(shaderForeground.shader, mergedAlpha);
        } else if (!isShader && (current instanceof ShaderForeground || foreground.equals(unspecified))) {
            // A non-shader result keeps the current foreground when that is a shader or when the
            // new one is unspecified, for example a color of 16 with no paint.
            foreground = current;
        }
        // Every remaining field follows one rule: an absent argument takes the style's value.
        if (fontFamily == null) {
            fontFamily = style.fontFamily;
        }
        if (fontSizeUnset) {
            fontSize = style.fontSize;
        }
        if (fontWeight == null) {
            fontWeight = style.fontWeight;
        }
        if (fontStyle == null) {
            fontStyle = style.fontStyle;
        }
        if (fontSynthesis == null) {
            fontSynthesis = style.fontSynthesis;
        }
        if (fontFeatureSettings == null) {
            fontFeatureSettings = style.fontFeatureSettings;
        }
        if ((letterSpacing & 0xff00000000L) == 0) {
            letterSpacing = style.letterSpacing;
        }
        if (baselineShift == null) {
            baselineShift = style.baselineShift;
        }
        if (textTransform == null) {
            textTransform = style.textTransform;
        }
        if (localeList == null) {
            localeList = style.localeList;
        }
        // A background of 16 counts as absent, as in the early-return test.
        if (background == 16) {
            background = style.background;
        }
        if (textDecoration == null) {
            textDecoration = style.textDecoration;
        }
        if (shadow == null) {
            shadow = style.shadow;
        }
        if (drawStyle == null) {
            drawStyle = style.drawStyle;
        }
        // All fields go into a new TextStyleSpec; style itself is left unmodified.
        return new TextStyleSpec(foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift, textTransform, localeList, background, textDecoration, shadow, drawStyle);
    }
}
