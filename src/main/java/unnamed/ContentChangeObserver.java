/*
 * Runs one of three refresh actions when an observed content change is reported; kind, set at
 * construction, chooses the action. Kinds 0 and 1 recompute audio settings for an
 * AudioRouteMonitor from its app context, config and device info and hand the result back to it.
 * Any other kind calls c() on a zzqr target. The handler given to the superclass decides which
 * thread onChange runs on.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.google.android.gms.internal.ads.zzqr;

public final class ContentChangeObserver extends ContentObserver {
   public final ContentResolver resolver;
   public final Object target;
   public final Uri uri;
   public final byte kind;

   public ContentChangeObserver(Object target,Handler handler,ContentResolver resolver, Uri uri,byte type) {
      super(handler);
      this.target = target;
      this.kind = type;
      this.resolver = resolver;
      this.uri = uri;
   }

   @Override
   public final void onChange(boolean selfChange) {
	  Object local = this.target;
	  // The target is cast according to kind, so it must match: an AudioRouteMonitor whose fields
	  // fit the casts for kinds 0 and 1, and a zzqr otherwise. A mismatch throws
	  // ClassCastException on the first change.
	  if(kind == 0)
      ((AudioRouteMonitor)local).setRoutingDevice(AudioCapabilitiesResolver.resolve(((AudioRouteMonitor)local).appContext, (AudioConfig)((AudioRouteMonitor)local).config, (AudioDeviceInfoWrapper)((AudioRouteMonitor)local).deviceInfo));
	  else if(kind ==1)
			((AudioRouteMonitor)local).setAudioRouting(io.bidmachine.media3.exoplayer.audio.b.c(((AudioRouteMonitor)local).appContext, (io.bidmachine.media3.common.c)((AudioRouteMonitor)local).config, (com.facebook.ads.a)((AudioRouteMonitor)local).deviceInfo));
		else
		((zzqr)local).c();
         return;
   }
}
