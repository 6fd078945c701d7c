/*
 * Returns the same Cache passed to its constructor each time it is invoked.
 */
package io.bidmachine.rendering

import factory.Factory
import io.bidmachine.util.cache.Cache

internal class CacheProvider(
    private val cache: Cache
) : Factory<Cache> {

    override fun invoke(): Cache {
        return cache
    }
}
