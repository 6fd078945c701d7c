/*
 * Hands out ValueHolderTwo.value as a Factory, reading it on each invoke call rather than caching
 * it.
 */
package app.supply;

import function.Factory;

public final class FieldTwoSupplier implements Factory {
    @Override
    public final Object invoke() {
        return ValueHolderTwo.value;
    }
}
