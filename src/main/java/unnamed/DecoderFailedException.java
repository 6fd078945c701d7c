package unnamed;

import android.media.MediaCodec;

public class DecoderFailedException extends SdkException {

    /**
     * An optional developer-readable diagnostic information string. May be null.
     */
    public final String diagnosticInfo;

    /**
     * @param cause The cause of the failure.
     * @param decoderInfo Information about the decoder that failed. May be null.
     */
    public DecoderFailedException(IllegalStateException cause, DecoderInfo decoderInfo) {
        // A null decoderInfo produces the message "Decoder failed: null" rather than throwing.
        super("Decoder failed: " + (decoderInfo == null ? null : decoderInfo.name), cause);
        // MediaCodec.CodecException exists only from API 21. The SDK check keeps older devices
        // from touching it, and any other cause leaves diagnosticInfo null.
        diagnosticInfo =
                Util2.SDK_INT >= 21 && cause instanceof MediaCodec.CodecException
                        ? ((MediaCodec.CodecException) cause).getDiagnosticInfo()
                        : null;
    }

}
