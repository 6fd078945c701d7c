/*
 * Function0 that calls f2.a with Loading.INSTANCE on each invoke and returns whatever that yields.
 */
package app.suppliers;

import iz.f2;

import app.suppliers.Loading;

public final class ResultSupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        Loading value = Loading.INSTANCE;
        Object stateFlow = f2.a(value);
        return stateFlow;
    }
}
