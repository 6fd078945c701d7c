/*
 * Immutable value object holding an image request's options: context, bitmap config, cache policy,
 * size and sampling limits, crossfade and cache flags, HTTP headers, transformations, decoder and
 * retry count. equals compares all twelve fields. hashCode mixes the same fields in constructor
 * order, taking transformations through items and decoder through id. copy produces the same
 * options with the bitmap config forced to ARGB_8888.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import okhttp3.Headers;
import kotlin.jvm.internal.Intrinsics;

public final class ImageRequestOptions {
    public final OffsetCompanion cachePolicy;
    public final Context context;
    public final Bitmap.Config config;
    public final boolean crossfadeEnabled;
    public final Decoder decoder;
    public final boolean ignoreCache;
    public final Headers headers;
    public final int retryCount;
    public final int sampleHeight;
    public final int sampleWidth;
    public final int sizeLimit;
    public final TransformationList transformations;

    public ImageRequestOptions(Context context, Bitmap.Config config, OffsetCompanion coreCacheStrategy, int i, boolean z, boolean z2, Headers headers, TransformationList transformationList, Decoder decoder, int i2, int i3, int i4) {
        this.context = context;
        this.config = config;
        this.cachePolicy = coreCacheStrategy;
        this.sizeLimit = i;
        this.crossfadeEnabled = z;
        this.ignoreCache = z2;
        this.headers = headers;
        this.transformations = transformationList;
        this.decoder = decoder;
        this.sampleWidth = i2;
        this.sampleHeight = i3;
        this.retryCount = i4;
    }

    /**
     * Every field but config is passed through unchanged; config is always ARGB_8888, whatever the
     * source held.
     */
    public static ImageRequestOptions copy(ImageRequestOptions imageRequestOptions) {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Context context = imageRequestOptions.context;
        return new ImageRequestOptions(context, config, imageRequestOptions.cachePolicy, imageRequestOptions.sizeLimit, imageRequestOptions.crossfadeEnabled, imageRequestOptions.ignoreCache, imageRequestOptions.headers, imageRequestOptions.transformations, imageRequestOptions.decoder, imageRequestOptions.sampleWidth, imageRequestOptions.sampleHeight, imageRequestOptions.retryCount);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageRequestOptions)) {
            return false;
        }
        ImageRequestOptions imageRequestOptions = (ImageRequestOptions) obj;
        // config is an enum and compared by identity. transformations and decoder call equals
        // directly, so a null in this object's field throws instead of comparing false.
        return Intrinsics.areEqual(this.context, imageRequestOptions.context) && this.config == imageRequestOptions.config && Intrinsics.areEqual(this.cachePolicy, imageRequestOptions.cachePolicy) && this.sizeLimit == imageRequestOptions.sizeLimit && this.crossfadeEnabled == imageRequestOptions.crossfadeEnabled && this.ignoreCache == imageRequestOptions.ignoreCache && Intrinsics.areEqual(this.headers, imageRequestOptions.headers) && this.transformations.equals(imageRequestOptions.transformations) && this.decoder.equals(imageRequestOptions.decoder) && this.sampleWidth == imageRequestOptions.sampleWidth && this.sampleHeight == imageRequestOptions.sampleHeight && this.retryCount == imageRequestOptions.retryCount;
    }

    @Override
    public final int hashCode() {
        // Each step adds a field's hash and multiplies by 31, a few by 961 (31 times 31); e.g. a
        // context hash of 2 gives 62 after the first step.
        int hash = this.context.hashCode() * 31;
        hash = (this.config.hashCode() + hash) * 961;
        hash = (this.cachePolicy.hashCode() + hash) * 31;
        // The three boolean steps fold in crossfadeEnabled, ignoreCache and a constant true
        // through hashCombineBoolean.
        hash = LogUtils2.hashCombineBoolean(LogUtils2.hashCombineBoolean(LogUtils2.hashCombineBoolean((LogUtils.hashInt(this.sizeLimit) + hash) * 31, 31, this.crossfadeEnabled), 31, this.ignoreCache), 961, true);
        hash = (this.headers.hashCode() + hash) * 31;
        hash = HashUtils.combineHash(this.transformations.items, hash, 31);
        hash = HashUtils.combineHash(this.decoder.id, hash, 31);
        hash = (LogUtils.hashInt(this.sampleWidth) + hash) * 31;
        hash = (LogUtils.hashInt(this.sampleHeight) + hash) * 31;
        return LogUtils.hashInt(this.retryCount) + hash;
    }
}
