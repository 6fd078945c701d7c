/*
 * Packs two kinds of three-argument callbacks behind InterceptFunction, using first and second as
 * bound state. Kind 0 is composable: within a replaceable group it builds a StyleState from a
 * StyleFactory and StyleSource and remembers it in a StyleHolder. Any other kind resolves a
 * typeface from a span style through the font loader's cache and sets it as a span over a
 * character range of a Spannable. The kind byte chosen at construction fixes how the bound objects
 * are cast.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;

public final class StyledTextInvoker implements InterceptFunction {

    public final byte kind;
    public final Object first;
    public final Object second;

    public StyledTextInvoker(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        byte b = this.kind;
        Object obj3 = this.second;
        Object obj2 = this.first;
        switch (b) {
            case 0: {
                StyleFactory factory = (StyleFactory) obj2;
                StyleSource source = (StyleSource) obj3;
                ComposeScope composeScope = (ComposeScope) arg1;
                Composer2 selector = (Composer2) arg2;
                ((Integer) arg3).getClass();
                Composer composer = (Composer) selector;
                composer.startReplaceableGroup(-353972293);
                StyleState create = factory.create(source, composer);
                boolean changed = composer.changed(create);
                Object rememberedValue = composer.rememberedValue();
                // A new holder is remembered when the composer reports that create changed or
                // nothing is remembered yet; otherwise the earlier holder is reused.
                if (changed || rememberedValue == ComposerEmpty.EMPTY) {
                    rememberedValue = new StyleHolder(create);
                    composer.updateRememberedValue(rememberedValue);
                }
                StyleHolder styleHolder = (StyleHolder) rememberedValue;
                composer.endReplaceableGroup(false);
                return styleHolder;
            }
            default: {
                Spannable spannable = (Spannable) obj2;
                TypefaceHolder typefaceHolder = (TypefaceHolder) obj3;
                SpanStyleHolder spanStyleHolder = (SpanStyleHolder) arg1;
                int intValue = (Integer) arg2;
                int intValue2 = (Integer) arg3;
                FontFamilyType fontFamily = spanStyleHolder.fontFamily;
                FontWeight fontWeightOrNull = spanStyleHolder.fontWeight;
                // Unset fields fall back to FontWeight.NORMAL, style 0 and synthesis 65535 before
                // the lookup.
                if (fontWeightOrNull == null) {
                    fontWeightOrNull = FontWeight.NORMAL;
                }
                FontStyleValue fontStyle = spanStyleHolder.fontStyle;
                int value = fontStyle != null ? fontStyle.value : 0;
                FontSynthesisValue fontSynthesis = spanStyleHolder.fontSynthesis;
                int value2 = fontSynthesis != null ? fontSynthesis.value : 65535;
                FontLoader fontLoader = (FontLoader) typefaceHolder.loader;
                FontLookupResult lookup = ((SessionRepository) fontLoader.typefaceCache)
                        .resolve(fontFamily, fontWeightOrNull, value, value2);
                Typeface typeface;
                // Results that are not Immutable are also recorded in fontLoader.wrapped, chained
                // to the previous entry, and the typeface is read from that new wrapper.
                if (!(lookup instanceof FontLookupResult.Immutable)) {
                    WrappedResult previous = fontLoader.wrapped;
                    Object resolved = (fontLoader.wrapped = new WrappedResult(lookup, previous)).value;
                    resolved.getClass();
                    typeface = (Typeface) resolved;
                } else {
                    Object resolved = lookup.value;
                    // A null typeface throws here, before any span is set.
                    resolved.getClass();
                    typeface = (Typeface) resolved;
                }
                // Covers arg2 up to arg3 with flag 33, SPAN_EXCLUSIVE_EXCLUSIVE.
                spannable.setSpan(new CustomTypefaceSpan(typeface, (byte) 1), intValue, intValue2, 33);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
