/*
 * Provides a fixed string when needed: invoke hands one constant encoded literal to
 * StringDecoder.decode and returns what it yields.
 */
package io.bidmachine.analytics.internal.keys;

import io.bidmachine.analytics.internal.strings.StringDecoder;

import unnamed.Action;
import unnamed.LambdaBase;

final class StringKeyR extends LambdaBase implements Action {
    public static final StringKeyR instance = new StringKeyR();

    public StringKeyR() {
        super(0);
    }

    @Override
    public final String invoke() {
        // This is the same literal that StringKeyT decodes.
        return StringDecoder.decode("cmVtb3ZlSW1wcmVzc2lvbkRhdGFMaXN0ZW5lcg==");
    }
}
