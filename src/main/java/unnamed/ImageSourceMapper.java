/*
 * Chooses a fetcher for an image source by the type byte fixed at construction, so one instance
 * handles one input type and casts obj to it; an input of the wrong type throws
 * ClassCastException. Bitmap, ByteBuffer and Drawable inputs share ImageFetcher with variant bytes
 * 0, 1 and 2.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.nio.ByteBuffer;

public final class ImageSourceMapper implements SourceMapper {
    public final byte type;

    public ImageSourceMapper(byte b) {
        this.type = b;
    }

    @Override
    public final SuspendCallback map(Object obj, ImageRequestOptions imageRequestOptions) {
        byte b = this.type;
        UriFetcher uriFetcher = null;
        switch (b) {
            case 0:
                Uri uri = (Uri) obj;
                // The Uri cases return null when this case does not accept the Uri.
                if (UriUtils.isSupported(uri)) {
                    uriFetcher = new UriFetcher(uri, imageRequestOptions, (byte) 0);
                }
                return uriFetcher;
            case 1:
                return new ImageFetcher((Bitmap) obj, imageRequestOptions, (byte) 0);
            case 2:
                return new ImageFetcher((ByteBuffer) obj, imageRequestOptions, (byte) 1);
            case 3:
                Uri contentUri = (Uri) obj;
                // Example: type 3 given a file: Uri returns null; only the content scheme passes.
                if (EqualityUtils.areEqual(contentUri.getScheme(), "content")) {
                    uriFetcher = new UriFetcher(contentUri, imageRequestOptions, (byte) 1);
                }
                return uriFetcher;
            case 4:
                return new ImageFetcher((Drawable) obj, imageRequestOptions, (byte) 2);
            case 5:
                return new FileSourceFetcher((File) obj);
            // Any byte other than 0 to 5 lands here and accepts only android.resource Uris.
            default:
                Uri resourceUri = (Uri) obj;
                if (EqualityUtils.areEqual(resourceUri.getScheme(), "android.resource")) {
                    uriFetcher = new UriFetcher(resourceUri, imageRequestOptions, (byte) 2);
                }
                return uriFetcher;
        }
    }
}
