/*
 * Packs many unrelated roles into one class: a kind byte picks the role, and the two untyped
 * slots, first and second, hold whatever that role needs. Each constructor sets kind and fills the
 * slots, and each method casts the slots to the types its role expects. Several interface
 * callbacks switch on kind, so one instance answers only the calls that match how it was built.
 * Roles include a locked registry of work tokens, an MPEG program-stream timestamp seeker, a
 * WebVTT parser, a MediaCodec wrapper, single-result observer relays, an HTTP result view,
 * ad-mediation callbacks and preference-backed properties.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Rect;
import android.icu.util.TimeZone;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Surface;
import android.view.View;
import android.view.WindowInsetsAnimation;

import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzafr;
import com.google.android.gms.internal.ads.zzafs;
import com.google.android.gms.internal.ads.zzagi;
import com.google.android.gms.internal.ads.zzaun;
import com.google.android.gms.internal.ads.zzbwa;
import com.google.android.gms.internal.ads.zzbxb;
import com.google.android.gms.internal.ads.zzbxh;
import com.google.android.gms.internal.ads.zzbxn;
import com.google.android.gms.internal.ads.zzcgq;
import com.google.android.gms.internal.ads.zzcgs;
import com.google.android.gms.internal.ads.zzeu;
import com.google.android.gms.internal.ads.zzfj;
import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.ads.zzhcv;
import com.google.android.gms.internal.consent_sdk.zzay;
import com.google.android.gms.internal.consent_sdk.zzbs;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class IntPreference implements ResponseResult, StreamObserver, InstanceProvider, PropertyWriter, SingleResultObserver, CodecAdapter, EventSink, OnApplyInsetsListener, CaptionParser, PropertyReader, zzay, zzafs, zzaun, MediationAdLoadCallback, zzhcv {
    /**
     * Chosen once by the constructor; every switch below reads it to decide how first and second
     * are cast, and a wrong kind for a method gives a ClassCastException at the first cast.
     */
    public final byte kind;
    public Object first;
    public Object second;

    /**
     * Builds roles whose slots can be created with no outside input; kinds not listed in the
     * switch get the signal-stream pair used by observeSignals and stop.
     */
    public IntPreference(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                // Kind 3 gets two insertion-ordered maps, one in each slot.
                this.first = new LinkedHashMap<>();
                this.second = new LinkedHashMap<>();
                break;
            case 12:
                // Kind 12 gets a private lock object in first and a map in second, the layout that
                // tokenFor, removeAllForWorkSpec, contains and remove lock on and read.
                this.first = new Object();
                this.second = new LinkedHashMap<>();
                break;
            case 17:
                this.first = new MediationCodec((byte) 26);
                this.second = new GrowableArray(16);
                break;
            case 19:
                // Kind 19 gets the line buffer and the CSS style parser that parse uses for input
                // text and for STYLE blocks.
                this.first = new SampleBuffer();
                this.second = new CueStyleParser();
                break;
            default:
                // The flag starts false, so observeSignals returns the no-op stream until the flag
                // is set to true.
                this.first = new AtomicBoolean(false);
                this.second = new SignalSubject();
                break;
        }
    }

    /**
     * Kind 4 keeps only the first disposable in an AtomicReference, kind 10 hands it to the
     * container in first, and every other kind passes it on to the downstream observer in first.
     */
    @Override
    public void onSubscribe(DisposableResource disposable) {
        switch (this.kind) {
            case 4:
                AtomicReference<DisposableResource> atomicReference = (AtomicReference<DisposableResource>) this.second;
                // compareAndSet succeeds only while the slot is still null; if it fails and a
                // value is already present, the new disposable is disposed so that only the first
                // subscription lives, and if it fails while the slot reads null the loop tries
                // again.
                while (!atomicReference.compareAndSet(null, disposable)) {
                    if (atomicReference.get() != null) {
                        disposable.dispose();
                        return;
                    }
                }
                break;
            case 9:
                ((SingleResultObserver) this.first).onSubscribe(disposable);
                break;
            case 10:
                // Kind 10 stores the disposable in the container held in first rather than
                // forwarding it downstream.
                DisposableRefs.set((DisposableContainer) this.first, disposable);
                break;
            default:
                ((SingleResultObserver) this.first).onSubscribe(disposable);
                break;
        }
    }

    // Scans MPEG-PS pack headers (0x1BA) for the clock reference nearest to the target time.
    @Override
    public zzafr l(zzagi input, long j) {
        // The window starts at the current input position zzn; every offset returned below is zzn
        // plus a position inside the window.
        long zzn = input.zzn();
        // The window is at most 20000 bytes and shorter near the end of input; for example, with
        // 8000 bytes left, zzo is 8000.
        int zzo = (int) Math.min(20000L, input.zzo() - zzn);
        zzeu buffer = (zzeu) this.second;
        buffer.y(zzo);
        input.g(0, zzo, buffer.a);
        // j2 holds the last converted timestamp not past the target, starting at the unset
        // sentinel, i is the buffer position at which that timestamp was taken, and i2 is the
        // position after the last pack scanned.
        long j2 = -9223372036854775807L;
        int i = -1;
        int i2 = -1;
        while (buffer.B() >= 4) {
            byte[] bArr = buffer.a;
            // Any four-byte value other than the pack start code moves the scan on by one byte, so
            // the search resyncs at any byte offset.
            if (ByteReader.peekInt(buffer.b, bArr) != 442) {
                buffer.E(1);
                continue;
            }
            buffer.E(4);
            long a2 = ScrTimestampReader.readScrTimestamp(buffer);
            // Packs whose clock reference cannot be read are skipped for matching but still have
            // their header stepped over below.
            if (a2 != -9223372036854775807L) {
                long c = ((zzfj) this.first).c(a2);
                // The first converted timestamp past the target decides the answer: with no
                // earlier timestamp the target lies before this window, so type -1 is returned
                // with that timestamp; otherwise the last pack at or before the target is returned
                // as an exact position.
                if (c > j) {
                    if (j2 == -9223372036854775807L) {
                        return new zzafr(-1, c, zzn);
                    }
                    return new zzafr(0, -9223372036854775807L, zzn + i);
                }
                j2 = c;
                i = buffer.b;
                // A pack that is not past the target but lies within 100000 of it counts as close
                // enough. For example, with target 500000, a pack at 300000 is recorded and the
                // scan goes on, while a later pack at 450000 stops the scan because 550000 exceeds
                // 500000.
                if (100000 + c > j) {
                    return new zzafr(0, -9223372036854775807L, zzn + i);
                }
            }
            // i3 is saved before the pack is stepped over; each point below that finds too few
            // bytes hands i3 to D and abandons the rest of this pack.
            int i3 = buffer.c;
            skipPackHeader:
            {
                if (buffer.B() < 10) {
                    buffer.D(i3);
                } else {
                    buffer.E(9);
                    int I = buffer.I();
                    // The low three bits of this byte are the pack stuffing length, so between 0
                    // and 7 stuffing bytes follow and are skipped.
                    int i4 = I & 7;
                    if (buffer.B() < i4) {
                        buffer.D(i3);
                    } else {
                        buffer.E(i4 & 7);
                        if (buffer.B() < 4) {
                            buffer.D(i3);
                        } else {
                            // Optional system header (0x1BB).
                            if (ByteReader.peekInt(buffer.b, buffer.a) == 443) {
                                buffer.E(4);
                                int J = buffer.J();
                                if (buffer.B() < J) {
                                    buffer.D(i3);
                                    break skipPackHeader;
                                }
                                buffer.E(J);
                            }
                            // Steps over the PES packets that follow the pack, using each packet's
                            // two-byte length clamped to the buffer end. It stops at the next pack
                            // start, at the program end code (0x1B9), or at any word that does not
                            // begin with the 00 00 01 start-code prefix.
                            while (buffer.B() >= 4) {
                                byte[] bArr2 = buffer.a;
                                int d = ByteReader.peekInt(buffer.b, bArr2);
                                if (d == 442 || d == 441 || d >>> 8 != 1) {
                                    break;
                                }
                                buffer.E(4);
                                if (buffer.B() < 2) {
                                    buffer.D(i3);
                                    break;
                                }
                                int packetLength = buffer.J();
                                // The clamp keeps a length field longer than the buffered data
                                // from moving the position past the buffer end.
                                buffer.D(Math.min(buffer.c, buffer.b + packetLength));
                            }
                        }
                    }
                }
            }
            // Records where scanning resumed, so a -2 result points after the last pack looked at
            // rather than at its start.
            i2 = buffer.b;
        }
        // A timestamp was seen but none passed the target, so the target lies after this window;
        // type -2 carries the last timestamp and the offset after the scanned data. A window with
        // no readable timestamp at all gives zzafr.d.
        return j2 != -9223372036854775807L ? new zzafr(-2, j2, zzn + i2) : zzafr.d;
    }

    @Override
    public void setParameters(Bundle bundle) {
        ((MediaCodec) this.first).setParameters(bundle);
    }

    @Override
    public void zzb() {
        byte[] bArr = zzfm.b;
        int length = bArr.length;
        ((zzeu) this.second).z(0, bArr);
    }

    /**
     * Returns one token per key, creating and storing it on first request under the lock in first,
     * so equal keys always get the same token object until it is removed.
     */
    public final WorkToken tokenFor(WorkKey key) {
        WorkToken token;
        synchronized (this.first) {
            LinkedHashMap linkedHashMap = (LinkedHashMap) this.second;
            Object obj = linkedHashMap.get(key);
            if (obj == null) {
                WorkToken newToken = new WorkToken(key);
                linkedHashMap.put(key, newToken);
                obj = newToken;
            }
            token = (WorkToken) obj;
        }
        return token;
    }

    /**
     * Removes every token whose key has the given workSpecId and returns the removed tokens; a
     * null id fails at once with a NullPointerException from getClass.
     */
    public final List removeAllForWorkSpec(String str) {
        str.getClass();
        synchronized (this.first) {
            LinkedHashMap linkedHashMap = (LinkedHashMap) this.second;
            LinkedHashMap linkedHashMap2 = new LinkedHashMap();
            // Matches are copied into a separate map first, because removing from the map while
            // iterating its entry set would throw ConcurrentModificationException.
            for (Object obj : linkedHashMap.entrySet()) {
                if (Intrinsics.areEqual(((WorkKey) ((Map.Entry) obj).getKey()).workSpecId, str)) {
                    linkedHashMap2.put(((Map.Entry) obj).getKey(), ((Map.Entry) obj).getValue());
                }
            }
            Set keySet = linkedHashMap2.keySet();
            Iterator it = keySet.iterator();
            while (it.hasNext()) {
                WorkKey key = (WorkKey) it.next();
                ((LinkedHashMap) this.second).remove(key);
            }
            // The list comes from the copied map, so its order is the insertion order of the
            // removed tokens and it is empty when nothing matched.
            return Strings.toList((Iterable) linkedHashMap2.values());
        }
    }

    /**
     * Brings the cache in line with the requested set: entries for keys not in the set are
     * dropped, and the result holds one entry per requested key in the set's iteration order.
     */
    public LinkedHashSet retainAndResolve(LinkedHashSet set) {
        ConcurrentHashMap map = (ConcurrentHashMap) this.second;
        // retainAll on the key view removes the matching map entries, so cached objects for keys
        // no longer requested are discarded before the lookup.
        map.keySet().retainAll(set);
        LinkedHashSet resolved = new LinkedHashSet<>();
        for (CacheKey key : (LinkedHashSet<CacheKey>) set) {
            String name = key.name;
            EntryFactory factory = (EntryFactory) this.first;
            // computeIfAbsent on the ConcurrentHashMap builds a missing entry at most once per
            // key, even with several callers at the same time, and reuses the existing entry
            // otherwise.
            resolved.add(map.computeIfAbsent(key, new FactoryFunction(factory, (byte) 2)));
        }
        return resolved;
    }

    /**
     * While the flag in first is true, the caller gets a stream built over the shared subject in
     * second; otherwise it gets the shared no-op instance.
     */
    public final SignalStream observeSignals() {
        if (((AtomicBoolean) this.first).get()) {
            SignalSubject subject = (SignalSubject) this.second;
            SubjectSource source = new SubjectSource(subject, (byte) 1);
            return new ModuleState(source, (byte) 3);
        }
        return NoOpInstance.INSTANCE;
    }

    /**
     * The flag is cleared first, so any observeSignals call after this point returns the no-op
     * stream, and then the empty value is pushed to existing subscribers.
     */
    public void stop() {
        ((AtomicBoolean) this.first).set(false);
        ((SignalSubject) this.second).emit(EmptyValue.INSTANCE);
    }

    // Skips INFO_OUTPUT_BUFFERS_CHANGED (-3) results.
    @Override
    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
        int dequeueOutputBuffer;
        do {
            // A zero timeout makes each call return at once; other negative codes, such as
            // try-again-later or output-format-changed, go back to the caller unchanged.
            dequeueOutputBuffer = ((MediaCodec) this.first).dequeueOutputBuffer(bufferInfo, 0L);
        } while (dequeueOutputBuffer == -3);
        return dequeueOutputBuffer;
    }

    @Override
    public void zzb(Object obj) {
        ((zzcgs) this.first).zza_3(obj);
    }

    @Override
    public void onNext(Object obj) {
        // An interruption during the blocking call ends it without error, and the value is not
        // delivered.
        try {
            // blockingCall may throw InterruptedException without declaring it.
            if (false) {
                throw (InterruptedException) null;
            }
            ViewFocusStorageUtils.blockingCall((ResultEmitter) this.first, obj);
        } catch (InterruptedException unused) {
        }
    }

    /**
     * Each call builds a new repository: the client is fetched from the provider in first at this
     * moment, while the provider in second is passed on as it is.
     */
    @Override
    public Object get() {
        RequestFactory requestFactory = new RequestFactory((byte) 28);
        ResponseParser responseParser = new ResponseParser();
        ServiceClient client = (ServiceClient) ((InstanceProvider) this.first).get();
        InstanceProvider provider = (InstanceProvider) this.second;
        return new ServiceRepository(requestFactory, responseParser, CallPolicy.DEFAULT, client, provider);
    }

    /**
     * Completion is reported as a null argument to complete, and onError kind 4 passes the
     * throwable through the same call.
     */
    @Override
    public void onComplete() {
        ((BaseResultEmitter) ((ResultEmitter) this.first)).complete(null);
    }

    /**
     * Kind 4 completes the emitter with the error, kind 9 runs a side callback first, kind 10
     * forwards to the observer in second, and other kinds try to turn the error into a fallback
     * value.
     */
    @Override
    public void onError(Throwable th) {
        Object apply;
        switch (this.kind) {
            case 4:
                ((BaseResultEmitter) ((ResultEmitter) this.first)).complete(th);
                break;
            case 9:
                // If the error callback itself throws, fatal throwables are rethrown, and any
                // other one is joined with the original error so that both reach the observer.
                try {
                    ((ErrorPeekSource) this.second).onErrorCallback.accept(th);
                } catch (Throwable th2) {
                    AppUtils.rethrowFatal(th2);
                    th = new CombinedException(th, th2);
                }
                ((SingleResultObserver) this.first).onError(th);
                break;
            case 10:
                ((SingleResultObserver) this.second).onError(th);
                break;
            default:
                SingleResultObserver observer = (SingleResultObserver) this.first;
                ErrorResumeSource resumeSource = (ErrorResumeSource) this.second;
                // The fallback function wins over the fixed fallback value; when the function
                // throws, the observer gets both errors combined and no value.
                ValueFunction fallbackFunction = resumeSource.fallbackFunction;
                if (fallbackFunction != null) {
                    try {
                        apply = fallbackFunction.apply(th);
                    } catch (Throwable th3) {
                        AppUtils.rethrowFatal(th3);
                        observer.onError(new CombinedException(th, th3));
                        return;
                    }
                } else {
                    apply = resumeSource.fallbackValue;
                }
                // A null fallback, from either the function or the fixed value, becomes a
                // NullPointerException whose cause is the original error, so the observer never
                // receives null through onSuccess.
                if (apply == null) {
                    NullPointerException nullPointerException = new NullPointerException("Value supplied was null");
                    nullPointerException.initCause(th);
                    observer.onError(nullPointerException);
                    break;
                } else {
                    observer.onSuccess(apply);
                    break;
                }
        }
    }

    /**
     * Kind 10 sends values to the observer in second, matching its onError; every other kind uses
     * first.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 9:
                ((SingleResultObserver) this.first).onSuccess(obj);
                break;
            case 10:
                ((SingleResultObserver) this.second).onSuccess(obj);
                break;
            default:
                ((SingleResultObserver) this.first).onSuccess(obj);
                break;
        }
    }

    @Override
    public void zza(Throwable th) {
        ((zzcgq) this.second).zza_5();
    }

    @Override
    public void init(TimestampCorrector timestampCorrector, TrackOutputSink output, TrackIdSource idSource) {
    }

    /**
     * Reads a program association section and registers a section reader for each program map PID
     * it lists.
     */
    @Override
    public void consume(PacketBuffer packet) {
        BitReader bitReader = (BitReader) this.first;
        TsStreamReader reader = (TsStreamReader) this.second;
        SparseArray readers = reader.readers;
        // The first byte must be table id 0, and the top bit of the next byte, the section syntax
        // indicator, must be set; any other section is ignored.
        if (packet.readUnsignedByte() != 0 || (packet.readUnsignedByte() & 128) == 0) {
            return;
        }
        // Skips the rest of the section header so that the read position sits on the first
        // four-byte program entry.
        packet.skipBytes(6);
        // Each entry is four bytes, so the count is the remaining bytes divided by four; for
        // example, 12 bytes left gives 3 entries.
        int programCount = packet.bytesLeft() / 4;
        for (int i = 0; i < programCount; i++) {
            packet.readBytes(bitReader.data, 0, 4);
            bitReader.setPosition(0);
            // Each entry holds a 16-bit program number, 3 reserved bits and a 13-bit PID; program
            // number 0 carries a network PID, which is skipped rather than registered.
            int i2 = bitReader.readBits(16);
            bitReader.skipBits(3);
            if (i2 == 0) {
                bitReader.skipBits(13);
            } else {
                int i3 = bitReader.readBits(13);
                // A PID that already has a reader keeps it, so repeated sections neither replace
                // readers nor raise the pending count. For example, an entry with program 1 and
                // PID 256 adds one reader at key 256 and adds one to remainingPmtCount.
                if (readers.get(i3) == null) {
                    readers.put(i3, new TableSectionReader(new ProgramMapReader(reader, i3)));
                    reader.remainingPmtCount++;
                }
            }
        }
        // Drops the reader at PID 0 once the section is processed, so later association packets on
        // that PID are no longer routed here.
        readers.remove(0);
    }

    // Block types: 0 end of input, 1 comment, 2 style block, 3 cue.
    @Override
    public void parse(byte[] bArr, int i, int i2, ParseOptions options, CueConsumer consumer) {
        // The shared buffer is reset to the range i to i plus i2 of bArr, and every read below
        // stays inside that range.
        SampleBuffer sampleBuffer = (SampleBuffer) this.first;
        sampleBuffer.reset(bArr, i + i2);
        sampleBuffer.setPosition(i);
        ArrayList styles = new ArrayList<>();
        try {
            // A header that fails validation is turned into an unchecked IllegalArgumentException.
            VttHeaderValidator.validateHeader(sampleBuffer);
        } catch (MalformedMediaException e) {
            throw new IllegalArgumentException(e);
        }
        // Skips the rest of the header up to and including the first empty line; the loop also
        // stops at end of input, when readLine returns null.
        while (!TextUtils.isEmpty(sampleBuffer.readLine(StandardCharsets.UTF_8))) {
        }
        ArrayList cues = new ArrayList<>();
        while (true) {
            // position records where the classifying line began, so the buffer can be rewound and
            // each block handler reads the block from its first line.
            int position = 0;
            int blockType = -1;
            // Classifies the next block by its first line: null means end of input, exactly STYLE
            // means a style block, a line starting with NOTE means a comment, and anything else is
            // treated as a cue.
            while (blockType == -1) {
                position = sampleBuffer.position;
                String line = sampleBuffer.readLine(StandardCharsets.UTF_8);
                if (line == null) {
                    blockType = 0;
                    continue;
                }
                if ("STYLE".equals(line)) {
                    blockType = 2;
                    continue;
                }
                if (line.startsWith("NOTE")) {
                    blockType = 1;
                    continue;
                }
                blockType = 3;
            }
            sampleBuffer.setPosition(position);
            // At end of input, all cues gathered so far are wrapped and emitted at once, and
            // emitting happens only on this path.
            if (blockType == 0) {
                CueOutputHelper.emit(new CueGroupSubtitle(cues, (byte) 1), options, consumer);
                return;
            }
            if (blockType == 1) {
                // A comment block is skipped up to and including its first empty line.
                while (!TextUtils.isEmpty(sampleBuffer.readLine(StandardCharsets.UTF_8))) {
                }
                continue;
            }
            if (blockType == 2) {
                // Style blocks count only before the first cue; one that comes later is reported
                // and parsing stops, so none of the cues are emitted.
                if (cues.isEmpty()) {
                    // Drops the STYLE line itself, so the block text begins at the first rule.
                    sampleBuffer.readLine(StandardCharsets.UTF_8);
                    CueStyleParser styleParser = (CueStyleParser) this.second;
                    SampleBuffer scratch = styleParser.scratch;
                    StringBuilder builder = styleParser.stringBuilder;
                    builder.setLength(0);
                    // The block runs from here to the first empty line; the scratch buffer is then
                    // limited to that range so the CSS tokenizer cannot read into the following
                    // cues.
                    int blockStart = sampleBuffer.position;
                    while (!TextUtils.isEmpty(sampleBuffer.readLine(StandardCharsets.UTF_8))) {
                    }
                    scratch.reset(sampleBuffer.data, sampleBuffer.position);
                    scratch.setPosition(blockStart);
                    ArrayList blockStyles = new ArrayList<>();
                    while (true) {
                        CueStyleParser.skipWhitespaceAndComments(scratch);
                        String selector;
                        // A rule must start with ::cue. A following { gives an empty selector that
                        // matches every cue, and ( starts an argument closed by ). Anything else
                        // ends parsing of the whole block.
                        if (scratch.bytesLeft() >= 5 && "::cue".equals(scratch.readString(5, StandardCharsets.UTF_8))) {
                            int markPosition = scratch.position;
                            String selectorToken = CueStyleParser.nextToken(scratch, builder);
                            if (selectorToken != null) {
                                // Rewinds to just before { so that the check below reads it again
                                // as the start of the declaration block.
                                if ("{".equals(selectorToken)) {
                                    scratch.setPosition(markPosition);
                                    selector = "";
                                } else {
                                    if ("(".equals(selectorToken)) {
                                        int end = scratch.position;
                                        int limit = scratch.limit;
                                        byte[] data;
                                        int next;
                                        // Walks forward until just past the first ) or the buffer
                                        // limit; the end-- that follows steps back onto the ). For
                                        // example, ::cue(c.red) gives the selector c.red, trimmed.
                                        for (int found = 0; end < limit && found == 0; found = (char) data[end] == ')' ? 1 : 0, end = next) {
                                            data = scratch.data;
                                            next = end + 1;
                                        }
                                        end--;
                                        selector = scratch.readString(end - scratch.position, StandardCharsets.UTF_8).trim();
                                    } else {
                                        selector = null;
                                    }
                                    // The argument must be closed by a ) token, or the selector is
                                    // dropped and block parsing ends.
                                    if (!")".equals(CueStyleParser.nextToken(scratch, builder))) {
                                        selector = null;
                                    }
                                }
                            } else {
                                selector = null;
                            }
                        } else {
                            selector = null;
                        }
                        // A null selector or a missing { ends the loop, and the styles collected
                        // so far for this block are kept.
                        if (selector == null || !"{".equals(CueStyleParser.nextToken(scratch, builder))) {
                            break;
                        }
                        // Every field starts at its not-set value, with -1 for the tri-state and
                        // unit fields, so later matching can tell set properties from unset ones.
                        CueStyle style = new CueStyle();
                        style.targetId = "";
                        style.targetTag = "";
                        style.targetClasses = Collections.EMPTY_SET;
                        style.targetVoice = "";
                        style.fontFamily = null;
                        style.hasFontColor = false;
                        style.hasBackgroundColor = false;
                        style.lineThrough = -1;
                        style.underline = -1;
                        style.bold = -1;
                        style.italic = -1;
                        style.fontSizeUnit = -1;
                        style.rubyPosition = -1;
                        style.combineUpright = false;
                        if (!selector.isEmpty()) {
                            // Code 91 is [: a voice part such as [voice=...] is split off, stored
                            // when it matches the voice pattern, and always removed before the
                            // tag, id and class parsing below.
                            int indexOf = selector.indexOf(91);
                            if (indexOf != -1) {
                                Matcher matcher = CueStyleParser.VOICE_PATTERN.matcher(selector.substring(indexOf));
                                if (matcher.matches()) {
                                    String voice = matcher.group(1);
                                    voice.getClass();
                                    style.targetVoice = voice;
                                }
                                selector = selector.substring(0, indexOf);
                            }
                            String deviceTag = RuntimeInfo.DEVICE_TAG;
                            // Splits on dots, keeping empty parts; the first part is tag and id,
                            // and the rest are class names. For example, c.yellow.bg gives the tag
                            // c and the classes yellow and bg.
                            String[] parts = selector.split("\\.", -1);
                            String tagAndId = parts[0];
                            // Code 35 is #: span#intro gives the tag span and the id intro, while
                            // a bare #intro gives an empty tag.
                            int idIndex = tagAndId.indexOf(35);
                            if (idIndex != -1) {
                                style.targetTag = tagAndId.substring(0, idIndex);
                                idIndex++;
                                style.targetId = tagAndId.substring(idIndex);
                            } else {
                                style.targetTag = tagAndId;
                            }
                            if (parts.length > 1) {
                                int length = parts.length;
                                Preconditions3.checkArgument(length <= parts.length);
                                String[] classes = Arrays.copyOfRange(parts, 1, length);
                                style.targetClasses = new HashSet<>(Arrays.asList(classes));
                            }
                        }
                        int blockDone = 0;
                        String token = null;
                        // Reads declarations until a } token or the end of data; each declaration
                        // start is rewound to its mark so the property name is read in full.
                        while (blockDone == 0) {
                            int markPosition = scratch.position;
                            token = CueStyleParser.nextToken(scratch, builder);
                            if (token != null && !"}".equals(token)) {
                                blockDone = 0;
                            } else {
                                blockDone = 1;
                            }
                            if (blockDone == 0) {
                                scratch.setPosition(markPosition);
                                CueStyleParser.skipWhitespaceAndComments(scratch);
                                String property = CueStyleParser.readPropertyName(scratch, builder);
                                // A declaration needs a non-empty property name followed by :,
                                // otherwise it is skipped and the loop goes on from the current
                                // position.
                                if (!property.isEmpty() && ":".equals(CueStyleParser.nextToken(scratch, builder))) {
                                    CueStyleParser.skipWhitespaceAndComments(scratch);
                                    StringBuilder valueBuilder = new StringBuilder();
                                    int valueDone = 0;
                                    // Value tokens are joined without separators until ; or } is
                                    // seen; the terminator is rewound so the check after the loop
                                    // reads it again. Running out of data leaves value null, and
                                    // the declaration is dropped.
                                    while (true) {
                                        String value;
                                        if (valueDone == 0) {
                                            int valueMark = scratch.position;
                                            String valueToken = CueStyleParser.nextToken(scratch, builder);
                                            if (valueToken != null) {
                                                if (!"}".equals(valueToken) && !";".equals(valueToken)) {
                                                    valueBuilder.append(valueToken);
                                                    continue;
                                                }
                                                scratch.setPosition(valueMark);
                                                valueDone = 1;
                                                continue;
                                            }
                                            value = null;
                                        } else {
                                            value = valueBuilder.toString();
                                        }
                                        if (value != null && !value.isEmpty()) {
                                            int valueMark = scratch.position;
                                            String terminator = CueStyleParser.nextToken(scratch, builder);
                                            // A value must end with ; or }. A } is rewound so that
                                            // the outer loop sees the end of the block, and any
                                            // other token drops the declaration.
                                            if (!";".equals(terminator)) {
                                                if (!"}".equals(terminator)) {
                                                    break;
                                                }
                                                scratch.setPosition(valueMark);
                                            }
                                            if ("color".equals(property)) {
                                                // Colors are parsed in CSS form and marked as set,
                                                // so that a parsed value can be told apart from an
                                                // unset one.
                                                style.fontColor = CssColors.parse(value, true);
                                                style.hasFontColor = true;
                                                break;
                                            }
                                            if ("background-color".equals(property)) {
                                                style.backgroundColor = CssColors.parse(value, true);
                                                style.hasBackgroundColor = true;
                                                break;
                                            }
                                            if ("ruby-position".equals(property)) {
                                                if ("over".equals(value)) {
                                                    style.rubyPosition = 1;
                                                    break;
                                                }
                                                if ("under".equals(value)) {
                                                    style.rubyPosition = 2;
                                                }
                                                break;
                                            }
                                            if ("text-combine-upright".equals(property)) {
                                                // text-combine-upright is on for all or any value
                                                // starting with digits, and off for any other value.
                                                style.combineUpright = "all".equals(value) || value.startsWith("digits");
                                                break;
                                            }
                                            if ("text-decoration".equals(property)) {
                                                if ("underline".equals(value)) {
                                                    style.underline = 1;
                                                }
                                                break;
                                            }
                                            if ("font-family".equals(property)) {
                                                style.fontFamily = TextCase.toLowerInvariant(value);
                                                break;
                                            }
                                            if ("font-weight".equals(property)) {
                                                if ("bold".equals(value)) {
                                                    style.bold = 1;
                                                }
                                                break;
                                            }
                                            if ("font-style".equals(property)) {
                                                if ("italic".equals(value)) {
                                                    style.italic = 1;
                                                }
                                                break;
                                            }
                                            if ("font-size".equals(property)) {
                                                // The value is lower-cased before matching; the
                                                // first group is the number and the second is the
                                                // unit, so 1.5em gives the em unit code 2 with size
                                                // 1.5, and 50% gives code 3 with size 50.
                                                Matcher matcher = CueStyleParser.FONT_SIZE_PATTERN.matcher(TextCase.toLowerInvariant(value));
                                                if (!matcher.matches()) {
                                                    Logger.warn("WebvttCssParser", "Invalid font-size: '" + value + "'.");
                                                    break;
                                                }
                                                String unit = matcher.group(2);
                                                unit.getClass();
                                                // A unit other than the three listed leads to the
                                                // unreachable-failure call and returns from parse
                                                // with no cues emitted.
                                                switch (unit) {
                                                    case "%":
                                                        style.fontSizeUnit = 3;
                                                        break;
                                                    case "em":
                                                        style.fontSizeUnit = 2;
                                                        break;
                                                    case "px":
                                                        style.fontSizeUnit = 1;
                                                        break;
                                                    default:
                                                        Failures.unreachable();
                                                        return;
                                                }
                                                String size = matcher.group(1);
                                                size.getClass();
                                                style.fontSize = Float.parseFloat(size);
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        // A style is kept only when its declarations closed with }; a block cut
                        // off by end of data adds nothing.
                        if ("}".equals(token)) {
                            blockStyles.add(style);
                        }
                    }
                    // Rules from every earlier style block add up, and each cue parsed afterwards
                    // receives the whole list.
                    styles.addAll(blockStyles);
                    continue;
                }
                ErrorLog.reportMalformed("A style block was found after the first cue.");
                return;
            }
            if (blockType == 3) {
                // A cue either starts with its timing line or has one identifier line followed by
                // the timing line; the identifier is trimmed, and in other cases the lines read
                // are dropped and no cue is added.
                Pattern timingPattern = CueParser.TIMING_PATTERN;
                Charset charset = StandardCharsets.UTF_8;
                String line = sampleBuffer.readLine(charset);
                CueInfo cueInfo;
                if (line == null) {
                    cueInfo = null;
                } else {
                    Matcher matcher = timingPattern.matcher(line);
                    if (matcher.matches()) {
                        cueInfo = CueParser.parseCue(null, matcher, sampleBuffer, styles);
                    } else {
                        cueInfo = null;
                        String nextLine = sampleBuffer.readLine(charset);
                        if (nextLine != null) {
                            Matcher nextMatcher = timingPattern.matcher(nextLine);
                            if (nextMatcher.matches()) {
                                cueInfo = CueParser.parseCue(line.trim(), nextMatcher, sampleBuffer, styles);
                            }
                        }
                    }
                }
                if (cueInfo != null) {
                    cues.add(cueInfo);
                }
            }
        }
    }

    @Override
    public void flush() {
        ((MediaCodec) this.first).flush();
    }

    /**
     * Queues an encrypted sample at offset 0 of the input buffer, using the platform crypto info
     * held by the wrapper.
     */
    @Override
    public void queueSecureInputBuffer(int i, SampleCryptoInfo cryptoInfo, long j, int i2) {
        ((MediaCodec) this.first).queueSecureInputBuffer(i, 0, cryptoInfo.frameworkCryptoInfo, j, i2);
    }

    @Override
    public void setOnFrameRenderedListener(FrameRenderedListener listener, Handler handler) {
        ((MediaCodec) this.first).setOnFrameRenderedListener(new FrameRenderedCallback(this, listener, (byte) 1), handler);
    }

    /**
     * Maps the arguments as index, size, flags and time onto the platform order of index, offset
     * 0, size, time and flags.
     */
    @Override
    public void queueInputBuffer(int i, int i2, int i3, long j) {
        ((MediaCodec) this.first).queueInputBuffer(i, 0, i2, j, i3);
    }

    /**
     * Releases the buffer for rendering at the given timestamp, while releaseOutputBuffer below
     * drops a buffer without rendering it.
     */
    @Override
    public void renderOutputBuffer(int i, long j) {
        ((MediaCodec) this.first).releaseOutputBuffer(i, j);
    }

    @Override
    public void setVideoScalingMode(int i) {
        ((MediaCodec) this.first).setVideoScalingMode(i);
    }

    @Override
    public ByteBuffer getInputBuffer(int i) {
        return ((MediaCodec) this.first).getInputBuffer(i);
    }

    @Override
    public int dequeueInputBufferIndex() {
        return ((MediaCodec) this.first).dequeueInputBuffer(0L);
    }

    @Override
    public MediaFormat getOutputFormat() {
        return ((MediaCodec) this.first).getOutputFormat();
    }

    @Override
    public void detachOutputSurface() {
        ((MediaCodec) this.first).detachOutputSurface();
    }

    @Override
    public void releaseOutputBuffer(int i) {
        ((MediaCodec) this.first).releaseOutputBuffer(i, false);
    }

    @Override
    public void setOutputSurface(Surface surface) {
        ((MediaCodec) this.first).setOutputSurface(surface);
    }

    /**
     * Stops the codec first only on API levels 30 to 32; on 35 and above the codec is also taken
     * out of the loudness holder. Release happens whether or not stop throws, and the exception is
     * passed on afterwards.
     */
    @Override
    public void release() {
        TaggedHolder taggedHolder = (TaggedHolder) this.second;
        MediaCodec mediaCodec = (MediaCodec) this.first;
        int i;
        try {
            i = Build.VERSION.SDK_INT;
            if (i >= 30 && i < 33) {
                mediaCodec.stop();
            }
        } catch (Throwable th) {
            // Same cleanup as the normal path, so a failing stop still unregisters and releases
            // the codec before rethrowing.
            if (Build.VERSION.SDK_INT >= 35 && taggedHolder != null) {
                taggedHolder.unregister(mediaCodec);
            }
            mediaCodec.release();
            throw th;
        }
        if (i >= 35 && taggedHolder != null) {
            taggedHolder.unregister(mediaCodec);
        }
        mediaCodec.release();
    }

    @Override
    public ByteBuffer getOutputBuffer(int i) {
        return ((MediaCodec) this.first).getOutputBuffer(i);
    }

    /**
     * Kind 27 reports the error to the banner callback and other kinds to the native callback; a
     * RemoteException from either is logged and not rethrown.
     */
    @Override
    public void onFailure(AdError adError) {
        Object obj = this.first;
        switch (this.kind) {
            case 27:
                try {
                    ((zzbxh) obj).a(adError.zza());
                    return;
                } catch (RemoteException e) {
                    zzo.zzg("", e);
                    return;
                }
            default:
                try {
                    ((zzbxn) obj).a(adError.zza());
                    return;
                } catch (RemoteException e2) {
                    zzo.zzg("", e2);
                    return;
                }
        }
    }

    /**
     * Kind 7 writes the ANR counter record, and other kinds store the string under
     * KEY_CURRENT_GROUP with apply, which does not wait for the disk write.
     */
    @Override
    public void setValue(Object obj, PropertyRef property, Object obj2) {
        switch (this.kind) {
            case 7:
                writeAnrCounter(obj, property, ((Number) obj2).intValue());
                break;
            default:
                String str = (String) obj2;
                property.getClass();
                str.getClass();
                ((AdsStabilityPreferences) this.second).preferences.edit().putString("KEY_CURRENT_GROUP", str).apply();
                break;
        }
    }

    /**
     * For kinds other than 7, the stored group is read with first as the default, and a null
     * result also falls back to first; the preferences constructor sets first to an empty string.
     */
    @Override
    public Object getValue(Object obj, PropertyRef property) {
        switch (this.kind) {
            case 7:
                return readAnrCounter(obj, property);
            default:
                obj.getClass();
                property.getClass();
                SharedPreferences sharedPreferences = ((AdsStabilityPreferences) this.second).preferences;
                String str = (String) this.first;
                String string = sharedPreferences.getString("KEY_CURRENT_GROUP", str);
                return string == null ? str : string;
        }
    }

    /**
     * A null ad is reported to the callback as a failure and gives a null result. Otherwise the
     * ad's view or mapped native ad goes to the callback, and a bridge around second is returned
     * even if that call threw a RemoteException.
     */
    @Override
    public Object onSuccess_2(Object obj) {
        switch (this.kind) {
            case 27:
                zzbxh bannerCallback = (zzbxh) this.first;
                MediationBannerAd mediationBannerAd = (MediationBannerAd) obj;
                if (mediationBannerAd == null) {
                    zzo.zzi("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    try {
                        bannerCallback.zzf("Adapter returned null.");
                        return null;
                    } catch (RemoteException e) {
                        zzo.zzg("", e);
                        return null;
                    }
                }
                try {
                    bannerCallback.m(ObjectWrapper.wrap(mediationBannerAd.getView()));
                } catch (RemoteException e2) {
                    zzo.zzg("", e2);
                }
                return new MediationCallbackBridge((zzbwa) this.second);
            default:
                zzbxn nativeCallback = (zzbxn) this.first;
                UnifiedNativeAdMapper unifiedNativeAdMapper = (UnifiedNativeAdMapper) obj;
                if (unifiedNativeAdMapper == null) {
                    zzo.zzi("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    try {
                        nativeCallback.zzf("Adapter returned null.");
                        return null;
                    } catch (RemoteException e3) {
                        zzo.zzg("", e3);
                        return null;
                    }
                }
                try {
                    nativeCallback.R2(new zzbxb(unifiedNativeAdMapper));
                } catch (RemoteException e4) {
                    zzo.zzg("", e4);
                }
                return new MediationCallbackBridge((zzbwa) this.second);
        }
    }

    /**
     * Reads under the same lock as tokenFor and remove, so the answer is consistent with them at
     * the moment of the call.
     */
    public boolean contains(WorkKey key) {
        boolean containsKey;
        synchronized (this.first) {
            containsKey = ((LinkedHashMap) this.second).containsKey(key);
        }
        return containsKey;
    }

    /**
     * Returns the token that was removed, or null when the key had none.
     */
    public final WorkToken remove(WorkKey key) {
        WorkToken token;
        synchronized (this.first) {
            token = (WorkToken) ((LinkedHashMap) this.second).remove(key);
        }
        return token;
    }

    /**
     * Needs consent info set through x first; without it, the missing value is reported and null
     * is returned.
     */
    public ConsentComponent build() {
        zzbs consentInfo = (zzbs) this.second;
        if (consentInfo != null) {
            return new ConsentComponent((ConsentModule) this.first, consentInfo);
        }
        ErrorLog.reportMissing(String.valueOf(zzbs.class.getCanonicalName()).concat(" must be set"));
        return null;
    }

    /**
     * Stores the consent info and returns this instance, so calls can be chained before build.
     */
    @Override
    public IntPreference x(zzbs consentInfo) {
        this.second = consentInfo;
        return this;
    }

    /**
     * Generic constructor for roles whose two slots come straight from the caller, with kind set
     * to whatever b is.
     */
    public IntPreference(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Leaves both slots null; only methods that never read the slots can be used with such an
     * instance.
     */
    public IntPreference(byte b, boolean z) {
        this.kind = b;
    }

    /**
     * Kind 1 pairs the given executor with a new empty map.
     */
    public IntPreference(ExecutorService executorService) {
        this.kind = (byte) 1;
        this.second = new ArrayHashMap(0);
        this.first = executorService;
    }

    /**
     * Kind 25 keeps the context for zza; first starts null so that the cache directory is built on
     * first use.
     */
    public IntPreference(Context context) {
        this.kind = (byte) 25;
        this.second = context;
        this.first = null;
    }

    /**
     * Only the list and the byte array are kept; a null list becomes the shared empty list, and
     * any other list is wrapped read-only.
     */
    public IntPreference(int i, String str, ArrayList arrayList, byte[] bArr) {
        this.kind = (byte) 16;
        this.first = arrayList == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(arrayList);
        this.second = bArr;
    }

    /**
     * The first argument is not stored; the second and third fill first and second.
     */
    public IntPreference(Object obj, Object obj2, Object obj3, byte b) {
        this.kind = b;
        this.first = obj2;
        this.second = obj3;
    }

    public IntPreference(ConsentModule consentModule) {
        this.kind = (byte) 23;
        this.first = consentModule;
    }

    /**
     * Kind 24 is the program-stream seeker used by l: first converts clock references into times,
     * and second is the scratch buffer refilled on every call.
     */
    public IntPreference(zzfj timestampConverter) {
        this.kind = (byte) 24;
        this.first = timestampConverter;
        this.second = new zzeu();
    }

    public IntPreference(ConsentState consentState) {
        this.kind = (byte) 22;
        this.second = consentState;
    }

    /**
     * Kind 6 backs retainAndResolve: first creates entries and second is the concurrent cache.
     */
    public IntPreference(EntryFactory entryFactory) {
        this.kind = (byte) 6;
        this.first = entryFactory;
        this.second = new ConcurrentHashMap<>();
    }

    /**
     * Kind 21 keeps the database for getTags and an insertion helper in second.
     */
    public IntPreference(WorkDatabase_Impl workDatabase_Impl) {
        this.kind = (byte) 21;
        this.first = workDatabase_Impl;
        this.second = new EntityInsertion(workDatabase_Impl, (byte) 6);
        new StatementHelper(workDatabase_Impl, (byte) 16);
    }

    /**
     * Kind 14 wraps a codec. On API 35 and above with a holder, the codec is added to the holder's
     * set when the holder has no loudness controller or when the controller accepts it; checkState
     * fails if the codec was already in the set.
     */
    public IntPreference(MediaCodec mediaCodec, TaggedHolder taggedHolder) {
        this.kind = (byte) 14;
        this.first = mediaCodec;
        this.second = taggedHolder;
        if (Build.VERSION.SDK_INT >= 35 && taggedHolder != null) {
            LoudnessCodecController loudnessCodecController = (LoudnessCodecController) taggedHolder.second;
            if (loudnessCodecController == null || loudnessCodecController.addMediaCodec(mediaCodec)) {
                Preconditions3.checkState(((HashSet) taggedHolder.first).add(mediaCodec));
            }
        }
    }

    /**
     * Kind 20 converts both animation bounds at construction, and toString prints them.
     */
    public IntPreference(WindowInsetsAnimation.Bounds bounds) {
        this.kind = (byte) 20;
        this.first = Insets2.toInsets(bounds.getLowerBound());
        this.second = Insets2.toInsets(bounds.getUpperBound());
    }

    /**
     * Kind 8 stores preferences in second and uses an empty string as the default returned by
     * getValue.
     */
    public IntPreference(AdsStabilityPreferences adsStabilityPreferences) {
        this.kind = (byte) 8;
        this.second = adsStabilityPreferences;
        this.first = "";
    }

    /**
     * Kind 18 keeps the layout and one Rect that onApplyInsets reuses as scratch on every call.
     */
    public IntPreference(InsetsLayout layout) {
        this.kind = (byte) 18;
        this.second = layout;
        this.first = new Rect();
    }

    /**
     * The default time zone is captured once here, so readAnrCounter keeps using it even if the
     * device zone changes later.
     */
    public IntPreference(KeyValueStore store) {
        this.kind = (byte) 7;
        store.getClass();
        this.first = store;
        this.second = TimeZone.getDefault();
    }

    public IntPreference(TsStreamReader reader) {
        this.kind = (byte) 15;
        this.second = reader;
        // A four-byte reader matches exactly one program entry, which consume copies in before
        // reading its fields.
        this.first = new BitReader(new byte[4], 4, (byte) 2);
    }

    public IntPreference(ResultSource source, SingleResultObserver observer, byte b) {
        this.kind = b;
        this.second = source;
        this.first = observer;
    }

    /**
     * Returns each distinct tag of the given work spec id. A null id is bound as SQL NULL, and
     * since = NULL is never true in SQL, that query returns no rows.
     */
    public ArrayList getTags(String str) {
        WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) this.first;
        SqlQuery statement = SqlQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        workDatabase_Impl.assertNotSuspendingTransaction();
        Cursor query = workDatabase_Impl.query(statement, null);
        // The cursor and the statement are both released in finally, so a failure while reading
        // rows still frees them.
        try {
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(query.isNull(0) ? null : query.getString(0));
            }
            return arrayList;
        } finally {
            query.close();
            statement.release();
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 20:
                return "Bounds{lower=" + (Insets2) this.first + " upper=" + (Insets2) this.second + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Insets are first applied to the view itself; if that consumes them, they are returned
     * unchanged.
     */
    @Override
    public InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        InsetsLayout layout = (InsetsLayout) this.second;
        InsetsSnapshot applied = ViewInsetsHelper.dispatchToView(view, insets);
        if (applied.impl.isConsumed()) {
            return applied;
        }
        Rect rect = (Rect) this.first;
        rect.left = applied.getLeft();
        rect.top = applied.getTop();
        rect.right = applied.getRight();
        rect.bottom = applied.getBottom();
        // Keeps, per side, the smallest value among the insets returned by the children, starting
        // from the applied insets. For example, with an applied left of 50 and children returning
        // 20 and 50, rect.left ends at 20.
        int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            InsetsSnapshot childInsets = ViewInsetsHelper.dispatchToChild(layout.getChildAt(i), applied);
            rect.left = Math.min(childInsets.getLeft(), rect.left);
            rect.top = Math.min(childInsets.getTop(), rect.top);
            rect.right = Math.min(childInsets.getRight(), rect.right);
            rect.bottom = Math.min(childInsets.getBottom(), rect.bottom);
        }
        // The per-side minimums in rect are passed to inset on the applied insets to build the
        // returned value.
        return applied.inset(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public int getStatus() {
        // Without a response, for example after a failure before any reply, the status is -1.
        Response response = (Response) this.second;
        if (response != null) {
            return response.rawResponse.code();
        }
        return -1;
    }

    /**
     * A stored throwable's message wins. Otherwise the HTTP status message is used, or the numeric
     * code when that message is blank, and an empty string when there is no response.
     */
    @Override
    public String getReason() {
        Response response = (Response) this.second;
        Throwable th = (Throwable) this.first;
        if (th != null) {
            return th.getMessage();
        }
        StringBuilder sb = new StringBuilder();
        if (response != null) {
            okhttp3.Response response2 = response.rawResponse;
            if (TextChecks.isNotBlank(response2.message())) {
                sb.append(response2.message());
            } else {
                sb.append(response2.code());
            }
        }
        return sb.toString();
    }

    @Override
    public String getUrl() {
        Response response = (Response) this.second;
        if (response != null) {
            okhttp3.Response response2 = response.rawResponse;
            if (response2.request() != null && response2.request().url() != null) {
                return response2.request().url().toString();
            }
        }
        return "";
    }

    /**
     * Decodes the error body as UTF-8; an I/O failure while reading gives an empty string, as does
     * a missing response or body.
     */
    @Override
    public String getBody() {
        Response response = (Response) this.second;
        if (response != null) {
            ResponseBody responseBody = response.errorBody;
            if (responseBody != null) {
                try {
                    return new String(responseBody.bytes(), "UTF-8");
                } catch (UnsupportedEncodingException unused) {
                    ErrorLog.reportImpossible("UTF-8 must be supported");
                    return null;
                } catch (IOException unused2) {
                    return "";
                }
            }
        }
        return "";
    }

    /**
     * True only when the call failed with an IOException, with no HTTP response involved.
     */
    @Override
    public boolean isNetworkError() {
        Throwable th = (Throwable) this.first;
        return th != null && (th instanceof IOException);
    }

    @Override
    public String getContentType() {
        Response response = (Response) this.second;
        if (response != null) {
            ResponseBody responseBody = response.errorBody;
            if (responseBody != null && responseBody.contentType() != null) {
                return responseBody.contentType().toString();
            }
        }
        return "";
    }

    /**
     * True only when there was no throwable and the response code lies outside the 2xx range.
     */
    @Override
    public boolean isHttpError() {
        if (((Throwable) this.first) == null) {
            Response response = (Response) this.second;
            if (response != null && !response.rawResponse.isSuccessful()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the volley directory under the context's cache directory on first call and keeps it
     * in first, so later calls return the same File.
     */
    @Override
    public File zza() {
        File file = (File) this.first;
        if (file == null) {
            Context context = (Context) this.second;
            File file2 = new File(context.getCacheDir(), "volley");
            this.first = file2;
            return file2;
        }
        return file;
    }

    /**
     * Records three values, the current time, the given counter and a flag set to true, and then
     * persists them together. The obj argument is not read.
     */
    public final void writeAnrCounter(Object obj, PropertyRef property, int i) {
        property.getClass();
        Long valueOf = Long.valueOf(System.currentTimeMillis());
        KeyValueStore store = (KeyValueStore) this.first;
        ActivityEvent[] activityEventArr = {new ActivityEvent("anr_time", valueOf), new ActivityEvent("anr_daily_counter", Integer.valueOf(i)), new ActivityEvent("terminated_by_anr_killer", Boolean.TRUE)};
        store.getClass();
        store.ensureLoaded();
        for (int i2 = 0; i2 < 3; i2++) {
            ActivityEvent activityEvent;
            try {
                activityEvent = activityEventArr[i2];
            } catch (ArrayIndexOutOfBoundsException e) {
                com.adjust.sdk.sig.r3.a(e.getMessage());
                return;
            }
            // Each value is stored as its toString form, so readAnrCounter must parse the counter
            // and the time back from strings.
            store.values.put((String) activityEvent.first, ((Object) activityEvent.second).toString());
        }
        store.persist();
    }

    /**
     * The counter defaults to 0 when it is missing or not an integer, and the stored time defaults
     * to -1 when it is missing or not a long.
     */
    public final Integer readAnrCounter(Object obj, PropertyRef property) {
        obj.getClass();
        property.getClass();
        KeyValueStore store = (KeyValueStore) this.first;
        store.getClass();
        store.ensureLoaded();
        Integer num = null;
        String str = (String) store.values.get("anr_daily_counter");
        int intValue = (str == null || (num = StringUtils2.toIntOrNull(str)) == null) ? 0 : num.intValue();
        store.ensureLoaded();
        String str2 = (String) store.values.get("anr_time");
        Long valueOf = null;
        long longValue = (str2 == null || (valueOf = StringUtils2.toLongOrNull(str2)) == null) ? -1L : valueOf.longValue();
        long currentTimeMillis = System.currentTimeMillis();
        // The zone offset at the current instant is used for both timestamps, so both are turned
        // into local day numbers with the same shift.
        long offset = ((TimeZone) this.second).getOffset(currentTimeMillis);
        // The stored counter only counts while it belongs to the current local day.
        return Integer.valueOf((currentTimeMillis + offset) / 86400000L == (longValue + offset) / 86400000L ? intValue : 0);
    }
}
