/*
 * Abstract receiver of ExoPlayer AudioAttributes that also carries mutable audio configuration and
 * format fields.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioAttributes;

public abstract class AudioAttributesConsumer {
    public AudioConfiguration audioConfig;
    public AudioFormatInfo audioFormat;

    public abstract void applyAudioAttributes(AudioAttributes audioAttributes);
}
