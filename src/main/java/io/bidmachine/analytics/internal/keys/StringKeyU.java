/*
 * Provides a fixed string when needed: invoke decodes one constant literal through
 * StringDecoder.decode each time it is called.
 */
package io.bidmachine.analytics.internal.keys;

import io.bidmachine.analytics.internal.strings.StringDecoder;

import unnamed.Action;
import unnamed.LambdaBase;

final class StringKeyU extends LambdaBase implements Action {
    /**
     * Callers can share this single instance instead of building new ones.
     */
    public static final StringKeyU instance = new StringKeyU();

    public StringKeyU() {
        super(0);
    }

    @Override
    public final String invoke() {
        return StringDecoder.decode("b25JbXByZXNzaW9uU3VjY2Vzcw==");
    }
}
