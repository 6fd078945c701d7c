/*
 * Provides a fixed string when needed: invoke passes one constant encoded literal to
 * StringDecoder.decode and returns the result.
 */
package io.bidmachine.analytics.internal.keys;

import io.bidmachine.analytics.internal.strings.StringDecoder;

import unnamed.Action;
import unnamed.LambdaBase;

final class StringKeyQ extends LambdaBase implements Action {
    public static final StringKeyQ instance = new StringKeyQ();

    public StringKeyQ() {
        super(0);
    }

    @Override
    public final String invoke() {
        // This is the same literal that StringKeyS decodes.
        return StringDecoder.decode("YWRkSW1wcmVzc2lvbkRhdGFMaXN0ZW5lcg==");
    }
}
