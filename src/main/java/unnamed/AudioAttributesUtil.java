/*
 * Forwards an int of flag bits to AudioBuilderSupport, which applies them to the given
 * AudioAttributes.Builder.
 */
package unnamed;

import android.media.AudioAttributes;

public abstract class AudioAttributesUtil {
    public static void applyAudioFlags(AudioAttributes.Builder builder, int i) {
        AudioBuilderSupport.applyFlags(builder, i);
    }
}
