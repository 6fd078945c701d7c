package com.moloco.sdk.service_locator;

import functions.Factory;

/**
 * Holds no state; every invoke delegates straight to the service locator.
 */
public final class NetworkServiceProvider implements Factory {
    @Override
    public final Object invoke() {
        return ServiceLocator.NetworkModule.networkService();
    }
}
