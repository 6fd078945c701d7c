/*
 * Handles one argument by the kind fixed at construction: kind 0 passes the
 * CoreTextFieldSemanticsModifierNode target and an AnnotatedString to a static helper, and any
 * other kind appends the URL encoding of one Byte to a target StringBuilder. Calling the second
 * form once per byte, in order, builds the whole encoded text in that builder.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.text.AnnotatedString;

import encoding.UrlCodec;

import kotlin.jvm.functions.Function1;

import core.Unit;

public final class CoreSemanticsUrlEncoder implements Function1 {
    public final int kind;
    public final Object target;

    public CoreSemanticsUrlEncoder(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CoreTextFieldSemanticsModifierNode.d((CoreTextFieldSemanticsModifierNode) this.target, (AnnotatedString) obj);
            default:
                // Unboxing the argument to a byte throws NullPointerException if the argument is
                // null.
                byte byteValue = (Byte) obj;
                StringBuilder builder = (StringBuilder) this.target;
                // Space becomes %20, allowed bytes stay as they are, the rest is percent-encoded.
                if (byteValue == 32) {
                    builder.append("%20");
                } else if (UrlCodec.unreservedBytes.contains(Byte.valueOf(byteValue)) || UrlCodec.allowedSymbols.contains(Byte.valueOf(byteValue))) {
                    builder.append((char) byteValue);
                } else {
                    // Every remaining byte, one that is not 32 and is in neither set, is replaced
                    // by the output of UrlCodec.percentEncode.
                    builder.append(UrlCodec.percentEncode(byteValue));
                }
                return Unit.INSTANCE;
        }
    }
}
