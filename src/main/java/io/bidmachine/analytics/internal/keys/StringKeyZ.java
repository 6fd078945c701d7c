/*
 * Provides a fixed string when needed: invoke returns StringDecoder.decode applied to one constant
 * literal.
 */
package io.bidmachine.analytics.internal.keys;

import io.bidmachine.analytics.internal.strings.StringDecoder;

import unnamed.Action;
import unnamed.LambdaBase;

final class StringKeyZ extends LambdaBase implements Action {
    public static final StringKeyZ instance = new StringKeyZ();

    public StringKeyZ() {
        super(0);
    }

    @Override
    public final String invoke() {
        // Nothing is cached, so each call decodes the literal again.
        return StringDecoder.decode("UkFURQ==");
    }
}
