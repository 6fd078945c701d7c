/*
 * Format filter that runs under the selector's lock. It rejects multichannel audio only when
 * parameters.enabled is on, contextAvailable is false, and no usable spatializer supports the
 * format.
 */
package unnamed;

import android.media.Spatializer;

public final class SpatializerPredicate implements Filter {
   public final AudioTrackSelector owner;

   @Override
   public final boolean apply(Object o) {
      AudioTrackSelector iface = this.owner;
      AdConfigSource2 audioFormat = (AdConfigSource2) o;

      boolean z;

      synchronized (iface.lock) {
         boolean z2 = true;

         z = iface.parameters.enabled;
         // The format passes at once unless the setting is on, contextAvailable is false and there
         // are more than 2 channels, so stereo always passes.
         if (z && (iface.contextAvailable ^ true) && audioFormat.channelCount > 2) {
            String mimeType = audioFormat.mimeType;
            // Dolby formats are accepted when no usable spatializer is present
            boolean dolbyWithoutSpatializer = false;
            if (mimeType != null) {
               switch (mimeType) {
                  case "audio/ac3":
                  case "audio/eac3":
                  case "audio/eac3-joc":
                  case "audio/ac4":
                     SpatializerHolder r1 = iface.spatializer;
                     // The platform Spatializer needs API 32; below that, or without an available
                     // holder, AC-3, E-AC-3, E-AC-3 JOC and AC-4 pass.
                     if (Util2.sdkInt < 32 || r1 == null || !r1.available) {
                        dolbyWithoutSpatializer = true;
                     }
                     break;
                  default:
                     break;
               }
            }
            // Other formats fail unless the holder and platform spatializer are available and
            // enabled and support the format with the current attributes; 6-channel audio/opus on
            // API 31 fails.
            if (!dolbyWithoutSpatializer && (Util2.sdkInt < 32 || iface.spatializer == null || !iface.spatializer.available
                    || !((Spatializer) iface.spatializer.platformSpatializer).isAvailable()
                    || !((Spatializer) iface.spatializer.platformSpatializer).isEnabled()
                    || !iface.spatializer.supports(audioFormat, iface.audioAttributes))) {
               z2 = false;
            }
         }
         return z2;
      }
   }

   public SpatializerPredicate(final AudioTrackSelector owner) {
      this.owner = owner;
   }
}
