package unnamed;

import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.measurement.zzlk;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory2 implements ThreadFactory {
   /**
    * Kind 2 falls to the default branch.
    */
   public static final NamedThreadFactory2 DEFAULT_FACTORY = new NamedThreadFactory2((byte)2);

   public final byte kind;

   public NamedThreadFactory2(byte kind) {
	   this.kind = kind;
   }

   @Override
   public final Thread newThread(Runnable runnable) {
	   // Kinds 0 and 1 get their own thread names. Any other kind gets
	   // "ProcessStablePhenotypeFlag".
	   switch(kind) {
	   case 0:
		   // This thread is built through NamedThread with mode 1, not as a plain Thread.
		   return new NamedThread(runnable, "fonts-androidx", (byte)1);
			case 1:
				// reading the field makes sure its class is initialized first
				String playerTag = zzfm.a;
				return new Thread(runnable, "ExoPlayer:AudioTrackReleaseThread");
			default:
				// reading the field makes sure its class is initialized first
				Object flagState = zzlk.j;
				return new Thread(runnable, "ProcessStablePhenotypeFlag");
			}
		}
}
