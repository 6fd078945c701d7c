/*
 * Merges optional overrides into a TextStyleState; an int argument of 0 or a null object argument
 * means keep the current value. When every override is absent or equal to the current value, the
 * same instance is returned, so callers can compare by identity to detect that nothing changed.
 */
package unnamed;

public abstract class ModifierUtils {
    public static final int DEFAULT_WEIGHT;
    public static final long DEFAULT_MASK;

    static {
        DEFAULT_WEIGHT = 0;
        DEFAULT_MASK = TextUnitDefaults.DEFAULT;
    }
    
    // Returns the state unchanged when no argument overrides it, else a copy with the given values applied
    public static final TextStyleState copy(TextStyleState state, int color, int secondary, long fontSize, FontFamily fontFamily, FontWeight fontWeight, FontStyle fontStyle, int fontSynthesis, int textAlign, TextDecoration textDecoration) {
        // A color of 0 means unset, like the other int parameters.
        if (color == 0 || color == state.primary) {
            // A fontSize whose bits 32 to 39 are all zero counts as unspecified and is ignored.
            if (((fontSize & 0xff00000000L) == 0L || TextUnitDefaults.sameValue(fontSize, state.packed))
                    && (fontFamily == null || fontFamily.equals(state.family))
                    && (secondary == 0 || secondary == state.secondary)
                    && (fontWeight == null || fontWeight.equals(state.weight))
                    && (fontStyle == null || fontStyle.equals(state.style))
                    && (fontSynthesis == 0 || fontSynthesis == state.tertiary)
                    && (textAlign == 0 || textAlign == state.quaternary)
                    && (textDecoration == null || textDecoration.equals(state.decoration))) {
                return state;
            }
        }
        
        // A fontSize with those bits clear keeps state.packed; any other value replaces it whole.
        long finalSize = (fontSize & 0xff00000000L) == 0L ? state.packed : fontSize;
        FontFamily finalFontFamily = fontFamily == null ? state.family : fontFamily;
        int finalColor = color == 0 ? state.primary : color;
        int finalSecondary = secondary == 0 ? state.secondary : secondary;
        FontWeight currentWeight = state.weight;
        // A null fontWeight keeps the current weight; a non-null one replaces it.
        FontWeight finalFontWeight = currentWeight != null && fontWeight == null ? currentWeight : fontWeight;
        FontStyle finalFontStyle = fontStyle == null ? state.style : fontStyle;
        int finalFontSynthesis = fontSynthesis == 0 ? state.tertiary : fontSynthesis;
        int finalTextAlign = textAlign == 0 ? state.quaternary : textAlign;
        TextDecoration finalTextDecoration = textDecoration == null ? state.decoration : textDecoration;
        
        // Argument order differs from this method's parameter order: color, secondary, then size,
        // then family.
        return new TextStyleState(finalColor, finalSecondary, finalSize, finalFontFamily, finalFontWeight, finalFontStyle, finalFontSynthesis, finalTextAlign, finalTextDecoration);
    }
}
