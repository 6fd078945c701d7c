/*
 * Collects the settings of an image load request and turns them into an ImageLoadRequest in build,
 * filling each unset value from defaults or from the target, context and view. One constructor
 * starts empty from RequestDefaultsHolder.DEFAULT; the other starts from an existing request,
 * taking only its defined options so build resolves the rest again. Zero in cachePolicy or
 * precision and null in the object fields mean unset. build only reads the fields and never
 * changes them, so it can be called more than once.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.LinkedHashMap;

import okhttp3.Headers;

public final class ImageRequestBuilder {

    public final Context context;
    public Object data;
    public ImageTarget target;
    public AppLifecycle lifecycle;
    public SizeProvider sizeResolver;
    /**
     * Size resolver inherited from the copied request when the context matches; build uses it only
     * when sizeResolver is null.
     */
    public SizeProvider fallbackSize;
    /**
     * Precision inherited the same way; build uses it only when precision is 0.
     */
    public int defaultPrecision;
    public final ParametersBuilder transformations;
    public final Headers.Builder headersBuilder;
    public final LinkedHashMap tags;
    public int precision;
    public int cachePolicy;
    public Boolean allowHardware;
    public ImageRequestDefaults defaults;


    public ImageRequestBuilder(ImageLoadRequest request, Context context) {
        this.context = context;
        this.defaults = request.defaults;
        this.data = request.data;
        this.target = request.target;
        // Cache policy, hardware flag, size resolver and precision come from the request's
        // definedOptions, not from its resolved values.
        RequestOptions q = request.definedOptions;
        this.cachePolicy = q.cachePolicy;
        // The headers are turned back into an OkHttp builder, so changes made here do not touch
        // the source request's headers object.
        this.headersBuilder = request.headers.newBuilder();
        this.tags = MapUtils.toLinkedMap(request.tags.entries);
        this.allowHardware = q.allowHardware;
        this.transformations = new ParametersBuilder(request.parameters);
        this.sizeResolver = q.sizeResolver;
        this.precision = q.precision;
        // Lifecycle, size resolver and precision carry over only when the new context is the same
        // instance by reference; otherwise they are cleared and build derives them again.
        if (request.context == context) {
            this.lifecycle = request.lifecycle;
            this.fallbackSize = request.sizeResolver;
            this.defaultPrecision = request.precision;
        } else {
            this.lifecycle = null;
            this.fallbackSize = null;
            this.defaultPrecision = 0;
        }
    }

    public final ImageLoadRequest build() {
        Object currentData = data;
        // Null data becomes EmptyRequestData.INSTANCE, so the built request never holds null data.
        Object resolvedData = currentData == null ? EmptyRequestData.INSTANCE : currentData;
        ImageTarget currentTarget = target;
        ImageRequestDefaults requestDefaults = defaults;
        Bitmap.Config config = requestDefaults.bitmapConfig;
        int resolvedCachePolicy = cachePolicy;
        // An unset (0) cache policy becomes 3.
        if (resolvedCachePolicy == 0) {
            requestDefaults.getClass();
            resolvedCachePolicy = 3;
        }
        defaults.getClass();
        Headers.Builder builder = this.headersBuilder;
        Headers headers;
        if (builder != null) {
            headers = builder.build();
        } else {
            headers = null;
        }
        // Headers are null only when there is no header builder, as after the empty constructor;
        // that case uses RequestUtils.EMPTY_HEADERS.
        if (headers == null) {
            headers = RequestUtils.EMPTY_HEADERS;
        } else {
            Bitmap.Config defaultConfig = RequestUtils.DEFAULT_BITMAP_CONFIG;
        }
        LinkedHashMap currentTags = tags;
        RequestTags requestTags;
        if (currentTags != null) {
            requestTags = new RequestTags(MapCopies.copyOf(currentTags));
        } else {
            requestTags = null;
        }
        RequestTags resolvedTags = requestTags == null ? RequestTags.EMPTY : requestTags;
        Boolean hardware = allowHardware;
        boolean resolvedHardware;
        // The hardware flag defaults to true when it was not set.
        if (hardware != null) {
            resolvedHardware = hardware;
        } else {
            defaults.getClass();
            resolvedHardware = true;
        }
        defaults.getClass();
        defaults.getClass();
        defaults.getClass();
        defaults.getClass();
        ImageRequestDefaults dispatcherDefaults = defaults;
        // The defaults keep the main dispatcher as dispatcher, then the fetch, decode and
        // transform dispatchers in the order their equals and hashCode compare them.
        TaskDispatcher mainDispatcher = dispatcherDefaults.dispatcher;
        TaskDispatcher fetchDispatcher = dispatcherDefaults.ioDispatcher;
        TaskDispatcher decodeDispatcher = dispatcherDefaults.mainDispatcher;
        TaskDispatcher transformDispatcher = dispatcherDefaults.defaultDispatcher;
        AppLifecycle resolvedLifecycle = lifecycle;
        Context context2 = context;
        // The lifecycle search starts from the ImageView's context for view targets, and from the
        // builder's context otherwise.
        if (resolvedLifecycle == null) {
            ImageTarget lifecycleTarget = target;
            Context context3;
            if (lifecycleTarget instanceof ImageViewTarget) {
                context3 = ((ImageViewTarget) lifecycleTarget).view.getContext();
            } else {
                context3 = context2;
            }
            // Unwraps the context until a lifecycle owner is found.
            while (true) {
                AppLifecycle foundLifecycle;
                if (context3 instanceof LifecycleProvider) {
                    foundLifecycle = ((LifecycleProvider) context3).getLifecycle();
                } else {
                    if (context3 instanceof ContextWrapper) {
                        context3 = ((ContextWrapper) context3).getBaseContext();
                        continue;
                    }
                    foundLifecycle = null;
                }
                // A context chain with no LifecycleProvider falls back to
                // DefaultLifecycle.INSTANCE.
                resolvedLifecycle = foundLifecycle == null ? DefaultLifecycle.INSTANCE : foundLifecycle;
                break;
            }
        }
        SizeProvider resolvedSize = sizeResolver;
        resolveSize: {
            // Size order: the explicit sizeResolver, then the inherited one, then one derived from
            // the target.
            if (resolvedSize == null) {
                resolvedSize = fallbackSize;
                if (resolvedSize == null) {
                    ImageTarget sizeTarget = target;
                    if (sizeTarget instanceof ImageViewTarget) {
                        ImageView imageView = ((ImageViewTarget) sizeTarget).view;
                        if (imageView != null) {
                            ImageView.ScaleType scaleType = imageView.getScaleType();
                            // CENTER and MATRIX scale types get an OriginalSizeProvider; any other
                            // scale type sizes from the view itself, and targets that are not
                            // views use a DisplaySizeProvider on the builder's context.
                            if (scaleType == ImageView.ScaleType.CENTER || scaleType == ImageView.ScaleType.MATRIX) {
                                SizeValue originalSize = SizeValue.ORIGINAL;
                                resolvedSize = new OriginalSizeProvider();
                                break resolveSize;
                            }
                        }
                        resolvedSize = new ViewSizeProvider(imageView);
                    } else {
                        resolvedSize = new DisplaySizeProvider(context2);
                    }
                }
            }
        }
        int intValue = precision;
        // Precision order: the explicit value, then the inherited value, then one derived from a
        // view.
        if (intValue == 0) {
            intValue = defaultPrecision;
            if (intValue == 0) {
                // The view comes from the explicit sizeResolver when it is a ViewSizeProvider with
                // a view, and otherwise from an ImageViewTarget's view.
                SizeProvider currentResolver = this.sizeResolver;
                ViewSizeProvider viewSizeProvider;
                if (currentResolver instanceof ViewSizeProvider) {
                    viewSizeProvider = (ViewSizeProvider) currentResolver;
                } else {
                    viewSizeProvider = null;
                }
                View view;
                if (viewSizeProvider == null || (view = viewSizeProvider.view) == null) {
                    ImageTarget viewTarget = target;
                    ImageViewTarget imageViewTarget;
                    if (viewTarget instanceof ImageViewTarget) {
                        imageViewTarget = (ImageViewTarget) viewTarget;
                    } else {
                        imageViewTarget = null;
                    }
                    if (imageViewTarget != null) {
                        view = imageViewTarget.view;
                    } else {
                        view = null;
                    }
                }
                // Example: an ImageView whose scale type maps to 1 through 4 gets 2, any other
                // scale type (or a null one, mapped to -1) gets 1, and no view at all also gives
                // 2.
                if (view instanceof ImageView) {
                    ImageView imageView2 = (ImageView) view;
                    Bitmap.Config config3 = RequestUtils.DEFAULT_BITMAP_CONFIG;
                    ImageView.ScaleType scaleType2 = imageView2.getScaleType();
                    int mapped;
                    if (scaleType2 == null) {
                        mapped = -1;
                    } else {
                        mapped = ScaleTypeWhenMappings.$EnumSwitchMapping$1[scaleType2.ordinal()];
                    }
                    if (mapped != 1 && mapped != 2 && mapped != 3 && mapped != 4) {
                        intValue = 1;
                    } else {
                        intValue = 2;
                    }
                } else {
                    intValue = 2;
                }
            }
        }
        ParametersBuilder parametersBuilder = transformations;
        RequestParameters parameters;
        if (parametersBuilder != null) {
            parameters = new RequestParameters(MapCopies.copyOf(parametersBuilder.entries));
        } else {
            parameters = null;
        }
        // With no parameters builder, as after the empty constructor, the request gets
        // RequestParameters.EMPTY.
        RequestParameters resolvedParameters = parameters == null ? RequestParameters.EMPTY : parameters;
        // RequestOptions is built from the raw builder fields, keeping 0 and null where nothing
        // was set, unlike the resolved values passed beside it.
        RequestOptions options = new RequestOptions(sizeResolver, precision, cachePolicy, allowHardware);
        ImageRequestDefaults g22 = defaults;
        return new ImageLoadRequest(context2, resolvedData, currentTarget, config, resolvedCachePolicy, RequestConstants.DEFAULT, headers, resolvedTags, resolvedHardware, false, 1, 1, 1, mainDispatcher, fetchDispatcher, decodeDispatcher, transformDispatcher, resolvedLifecycle, resolvedSize, intValue, resolvedParameters, options, g22);
    }

    public ImageRequestBuilder(Context context) {
        int i = 0;
        this.context = context;
        this.defaults = RequestDefaultsHolder.DEFAULT;
        this.data = null;
        this.target = null;
        this.cachePolicy = 0;
        this.headersBuilder = null;
        this.tags = null;
        this.allowHardware = null;
        this.transformations = null;
        this.sizeResolver = null;
        this.precision = i;
        this.lifecycle = null;
        this.fallbackSize = null;
        this.defaultPrecision = i;
    }
}
