/*
 * Gathers unrelated helpers under one class. Two static methods build strings,
 * createProgressiveMediaExtractor lets the class serve as an ExoPlayer ChunkExtractor.Factory, and
 * invoke lets it serve as a ListenerSet.Event that tells a Player.Listener a seek was processed.
 */
package androidx.compose.ui.graphics;

import com.applovin.mediation.MaxAdFormat;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.List;

public final class MediaChunkExtractorHelper implements ListenerSet.Event, ChunkExtractor.Factory {
    /**
     * Starts a new builder from str, so a null str throws NullPointerException, while a null
     * format is appended as the text null.
     */
    public static String appendAdFormat(String str, MaxAdFormat maxAdFormat) {
        StringBuilder append = new StringBuilder(str).append(maxAdFormat);
        return append.toString();
    }

    /**
     * Appends to the caller's builder, which keeps the added text. For example, sb holding ids, a
     * list [1, 2] and ';' give ids[1, 2];.
     */
    public static String appendListAndChar(StringBuilder sb, List list, char c) {
        sb.append(list);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Forwards all six arguments unchanged to MediaParserChunkExtractor.a and returns its
     * extractor.
     */
    @Override
    public ChunkExtractor createProgressiveMediaExtractor(int i, Format format, boolean z, List list,
            TrackOutput trackOutput, PlayerId playerId) {
        return MediaParserChunkExtractor.a(i, format, z, list, trackOutput, playerId);
    }

    /**
     * Each dispatched object must be a Player.Listener, or the cast throws ClassCastException.
     */
    @Override
    public void invoke(Object obj) {
        ((Player.Listener) obj).onSeekProcessed();
    }
}
