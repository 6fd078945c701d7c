package unnamed;

import com.google.android.gms.internal.ads.zzahv;
import com.google.android.gms.internal.ads.zzap;
import com.google.android.gms.internal.ads.zzat;
import com.google.android.gms.internal.ads.zzeu;
import com.google.android.gms.internal.ads.zzgxm;
import com.google.android.gms.internal.ads.zzgy;
import com.google.android.gms.internal.ads.zzhh;
import com.google.android.gms.internal.ads.zzt;
import com.google.android.gms.internal.ads.zzv;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

/**
 * Reads Ogg Opus pages: HEAD_MAGIC marks the packet that sets up the audio format, TAGS_MAGIC
 * marks the packet that adds comment metadata, and every other packet is treated as audio whose
 * length is computed here.
 */
public final class OpusHeaderReader extends ad8 {
    public static final byte[] TAGS_MAGIC = {0x4f, 0x70, 0x75, 0x73, 0x54, 0x61, 0x67, 0x73};
    public static final byte[] HEAD_MAGIC = {0x4f, 0x70, 0x75, 0x73, 0x48, 0x65, 0x61, 0x64};
    /**
     * Set once the tags packet has been handled, so it is handled only once until a reset.
     */
    public boolean headerSeen;

    /**
     * It returns false when fewer bytes remain than the magic's length. Otherwise it copies that
     * many bytes and puts the read position back, so the check consumes nothing.
     */
    public static boolean matchesHeader(zzeu packet, byte[] headerMagic) {
        if (packet.B() < headerMagic.length) return false;
        int startPosition = packet.b;
        byte[] header = new byte[headerMagic.length];
        packet.F(0, header.length, header);
        packet.D(startPosition);
        return Arrays.equals(header, headerMagic);
    }

    @Override
    public final void i(boolean resetPosition) {
        super.i(resetPosition);
        // A reset without resetPosition keeps the flag, so the tags packet is not parsed again.
        if (resetPosition) headerSeen = false;
    }

    @Override
    public final long j(zzeu packet) {
        byte[] data = packet.a;
        byte packetByte0 = data[0];
        // A packet of one byte uses 0 for the second byte. The granule count from zzgy.b is then
        // scaled by the inherited f.
        byte packetByte1 = data.length > 1 ? data[1] : 0;
        long packetGranules = zzgy.b(packetByte0, packetByte1);
        return f * packetGranules / 1000000L;
    }

    @Override
    public final boolean k(zzeu packet, long packetPosition, q28 setupData) throws zzat {
        // The return value is true for either header packet and false for an audio packet.
        if (matchesHeader(packet, HEAD_MAGIC)) {
            byte[] headerData = Arrays.copyOf(packet.a, packet.c);
            // The byte at index 9 of the header is read unsigned, so a stored byte of 0xFF gives
            // 255 instead of -1.
            int channelCount = headerData[9] & 255;
            ArrayList<byte[]> initializationData = zzgy.a(headerData);
            // The format is built only for the first header packet, and a later HEAD_MAGIC packet
            // leaves setupData.c unchanged.
            if (setupData.c == null) {
                zzt zztVar = new zzt();
                zztVar.c("audio/ogg");
                zztVar.d("audio/opus");
                zztVar.G = channelCount;
                zztVar.I = 48000;
                zztVar.q = initializationData;
                setupData.c = new zzv(zztVar);
                return true;
            }
            return true;
        } else if (!matchesHeader(packet, TAGS_MAGIC)) {
            // The format must already be known from the identification header.
            Objects.requireNonNull(setupData.c);
            return false;
        } else {
            Objects.requireNonNull(setupData.c);
            if (headerSeen) return true;
            headerSeen = true;
            // The 8 magic bytes are skipped so that the comment parser starts right after them.
            packet.E(8);
            zzap vorbisComments = zzahv.a(zzgxm.F(zzhh.b(packet, false, false).a));
            // If the comments cannot be parsed, the packet is still accepted as a header and the
            // format is left as it is.
            if (vorbisComments == null) return true;
            zzv sourceFormat = (zzv) setupData.c;
            zzt zztVar = new zzt(sourceFormat);
            // The parsed comments are merged with the format's existing metadata, and the format
            // is rebuilt.
            zztVar.k = vorbisComments.a(sourceFormat.l);
            setupData.c = new zzv(zztVar);

            return true;
        }
    }

    public OpusHeaderReader(byte dummy0) {
        super(dummy0);
    }
}
