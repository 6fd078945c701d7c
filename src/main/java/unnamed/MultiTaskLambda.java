/*
 * A zero-argument callable whose behaviour is set by the opcode byte given at construction; arg$0
 * holds the one captured object, and each branch casts it to its own type. Many opcodes just
 * return the captured object, or invoke a nested MultiTaskLambda and cast the result. Others set a
 * MutableState, enable a back-press callback, dispose a subscription or check a Preferences file's
 * extension. Opcode 4 decodes an image in two passes, choosing config, sample size and scale, then
 * mirrors or rotates it into a drawable. Opcode 28 lists class path roots, mounting file
 * directories directly and jars as zip file systems read from their central directory.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

import io.bidmachine.AdResponseCacheParamsCollector;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Set;

import okio.BufferedSource;
import okio.Okio;

public final class MultiTaskLambda extends ComposableLambdaBase implements ActionCallback {

    /**
     * Branch selector for invoke; values not handled by cases 0 through 28 reach the default
     * branch.
     */
    public final byte $opcode;
    /**
     * Captured argument; its runtime type must match the cast in the selected branch or invoke
     * throws ClassCastException.
     */
    public final Object arg$0;

    public MultiTaskLambda(Object obj, byte b) {
        super(0);
        this.$opcode = b;
        this.arg$0 = obj;
    }

    @Override
    public final Object invoke() {
        // Every branch runs inside this try, so checked exceptions from file, URI and decoding
        // calls leave invoke through rethrow$ without a throws clause.
        try {
            Unit unit = Unit.INSTANCE;
            switch ($opcode) {
                case 0:
                    ((MutableState) arg$0).setValue(false);
                    return unit;
                case 1: {
                    StateTransition transition = (StateTransition) arg$0;
                    Object current = transition.currentState();
                    ExitState postExit = ExitState.PostExit;
                    // True only when both the current state and the target state's value are
                    // PostExit.
                    return current == postExit && ((StateRef) transition.targetState).getValue() == postExit;
                }
                case 2:
                    return (ConfigValue) ((StateRef) ((StateOwner) arg$0).stateRef).getValue();
                case 3:
                    ((BackPressCallback) arg$0).setEnabled(true);
                    return unit;
                case 4: {
                    // Decodes from one buffered source in two passes: peeks first for bounds and
                    // EXIF data, then consumes it for the pixels.
                    SerializedTaskRunner runner = (SerializedTaskRunner) arg$0;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    ImageRequestOptions imageRequestOptions = runner.requestOptions;
                    ImageFetcher imageFetcher = runner.imageFetcher;
                    BufferedSource source = imageFetcher.source();
                    // The tracking wrapper keeps any exception from the underlying source in its
                    // error field, which is checked and rethrown after each BitmapFactory call.
                    ErrorTrackingSource errorTrackingSource = new ErrorTrackingSource(source);
                    BufferedSource buffer = Okio.buffer(errorTrackingSource);
                    // The bounds-only pass fills outWidth, outHeight, outMimeType and outConfig
                    // without allocating pixels; peek leaves the buffer unconsumed.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(buffer.peek().inputStream(), null, options);
                    Exception exc = (Exception) errorTrackingSource.error;
                    if (exc != null) {
                        throw exc;
                    }
                    options.inJustDecodeBounds = false;
                    Paint paint = PaintProvider.PAINT;
                    String str = options.outMimeType;
                    Set set = MimeTypes.SUPPORTED;
                    // Policy 0, or policy 1 with a null or unsupported MIME type, uses
                    // ExifInfo.DEFAULT; policies 1 and 2 otherwise parse EXIF; any other value
                    // calls g.a and returns null.
                    int policy = LogUtils.ordinal(2);
                    ExifInfo exifInfo;
                    if (policy == 0 || (policy == 1 && (str == null || !MimeTypes.SUPPORTED.contains(str)))) {
                        exifInfo = ExifInfo.DEFAULT;
                    } else if (policy != 1 && policy != 2) {
                        io.bidmachine.g.a();
                        return null;
                    } else {
                        boolean available = ExifParser.available;
                        // A fresh peek reads the EXIF data from the start of the stream without
                        // consuming the buffer.
                        InputStream stream = buffer.peek().inputStream();
                        ExifStream exifStream = new ExifStream(stream);
                        ExifParser exifParser = new ExifParser(exifStream);
                        int readOrientation = exifParser.readOrientation();
                        // Orientations 2, 4, 5 and 7 are the mirrored ones
                        boolean flipped = readOrientation == 2 || readOrientation == 7 || readOrientation == 4 || readOrientation == 5;
                        int readSize = exifParser.readSize();
                        exifInfo = new ExifInfo(flipped, readSize);
                    }
                    // i is the rotation in degrees and z the mirror flag; together they drive the
                    // config choice, the swapped source sizes and the final transform.
                    int i = exifInfo.rotationDegrees;
                    boolean z = exifInfo.isFlipped;
                    // The EXIF pass can also hit a source error, so the tracker is checked again
                    // before the real decode.
                    Exception exc2 = (Exception) errorTrackingSource.error;
                    if (exc2 != null) {
                        throw exc2;
                    }
                    options.inMutable = false;
                    Context context = imageRequestOptions.context;
                    OffsetCompanion offsetCompanion = imageRequestOptions.cachePolicy;
                    options.inPremultiplied = true;
                    Bitmap.Config config = imageRequestOptions.config;
                    // A flip or rotation forces ARGB_8888 when no config or HARDWARE was
                    // requested, because the transform below draws the bitmap into a software
                    // Canvas.
                    if ((z || i > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                        config = Bitmap.Config.ARGB_8888;
                    }
                    // With ignoreCache set, JPEGs that would decode as ARGB_8888 use RGB_565; JPEG
                    // has no alpha channel, so no transparency is lost.
                    if (imageRequestOptions.ignoreCache && config == Bitmap.Config.ARGB_8888 && Intrinsics.areEqual(options.outMimeType, "image/jpeg")) {
                        config = Bitmap.Config.RGB_565;
                    }
                    Bitmap.Config outConfig = options.outConfig;
                    // A source whose bounds pass reported RGBA_F16 keeps that config unless
                    // HARDWARE was chosen; otherwise the chosen config is used.
                    options.inPreferredConfig = outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE ? Bitmap.Config.RGBA_F16 : config;
                    SourceMetadata metadata = imageFetcher.metadata();
                    // For sources carrying a density at ORIGINAL size, BitmapFactory scales from
                    // that density to the display's densityDpi, and the sampling math below is
                    // skipped.
                    if (metadata instanceof DensitySource && Intrinsics.areEqual(offsetCompanion, OffsetCompanion.ORIGINAL)) {
                        options.inSampleSize = 1;
                        options.inScaled = true;
                        options.inDensity = ((DensitySource) metadata).density;
                        options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
                    } else {
                        int outWidth = options.outWidth;
                        int outHeight = options.outHeight;
                        // If the bounds pass gave no positive size, sampling and scaling are both
                        // turned off.
                        if (outWidth > 0 && outHeight > 0) {
                            int srcWidth;
                            int srcHeight;
                            // For 90 or 270 degree rotations, width and height are swapped so the
                            // targets compare against the image as it will be shown.
                            if (i != 90 && i != 270) {
                                srcWidth = outWidth;
                                srcHeight = outHeight;
                            } else {
                                srcWidth = outHeight;
                                srcHeight = outWidth;
                            }
                            int sizeLimit = imageRequestOptions.sizeLimit;
                            // ORIGINAL keeps the source size; otherwise each target side comes
                            // from computeScale with the companion's dimension and sizeLimit.
                            int dstWidth = Intrinsics.areEqual(offsetCompanion, OffsetCompanion.ORIGINAL) ? srcWidth : SizeUtils.computeScale(offsetCompanion.width, sizeLimit);
                            int dstHeight = Intrinsics.areEqual(offsetCompanion, OffsetCompanion.ORIGINAL) ? srcHeight : SizeUtils.computeScale(offsetCompanion.height, sizeLimit);
                            // Integer division and then highestOneBit give the largest power of
                            // two not above the ratio: 4000 into 900 gives 4, and highestOneBit of
                            // 4 is 4; 3000 into 900 gives 3, and highestOneBit of 3 is 2; a ratio
                            // below 1 gives 0.
                            int highestOneBit = Integer.highestOneBit(srcWidth / dstWidth);
                            int highestOneBit2 = Integer.highestOneBit(srcHeight / dstHeight);
                            int[] mapping = ScaleWhenMappings.$EnumSwitchMapping$0;
                            int sampleSize;
                            // Mapping 1 takes the smaller per-axis power of two and mapping 2 the
                            // larger; any other mapping calls g.a and returns null.
                            switch (mapping[LogUtils.ordinal(sizeLimit)]) {
                                case 1:
                                    sampleSize = Math.min(highestOneBit, highestOneBit2);
                                    break;
                                case 2:
                                    sampleSize = Math.max(highestOneBit, highestOneBit2);
                                    break;
                                default:
                                    io.bidmachine.g.a();
                                    return null;
                            }
                            // A factor of 0, from a ratio below 1, is raised to 1, meaning no
                            // subsampling.
                            if (sampleSize < 1) {
                                sampleSize = 1;
                            }
                            options.inSampleSize = sampleSize;
                            // d2 and d3 are the per-axis scale still needed after subsampling:
                            // 4000 to 900 with sample 4 gives 900 / (4000 / 4) = 0.9.
                            double d = sampleSize;
                            double d2 = dstWidth / (srcWidth / d);
                            double d3 = dstHeight / (srcHeight / d);
                            double scale;
                            // Pairs with the sample choice above: mapping 1 takes the larger
                            // remaining ratio and mapping 2 the smaller.
                            switch (mapping[LogUtils.ordinal(sizeLimit)]) {
                                case 1:
                                    scale = Math.max(d2, d3);
                                    break;
                                case 2:
                                    scale = Math.min(d2, d3);
                                    break;
                                default:
                                    io.bidmachine.g.a();
                                    return null;
                            }
                            // With crossfadeEnabled, upscaling is capped at 1, so the image is not
                            // enlarged beyond its sampled size.
                            if (imageRequestOptions.crossfadeEnabled && scale > 1.0d) {
                                scale = 1.0d;
                            }
                            boolean z2 = scale == 1.0d;
                            options.inScaled = !z2;
                            if (!z2) {
                                // BitmapFactory scales by inTargetDensity / inDensity; holding one
                                // side at Integer.MAX_VALUE keeps the ratio precise. For example,
                                // scale 0.9 gives inDensity MAX_VALUE and inTargetDensity about
                                // 0.9 times MAX_VALUE.
                                if (scale > 1.0d) {
                                    options.inDensity = ScaleMath.toInt(Integer.MAX_VALUE / scale);
                                    options.inTargetDensity = Integer.MAX_VALUE;
                                } else {
                                    options.inDensity = Integer.MAX_VALUE;
                                    options.inTargetDensity = ScaleMath.toInt(Integer.MAX_VALUE * scale);
                                }
                            }
                        } else {
                            options.inSampleSize = 1;
                            options.inScaled = false;
                        }
                    }
                    // The second pass consumes the buffer; on failure closeFinally closes it with
                    // the throwable, which is then rethrown.
                    Bitmap decodeStream;
                    try {
                        decodeStream = BitmapFactory.decodeStream(buffer.inputStream(), null, options);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            Closeables.closeFinally(buffer, th);
                        }
                    }
                    buffer.close();
                    // An error recorded during the full decode is thrown even when a bitmap came
                    // back.
                    Exception exc3 = (Exception) errorTrackingSource.error;
                    if (exc3 != null) {
                        throw exc3;
                    }
                    if (decodeStream != null) {
                        // Matching the display density keeps the BitmapDrawable from rescaling the
                        // pixels.
                        decodeStream.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                        if (z || i > 0) {
                            Matrix matrix = new Matrix();
                            // The flip and the rotation both pivot on the bitmap's centre.
                            float width = decodeStream.getWidth() / 2.0f;
                            float height = decodeStream.getHeight() / 2.0f;
                            if (z) {
                                matrix.postScale(-1.0f, 1.0f, width, height);
                            }
                            if (i > 0) {
                                matrix.postRotate(i, width, height);
                            }
                            // Mapping the bounds through the matrix shows where the image lands,
                            // and translating by the negative top-left moves it back to the
                            // origin. A 200×100 bitmap rotated 90 degrees about (100, 50) maps to
                            // left 50, top -50, so it shifts by (-50, 50).
                            RectF rectF = new RectF(0.0f, 0.0f, decodeStream.getWidth(), decodeStream.getHeight());
                            matrix.mapRect(rectF);
                            float left = rectF.left;
                            if (left != 0.0f || rectF.top != 0.0f) {
                                matrix.postTranslate(-left, -rectF.top);
                            }
                            Bitmap transformed;
                            // Quarter-turn rotations swap the output's width and height; a null
                            // source config falls back to ARGB_8888.
                            if (i != 90 && i != 270) {
                                int width3 = decodeStream.getWidth();
                                int height3 = decodeStream.getHeight();
                                Bitmap.Config config3 = decodeStream.getConfig();
                                transformed = Bitmap.createBitmap(width3, height3,
                                        config3 == null ? Bitmap.Config.ARGB_8888 : config3);
                            } else {
                                int height2 = decodeStream.getHeight();
                                int width2 = decodeStream.getWidth();
                                Bitmap.Config config2 = decodeStream.getConfig();
                                transformed = Bitmap.createBitmap(height2, width2,
                                        config2 == null ? Bitmap.Config.ARGB_8888 : config2);
                            }
                            new Canvas(transformed).drawBitmap(decodeStream, matrix, PaintProvider.PAINT);
                            // The original bitmap is recycled once drawn, and the transformed one
                            // takes its place.
                            decodeStream.recycle();
                            decodeStream = transformed;
                        }
                        Resources resources = context.getResources();
                        BitmapDrawable drawable = new BitmapDrawable(resources, decodeStream);
                        // The second ImageResult value is true when the decode subsampled or
                        // scaled the image.
                        return new ImageResult(drawable, options.inSampleSize > 1 || options.inScaled);
                    }
                    // A null bitmap with no recorded source error is logged, and invoke returns
                    // null.
                    ErrorLog.logError("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                    return null;
                }
                case 5:
                    // Returns the captured object itself, cast to this branch's type; cases 7, 9,
                    // 11, 13, 15, 19, 22, 24 and 26 do the same with other types.
                    return (PrivacyRepository) arg$0;
                case 6:
                    // Calls the nested MultiTaskLambda, whose own opcode decides the value, and
                    // casts the result to LazyValue; the other LazyValue cases work the same way.
                    return (LazyValue) ((MultiTaskLambda) arg$0).invoke();
                case 7:
                    return (ConsentBrowserFragment) arg$0;
                case 8:
                    return (LazyValue) ((MultiTaskLambda) arg$0).invoke();
                case 9:
                    return (RemoteConfig) arg$0;
                case 10:
                    return (LazyValue) ((MultiTaskLambda) arg$0).invoke();
                case 11:
                    return (FeatureFlags) arg$0;
                case 12:
                    return (LazyValue) ((MultiTaskLambda) arg$0).invoke();
                case 13:
                    return (PreferencesHost) arg$0;
                case 14:
                    return (LazyValue) ((MultiTaskLambda) arg$0).invoke();
                case 15:
                    return (ProviderHolder) arg$0;
                case 16:
                    return (LazyValue) ((MultiTaskLambda) arg$0).invoke();
                case 17:
                    // Wraps the captured painter in a PainterAdapter built with opcode byte 1.
                    return new PainterAdapter((DrawablePainter) arg$0, (byte) 1);
                case 18:
                    ((Subscription) arg$0).dispose();
                    return unit;
                case 19:
                    return (Session) arg$0;
                case 20:
                    return (LazyValue) ((MultiTaskLambda) arg$0).invoke();
                case 21: {
                    // The deferred task supplies the file, which is accepted only with the
                    // extension preferences_pb.
                    File file = (File) ((DeferredTask) arg$0).invoke();
                    File absoluteFile;
                    if (FileUtils.getExtension(file).equals("preferences_pb")) {
                        absoluteFile = file.getAbsoluteFile();
                    } else {
                        // A wrong extension is passed to reportMismatch with the file and message
                        // parts; if that call returns, the result is null.
                        ReflectionErrors.reportMismatch(file, " does not match required extension for Preferences file: preferences_pb", "File extension for file: ");
                        absoluteFile = null;
                    }
                    return absoluteFile;
                }
                case 22:
                    return (SearchStateHolder) arg$0;
                case 23:
                    return (LazyValue) ((MultiTaskLambda) arg$0).invoke();
                case 24:
                    return (PrivacyViewModelHolder) arg$0;
                case 25:
                    return (LazyValue) ((MultiTaskLambda) arg$0).invoke();
                case 26:
                    return (ImagePainter) arg$0;
                case 27:
                    return (LazyValue) ((MultiTaskLambda) arg$0).invoke();
                case 28: {
                    ClasspathFileSystem classpathFileSystem = (ClasspathFileSystem) arg$0;
                    ClassLoader classLoader = classpathFileSystem.classLoader;
                    FileSystemAccess systemFileSystem = classpathFileSystem.systemFileSystem;
                    // Plain directories on the class path
                    Enumeration<URL> resources = classLoader.getResources("");
                    ArrayList list = Collections.list(resources);
                    ArrayList fileRoots = new ArrayList<>();
                    int size = list.size();
                    int index = 0;
                    while (index < size) {
                        URL url = (URL) list.get(index);
                        index++;
                        FileSystemRoot root;
                        // Only file URLs become directory roots; a URL with any other protocol is
                        // dropped here.
                        if (!Intrinsics.areEqual(url.getProtocol(), "file")) {
                            root = null;
                        } else {
                            String separator = FilePath.DIRECTORY_SEPARATOR;
                            // toURI can throw URISyntaxException, which leaves invoke through
                            // rethrow$.
                            URI uri = url.toURI();
                            FilePath path = Paths.fromFile(new File(uri));
                            root = new FileSystemRoot(systemFileSystem, path);
                        }
                        if (root != null) {
                            fileRoots.add(root);
                        }
                    }
                    // Jar files on the class path, found through their manifests
                    Enumeration<URL> manifests = classLoader.getResources("META-INF/MANIFEST.MF");
                    ArrayList manifestList = Collections.list(manifests);
                    ArrayList jarRoots = new ArrayList<>();
                    int manifestCount = manifestList.size();
                    int manifestIndex = 0;
                    while (manifestIndex < manifestCount) {
                        URL url = (URL) manifestList.get(manifestIndex);
                        manifestIndex++;
                        String s = url.toString();
                        FileSystemRoot root = null;
                        // A manifest inside a jar has a URL of the jar: prefix, the jar's file
                        // URI, a bang, then the entry path; manifests without that form or without
                        // a bang add no root.
                        if (StringMatching.startsWith(s, "jar:file:", false)) {
                            int bang = StringSearching.indexOf(6, s, "!");
                            if (bang != -1) {
                                String separator = FilePath.DIRECTORY_SEPARATOR;
                                // The substring from index 4 drops the four-character jar: prefix
                                // and stops at the bang, leaving the jar's file URI.
                                URI uri = URI.create(s.substring(4, bang));
                                FilePath jarPath = Paths.fromFile(new File(uri));
                                // The read-only handle is closed on both the success path and the
                                // failure path below.
                                RandomAccessHandle handle = systemFileSystem.openReadOnly(jarPath);
                                ZipArchiveFileSystem zipFileSystem;
                                try {
                                    long fileSize = handle.size();
                                    // 22 bytes is the size of an end-of-central-directory record
                                    // with an empty comment, so a shorter file is rejected and the
                                    // scan starts 22 bytes before the end.
                                    long scanOffset = fileSize - 22L;
                                    if (scanOffset < 0L) {
                                        throw new IOException("not a zip: size=" + handle.size());
                                    }
                                    // Limits the backward scan to about the 22-byte record plus
                                    // the largest 16-bit comment length, and never below offset 0.
                                    long stopOffset = Math.max(fileSize - 65558L, 0L);
                                    // Scan backwards for the end of central directory record
                                    BufferedSource eocd;
                                    while (true) {
                                        eocd = Okio.buffer(handle.source(scanOffset));
                                        boolean found;
                                        try {
                                            found = eocd.readIntLe() == 101010256;
                                        } catch (Throwable e) {
                                            eocd.close();
                                            throw e;
                                        }
                                        if (found) {
                                            break;
                                        }
                                        eocd.close();
                                        // Steps back one byte per miss; a 1000-byte file is
                                        // scanned from 978 downward until the signature matches.
                                        scanOffset += -1L;
                                        if (scanOffset < stopOffset) {
                                            throw new IOException("not a zip: end of central directory signature not found");
                                        }
                                    }
                                    EndOfCentralDirectory record;
                                    int commentLength;
                                    try {
                                        // Fields are little-endian and unsigned, hence the masks;
                                        // a record with differing entry counts or nonzero disk
                                        // numbers is rejected as spanned.
                                        int diskNumber = eocd.readShortLe() & 0xffff;
                                        int centralDirectoryDisk = eocd.readShortLe() & 0xffff;
                                        long entriesOnDisk = eocd.readShortLe() & 0xffff;
                                        long totalEntries = eocd.readShortLe() & 0xffff;
                                        if (entriesOnDisk != totalEntries || diskNumber != 0 || centralDirectoryDisk != 0) {
                                            throw new IOException("unsupported zip: spanned");
                                        }
                                        // Skips the 4-byte central directory size, which is not
                                        // needed to find the entries.
                                        eocd.skip(4L);
                                        long centralDirectoryOffset = eocd.readIntLe() & 0xffffffffL;
                                        commentLength = eocd.readShortLe() & 0xffff;
                                        record = new EndOfCentralDirectory(entriesOnDisk, centralDirectoryOffset, commentLength);
                                        // Reading the comment consumes the rest of the record; its
                                        // text is discarded.
                                        eocd.readUtf8(commentLength);
                                    } catch (Throwable e) {
                                        eocd.close();
                                        throw e;
                                    }
                                    eocd.close();
                                    // Zip64 end of central directory locator, if present
                                    long locatorOffset = scanOffset - 20L;
                                    if (locatorOffset > 0L) {
                                        BufferedSource locator = Okio.buffer(handle.source(locatorOffset));
                                        try {
                                            // A matching locator signature redirects to the Zip64
                                            // end record, whose 64-bit entry count and offset
                                            // replace the classic values; the classic comment
                                            // length is kept.
                                            if (locator.readIntLe() == 117853008) {
                                                int zip64Disk = locator.readIntLe();
                                                long zip64Offset = locator.readLongLe();
                                                // The locator's total disk count must be 1 and the
                                                // Zip64 record must be on disk 0.
                                                if (locator.readIntLe() != 1 || zip64Disk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                BufferedSource zip64 = Okio.buffer(handle.source(zip64Offset));
                                                try {
                                                    int signature = zip64.readIntLe();
                                                    if (signature != 101075792) {
                                                        throw new IOException("bad zip: expected " + ScaleMath.toHexString(101075792)
                                                                + " but was " + ScaleMath.toHexString(signature));
                                                    }
                                                    // Skips the 8-byte record size and the two 2-byte
                                                    // version fields.
                                                    zip64.skip(12L);
                                                    int diskNumber = zip64.readIntLe();
                                                    int centralDirectoryDisk = zip64.readIntLe();
                                                    long entriesOnDisk = zip64.readLongLe();
                                                    if (entriesOnDisk != zip64.readLongLe()
                                                            || diskNumber != 0 || centralDirectoryDisk != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    // Skips the 8-byte central directory size.
                                                    zip64.skip(8L);
                                                    long centralDirectoryOffset = zip64.readLongLe();
                                                    record = new EndOfCentralDirectory(entriesOnDisk, centralDirectoryOffset, commentLength);
                                                } catch (Throwable e) {
                                                    try {
                                                        throw e;
                                                    } finally {
                                                        Closeables.closeFinally(zip64, e);
                                                    }
                                                }
                                                zip64.close();
                                            }
                                        } catch (Throwable e) {
                                            try {
                                                throw e;
                                            } finally {
                                                Closeables.closeFinally(locator, e);
                                            }
                                        }
                                        locator.close();
                                    }
                                    long centralDirectoryOffset = record.centralDirectoryOffset;
                                    ArrayList entries = new ArrayList<>();
                                    // Entries are read one after another from the directory start,
                                    // once for each counted entry.
                                    BufferedSource directory = Okio.buffer(handle.source(centralDirectoryOffset));
                                    try {
                                        long entryCount = record.entryCount;
                                        for (long entryIndex = 0L; entryIndex < entryCount; entryIndex += 1L) {
                                            ZipFileEntry entry = ScaleMath.readEntry(directory);
                                            // A local header offset at or past the directory start
                                            // is rejected as malformed.
                                            if (entry.offset >= centralDirectoryOffset) {
                                                throw new IOException("bad zip: local file header offset >= central directory offset");
                                            }
                                            FilePath rootPath = ClasspathFileSystem.ROOT;
                                            // Only entries whose canonical path passes keepPath
                                            // are kept for the index.
                                            if (PathFilters.keepPath(entry.canonicalPath)) {
                                                entries.add(entry);
                                            }
                                        }
                                    } catch (Throwable e) {
                                        try {
                                            throw e;
                                        } finally {
                                            Closeables.closeFinally(directory, e);
                                        }
                                    }
                                    Closeables.closeFinally(directory, null);
                                    // The kept entries are turned into an index map and given,
                                    // with the jar path and system file system, to the zip file
                                    // system.
                                    LinkedHashMap entryMap = ScaleMath.buildIndex(entries);
                                    zipFileSystem = new ZipArchiveFileSystem(jarPath, systemFileSystem, entryMap);
                                } catch (Throwable e) {
                                    try {
                                        throw e;
                                    } finally {
                                        Closeables.closeFinally(handle, e);
                                    }
                                }
                                // The handle is closed once indexing is done; the zip file system
                                // receives the jar path and system file system, not this handle.
                                handle.close();
                                FilePath rootPath = ClasspathFileSystem.ROOT;
                                // Each jar is mounted at the classpath ROOT path.
                                root = new FileSystemRoot(zipFileSystem, rootPath);
                            }
                        }
                        if (root != null) {
                            jarRoots.add(root);
                        }
                    }
                    // Jar roots are passed first to plus and directory roots second.
                    return CollectionUtils.plus(jarRoots, fileRoots);
                }
                default:
                    // Any other opcode constructs io.bidmachine.util.taskmanager.coroutine.a from
                    // the captured collector's ioDispatcher.
                    return new io.bidmachine.util.taskmanager.coroutine.a(((AdResponseCacheParamsCollector) arg$0).ioDispatcher);
            }
        } catch (Throwable undeclared$) {
            // rethrow$ always throws, so this throw is never reached; it only lets the catch block
            // end without a return.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable is thrown as it is, without
        // wrapping.
        throw (T) thrown;
    }
}
