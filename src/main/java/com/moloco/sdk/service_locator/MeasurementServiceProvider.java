/*
 * Supplies ServiceLocator.AdModule.measurementService() as a Kotlin Function0, calling the locator
 * on each invoke().
 */
package com.moloco.sdk.service_locator;

import kotlin.jvm.functions.Function0;

public final class MeasurementServiceProvider implements Function0 {
    @Override
    public final Object invoke() {
        return ServiceLocator.AdModule.measurementService();
    }
}
