/*
 * Keeps static shared state for adaptive rendering and builds RenderingRepository instances.
 * createRepository wraps the given cache in a CacheProvider and pairs it with an object built from
 * ExecutorProvider's dispatcher and the default rendering log.
 */
package io.bidmachine.rendering;

import fz.l0;
import fz.v2_2;

import io.bidmachine.BidMachineCallbacks;
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingAdapter.AdapterListener;
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingConfig;
import io.bidmachine.rendering.internal.RenderingDefaults;
import io.bidmachine.rendering.internal.repository.RenderingRepository;
import io.bidmachine.util.ExecutorProvider;
import io.bidmachine.util.cache.Cache;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

public final class RenderingRepositoryFactory {

    /**
     * Starts false. Because it is atomic, it can be read and set from several threads without a
     * lock.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Only this field is volatile, so a write to it is seen by other threads at once; callback and
     * adapter have no such guarantee.
     */
    public static volatile AdapterListener adapterListener;
    public static BidMachineCallbacks.AdCallback callback;
    public static AdaptiveRenderingConfig adapter;

    @NotNull
    public static RenderingRepository createRepository(@NotNull Cache cache) {
        // Each call builds a new repository; nothing is cached or reused here.
        return new RenderingRepository(
                new CacheProvider(cache),
                l0.a(jy.g_2.a_2.a_3.d(v2_2.a(), ExecutorProvider.INSTANCE.getDispatcher())),
                RenderingDefaults.log
        );
    }

}
