/*
 * Resolves image requests through a chain of interceptors and sends each result to the request's
 * target. At construction, built-in mappers, keyers, fetchers and a bitmap decoder are appended to
 * the supplied registry, and frozen copies of those lists become `components`. `systemCallbacks`
 * holds the registry's interceptors with an engine interceptor at the end. `enqueue` launches
 * `execute` in `scope`. `execute` wraps the coroutine job in a request delegate, builds the
 * request with `defaults`, runs the chain, and reports success or error to the target. Any failure
 * other than cancellation is turned into an error result and reported the same way.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext

class ImageLoader(
    context: Context,
    val defaults: ImageRequestDefaults,
    val memoryCache: Lazy<MemoryCache?>,
    diskCache: Lazy<*>,
    callFactory: Lazy<*>,
    componentRegistry: ComponentRegistry,
    options: TypeDispatcher,
) {
    /**
     * Because of the SupervisorJob, a failure in one launched request does not cancel the scope or
     * the other requests running in it.
     */
    val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + LoaderExceptionHandler(this))
    val targetDelegate: ComponentHost
    /**
     * This delegates to the `Lazy`, so the memory cache is created only on the first read of this
     * property.
     */
    val memoryCacheValue: MemoryCache? by memoryCache
    val components: ComponentRegistry
    val systemCallbacks: List<Any>

    init {
        // The same adapter is handed to the `ComponentHost` and registered with the context at the
        // end of `init`.
        val callbacks = ComponentCallbacks2Adapter(this, context)
        targetDelegate = ComponentHost(this, callbacks)
        // Built-in components are appended after the ones already in the given registry.
        val registry = StepFactory(componentRegistry)
        registry.registerListener(HttpUrlKey(2), HttpUrl::class.java)
        registry.registerListener(HttpUrlKey(5), String::class.java)
        registry.registerListener(HttpUrlKey(1), Uri::class.java)
        registry.registerListener(HttpUrlKey(4), Uri::class.java)
        registry.registerListener(HttpUrlKey(3), Int::class.javaObjectType)
        registry.registerListener(HttpUrlKey(0), ByteArray::class.java)
        val keyers = registry.keyers
        keyers.add(Pair(DataKeyer(1), Uri::class.java))
        keyers.add(Pair(DataKeyer(0), File::class.java))
        // The HTTP fetcher gets the call factory and disk cache as `Lazy` values, so neither is
        // created while the loader is being built.
        registry.registerFetcher(HttpFetcherFactory(callFactory, diskCache), Uri::class.java)
        registry.registerFetcher(LocalFetcherFactory(5), File::class.java)
        registry.registerFetcher(LocalFetcherFactory(0), Uri::class.java)
        registry.registerFetcher(LocalFetcherFactory(3), Uri::class.java)
        registry.registerFetcher(LocalFetcherFactory(6), Uri::class.java)
        registry.registerFetcher(LocalFetcherFactory(4), Drawable::class.java)
        registry.registerFetcher(LocalFetcherFactory(1), Bitmap::class.java)
        registry.registerFetcher(LocalFetcherFactory(2), ByteBuffer::class.java)
        val decoders = registry.extra
        decoders.add(BitmapDecoderFactory())
        // The interceptor list is captured once and shared by `components` and `systemCallbacks`.
        val interceptorList = registry.interceptors.toImmutableList()
        components = ComponentRegistry(
            interceptorList,
            registry.mappers.toImmutableList(),
            keyers.toImmutableList(),
            registry.fetchers.toImmutableList(),
            decoders.toImmutableList()
        )
        // The engine interceptor always runs last.
        systemCallbacks = interceptorList + EngineInterceptor(this, targetDelegate)
        AtomicBoolean(false)

        // Registration comes last, once every field above has been assigned.
        context.registerComponentCallbacks(callbacks)
    }

    fun enqueue(request: ImageRequestHolder) {
        // Disposed before the launch, which on the main thread registers the new request at once.
        val target = request.target
        // Only view-backed targets carry a request manager whose earlier request must be disposed.
        if (target is TargetViewHolder) {
            target.view.requestManager.dispose()
        }
        scope.launch { execute(request, 0) }
    }

    /** Runs [request]; a [type] of 0 marks an enqueued request, which waits for its lifecycle to start. */
    suspend fun execute(request: ImageRequestHolder, type: Int): ImageResult {
        // The current coroutine's job goes to the delegate so the delegate is tied to this
        // request's coroutine.
        val job = coroutineContext.job
        val lifecycle = request.lifecycle
        val initialTarget = request.target
        val requestDelegate: RequestDelegate = if (initialTarget is TargetViewHolder) {
            ViewTargetRequestDelegate(targetDelegate.imageLoader as ImageLoader, request, initialTarget, lifecycle, job)
        } else {
            BaseRequestDelegate(lifecycle, job)
        }
        // This runs before any request state is built.
        requestDelegate.assertActive()
        val builder = request.newBuilder()
        builder.defaults = defaults
        builder.resolvedScale = 0
        val p = builder.build()
        val eventListener = EventListener.NONE
        try {
            // Null data fails before `start`. The catch block below turns it into an error result
            // and passes that to the target's `onError`.
            if (p.data == NullRequestData) throw NullRequestDataException("The request's data is null.")
            requestDelegate.start()
            // Enqueued requests (type 0) suspend until their lifecycle has started; other types go
            // on at once.
            if (type == 0) {
                p.lifecycle.awaitStarted()
            }

            // Creates the memory cache; no placeholder bitmap is read from it.
            memoryCacheValue
            val placeholderBitmap: Bitmap? = null
            p.target?.onStart(null)
            val size = p.sizeResolver.size()

            // The interceptor chain runs on the request's interceptor dispatcher.
            val result = withContext(p.interceptorDispatcher) {
                // The chain starts at index 0, the first registry interceptor, and ends at the
                // engine interceptor. The last flag is false because `placeholderBitmap` is null.
                InterceptorChain(p, systemCallbacks, 0, p, size, eventListener, placeholderBitmap != null).proceed(p)
            }
            // Any result other than `ImageSuccess` or `ImageError` is returned without notifying
            // the target.
            when (result) {
                is ImageSuccess -> {
                    val target = p.target
                    val drawable = result.drawable
                    // Both branches call `onSuccess`; a null target is skipped.
                    if (target !is TargetViewHolder) {
                        target?.onSuccess(drawable)
                    } else {
                        target.onSuccess(drawable)
                    }
                }
                is ImageError -> onError(result, p.target, eventListener)
            }
            return result
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so it reaches the caller, while the `finally` still
            // completes the delegate.
            if (throwable is CancellationException) throw throwable
            val result = targetDelegate.wrapError(p, throwable)
            onError(result, p.target, eventListener)
            return result
        } finally {
            // This runs on success, on error and on cancellation alike.
            requestDelegate.complete()
        }
    }

    companion object {
        @JvmStatic
        fun onError(result: ImageError, target: ImageTarget?, eventListener: EventListener) {
            val drawable = result.drawable
            if (target !is TargetViewHolder) {
                target?.onError(drawable)
            } else {
                target.onError(drawable)
            }
        }
    }
}
