/*
 * Turns a loaded Bitmap into an image result that carries the drawable, its source URI, its scale
 * and its pixel size.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.google.android.gms.internal.ads.zzbmg;
import com.google.android.gms.internal.ads.zzgub;

public final class ImageResultMapper implements zzgub {
   public final String uriString;
   public final double scale;
   public final int width;
   public final int height;

   /**
    * The constructor takes width and height first, but apply passes scale, width and height in
    * that order to the result.
    */
   public ImageResultMapper(int width, int height, String uriString, double scale) {
      this.uriString = uriString;
      this.scale = scale;
      this.width = width;
      this.height = height;
   }

   @Override
   public final Object apply(Object input) {
      Bitmap bitmap = (Bitmap)input;
      // Resources.getSystem() supplies system-wide resources, so the drawable's density comes from
      // the system display metrics, not the app's configuration.
      Resources resources = Resources.getSystem();
      BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
      // The URI string is parsed on every apply call rather than once in the constructor.
      Uri uri = Uri.parse(this.uriString);
      int height = this.height;
      double scale = this.scale;
      int width = this.width;
      return new zzbmg(drawable, uri, scale, width, height, null);
   }
}
