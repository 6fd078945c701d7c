/*
 * Bundles several unrelated seek and timing helpers into one class; the type byte set by the
 * constructor decides which interface methods apply and how the shared fields are read. Seek calls
 * such as startSeek and d store a target in position, and the consume methods hand it out once,
 * encoded as -(position + 2). In the animation role position is an offset and segmentLength a
 * period used to fold times into a repeating segment. In the engagement role both fields hold
 * clock readings that recordUserEngagement advances.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.ads.zzabn;
import com.google.android.gms.internal.ads.zzabo;
import com.google.android.gms.internal.ads.zzagi;
import com.google.android.gms.internal.ads.zzags;
import com.google.android.gms.internal.ads.zzagt;
import com.google.android.gms.internal.ads.zzagu;
import com.google.android.gms.internal.ads.zzahk;
import com.google.android.gms.internal.ads.zzavj;
import com.google.android.gms.internal.ads.zzavn;
import com.google.android.gms.internal.ads.zzavo;
import com.google.android.gms.internal.ads.zzavp;
import com.google.android.gms.internal.ads.zzawe;
import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.ads.zzguk;
import com.google.android.gms.internal.ads.zzhah;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zzmb;
import com.google.android.gms.measurement.internal.zzoc;
import com.google.android.gms.measurement.internal.zzpp;

import java.util.List;
import java.util.Optional;

public final class ExtractorSeekState implements AnimatedVectorSpec, TimedVectorSpec, PageSeeker, io.bidmachine.media3.extractor.ogg.d, StreamExtractor, zzabo {
    /**
     * Selects the role: constructors assign 4, 7, 8 and 9 directly, and startSeek switches on 0, 1
     * and any other value.
     */
    public final byte type;
    /**
     * Period length, stream length or last-sent clock reading depending on type; -1 marks it
     * unset, which the seek-map factories check before use.
     */
    public long segmentLength;
    /**
     * Pending seek target (negative means none), animation offset, or last engagement timestamp,
     * depending on type.
     */
    public long position;
    public Object source;
    public Object data;

    public ExtractorSeekState(byte type) {
        this.type = type;
    }

    public ExtractorSeekState(TimedAnimation source, RepeatBehavior data) {
        type = 4;
        this.source = source;
        this.data = data;
        // Duration in milliseconds times 1,000,000, so a 500 ms animation gives a period of
        // 500,000,000; offset 0 folds from the start.
        this.segmentLength = source.durationMillis * 1000000L;
        this.position = 0L;
    }

    public ExtractorSeekState(zzagu source, zzagt data) {
        type = 7;
        this.source = source;
        this.data = data;
        // -1 in both fields means no length and no pending target; zzc refuses to build while
        // segmentLength is still -1.
        this.segmentLength = -1L;
        this.position = -1L;
    }

    public ExtractorSeekState(zzavp source, long length, long bufferSize, String basePath) {
        type = 8;
        this.source = source;
        // The length argument lands in segmentLength and bufferSize in position, with the base
        // path string kept as data.
        this.segmentLength = length;
        this.position = bufferSize;
        this.data = basePath;
    }

    public ExtractorSeekState(zzoc source) {
        this.type = 9;
        this.data = source;
        this.source = new EngagementTask(this, (zzic) source.b, (byte) 0);
        // Both timestamps start from the same elapsedRealtime reading, so the first engagement is
        // measured from construction.
        this.position = this.segmentLength = ((zzic) source.b).l.elapsedRealtime();
    }

    public ExtractorSeekState(byte type, long segmentLength) {
        this.type = type;
        // Every branch checks that no source is attached, then places position 65,536 past
        // segmentLength; 1,000 gives 66,536.
        switch (this.type) {
            case 5:
                io.bidmachine.media3.common.util.a.i(((io.bidmachine.media3.exoplayer.upstream.a) this.source) == null);
                this.segmentLength = segmentLength;
                this.position = this.segmentLength + 65536;
                break;
            case 3:
                Preconditions3.check(((AllocationChunk) this.source) == null);
                this.segmentLength = segmentLength;
                this.position = this.segmentLength + 65536;
                break;
            case 10:
                zzguk.f(((zzabn) this.source) == null);
                this.segmentLength = segmentLength;
                this.position = this.segmentLength + 65536;
                break;
            default:
                Preconditions2.check(((AllocationBlock) this.source) == null);
                this.segmentLength = segmentLength;
                this.position = this.segmentLength + 65536;
                break;
        }
    }

    /**
     * Order matters: a() runs before the decoded base path is stored, b() then yields a list that
     * must hold at least three numbers, and c() receives the first one. The second number becomes
     * segmentLength and the third becomes position, following the constructor's parameter order.
     */
    public static ExtractorSeekState fromServerResponse(zzavp source, byte[] basePath, boolean recoverKey) throws zzavj, zzavn {
        source.a();
        source.a.d.b = zzawe.e(basePath);
        List<Long> payload = (List<Long>) source.b(Optional.empty());
        long segmentIndex = payload.get(0);
        long position = payload.get(1);
        long segmentLength = payload.get(2);
        source.c(segmentIndex, Optional.empty());
        byte[] salt = zzavo.a();
        // The builder is presized for the 12-character prefix plus the salt string and the "-s"
        // suffix added when recoverKey is true.
        String base = zzhah.a.f(salt.length, salt);
        String t = recoverKey ? "-s" : "";
        return new ExtractorSeekState(source, position, segmentLength, LogUtils.join("3.904631200.", base, new StringBuilder(t.length() + base.length() + 12), t));
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long b(zzagi input) {
        long j;
        // One-shot handoff: a stored position p returns -(p + 2) and is cleared to -1, so 100
        // yields -102 and later calls yield -1 until a new seek.
        if (this.position >= 0L) {
            j = this.position;
            this.position = -1L;
            return -(j + 2L);
        } else {
            return -1L;
        }
    }

    public long adjustSeekPosition(long seekTimeUs) {
        // With segmentLength 1,000 and offset 0, 2,500 lands in even period 2 and folds to 500,
        // while 1,500 lands in period 1 and mirrors to 2,000 - 1,500 = 500. Non-positive shifted
        // times clamp to 0; a zero segmentLength would make the division throw
        // ArithmeticException.
        long positionInPeriodUs = this.position + seekTimeUs;
        if (positionInPeriodUs <= 0L) return 0L;
        long periodsAndPositionInPeriodUs = positionInPeriodUs / this.segmentLength;
        // Odd periods run backwards unless the repeat behavior restarts each period.
        return (this.data != RepeatBehavior.Restart && periodsAndPositionInPeriodUs % 2L != 0L) ?
                (1L + periodsAndPositionInPeriodUs) * this.segmentLength - positionInPeriodUs :
                positionInPeriodUs - periodsAndPositionInPeriodUs * this.segmentLength;
    }

    @Override
    public PageSeekMap createSeekMapWrapper() {
        Preconditions2.check(this.segmentLength != -1L);
        return new SeekMapWrapper((SeekTable) this.source, this.segmentLength, (byte) 1);
    }

    @Override
    public void d(long timeUs) {
        // Stores the table entry at the index zzfm.s finds for timeUs, so the next consume call
        // reports it.
        this.position = ((zzagt) this.data).a[zzfm.s(((zzagt) this.data).a, timeUs, true)];
    }

    @Override
    public long consumePendingOffset(PageInput inputLength) {
        long j;
        if (this.position >= 0L) {
            j = this.position;
            this.position = -1L;
            return -(j + 2L);
        } else {
            return -1L;
        }
    }

    public MotionVector resolveTailPath(long beginTimeUs, MotionVector selected, MotionVector remaining, MotionVector atoms) {
        // When the shifted start passes the period end (offset 0, length 1,000, beginTimeUs
        // 1,200), the animation is queried at segmentLength - position, here 1,000; otherwise the
        // third argument comes back untouched. Callers pass their atoms argument in that third
        // slot.
        if (this.position + beginTimeUs > this.segmentLength) {
            return ((RateEvent) ((TimedAnimation) this.source).animation).findSplitPath(
                    this.segmentLength - this.position, selected, atoms, remaining
            );
        }
        return remaining;
    }

    @Override
    public MotionVector findSplitPath(long beginTimeUs, MotionVector selected, MotionVector remaining, MotionVector atoms) {
        // Passes the folded time from adjustSeekPosition and, as the last argument, the
        // end-of-period result from resolveTailPath.
        return ((RateEvent) ((TimedAnimation) this.source).animation).findSplitPath(
                adjustSeekPosition(beginTimeUs), selected, remaining,
                resolveTailPath(beginTimeUs, selected, atoms, remaining)
        );
    }

    @Override
    public long consumePendingOffset(StreamInput inputLength) {
        long j;
        if (this.position >= 0L) {
            j = this.position;
            this.position = -1L;
            return -(j + 2L);
        } else {
            return -1L;
        }
    }

    @Override
    public long j(io.bidmachine.media3.extractor.l inputLength) {
        long j;
        if (this.position >= 0L) {
            j = this.position;
            this.position = -1L;
            return -(j + 2L);
        } else {
            return -1L;
        }
    }

    /**
     * Returns false and changes no state when under 1,000 ms passed since segmentLength, unless
     * force is set. Otherwise the duration is timeMs - position, moving position to timeMs, or
     * timeMs - segmentLength when suppressEvent is set; segmentLength 10,000, position 9,000 and
     * timeMs 12,000 give 3,000 unsuppressed. The duration goes out as "_et", and "_e" is logged
     * only when not suppressed.
     */
    public boolean recordUserEngagement(long timeMs, boolean force, boolean suppressEvent) {
        long backForegroundDuration;
        zzoc userExplore = (zzoc) this.data;
        userExplore.T();
        userExplore.U();
        zzic troveViolation = (zzic) userExplore.b;
        // The persisted engagement time gets the wall-clock time whenever f() holds, even when no
        // event is sent.
        if (troveViolation.f()) {
            PersistedSettings aCamera = troveViolation.f;
            zzic.j(aCamera);
            aCamera.engagementTime.set(troveViolation.l.currentTimeMillis());
        }
        long appRunTime = timeMs - this.segmentLength;
        if (force || appRunTime >= 1000L) {
            if (!suppressEvent) {
                backForegroundDuration = timeMs - this.position;
                this.position = timeMs;
            } else {
                backForegroundDuration = appRunTime;
            }
            zzic.l(troveViolation.g);
            troveViolation.g.o.b(backForegroundDuration, "Recording user engagement, ms");
            Bundle permissionBundle = new Bundle();
            permissionBundle.putLong("_et", backForegroundDuration);
            boolean trackingEnabled = !troveViolation.e.i0();
            zzmb allGCamera = troveViolation.m;
            zzic.k(allGCamera);
            zzpp.N0(allGCamera.X(trackingEnabled), permissionBundle, true);
            if (!suppressEvent) {
                zzlj automaticFCamera = troveViolation.n;
                zzic.k(automaticFCamera);
                automaticFCamera.a0("auto", permissionBundle, "_e");
            }
            // Moving segmentLength to timeMs restarts the 1,000 ms window; the task is cancelled
            // and then scheduled again with the delay from zzfy.p0.
            this.segmentLength = timeMs;
            EngagementTask foreBackForegroundFCamera = (EngagementTask) this.source;
            foreBackForegroundFCamera.cancel();
            foreBackForegroundFCamera.schedule((Long) zzfy.p0.a(null));
            return true;
        } else {
            zzic.l(troveViolation.g);
            troveViolation.g.o.b(appRunTime, "Screen exposed for less than 1000 ms. Event not sent. time");
            return false;
        }
    }

    @Override
    public MotionVector findMergePath(long beginTimeUs, MotionVector selected, MotionVector remaining, MotionVector atoms) {
        return ((RateEvent) ((TimedAnimation) this.source).animation).findMergePath(
                adjustSeekPosition(beginTimeUs), selected, remaining,
                resolveTailPath(beginTimeUs, selected, atoms, remaining)
        );
    }

    @Override
    public long getMaxMediaDurationUs(MotionVector selected, MotionVector remaining, MotionVector atoms) {
        return Long.MAX_VALUE;
    }

    @Override
    public void startSeek(long timeUs) {
        // Types 1 and 0 read a sample array from a SeekPoints or TaggedHolder2 in data; any other
        // type reads b_3 of a com.facebook.internal.v. The chosen entry becomes the pending
        // position.
        switch (type) {
            case 1:
                position = ((long[]) ((SeekPoints) data).sampleNumbers)[Constants6.floorIndex((long[]) ((SeekPoints) data).sampleNumbers, timeUs, true)];
                return;
            case 0: {
                long[] sampleNumbers = (long[]) ((TaggedHolder2) data).sampleNumbers;
                position = sampleNumbers[LongArraySearch.floorIndex(sampleNumbers, timeUs, true)];
                return;
            }
            default:
                position = ((long[]) ((com.facebook.internal.v) data).b_3)[io.bidmachine.media3.common.util.w.e((long[]) ((com.facebook.internal.v) data).b_3, timeUs, true)];
                return;
        }
    }

    @Override
    public zzahk zzc() {
        zzguk.f(this.segmentLength != -1L);
        long j = this.segmentLength;
        zzagu streamInfo = (zzagu) this.source;
        return new zzags(streamInfo, j);
    }

    @Override
    public zzabn zzd() {
        zzabn h = (zzabn) this.source;
        // getClass() makes a null source throw NullPointerException here rather than return null.
        h.getClass();
        return h;
    }

    @Override
    public ExtractorSeekState zze() {
        // Follows data to a linked state and returns it only if that state has a source; a missing
        // link or missing source gives null.
        ExtractorSeekState ParseCommitSuccess2State9 = (ExtractorSeekState) this.data;
        if (ParseCommitSuccess2State9 == null) {
            return null;
        }
        zzabn h = (zzabn) ParseCommitSuccess2State9.source;
        return h != null ? ParseCommitSuccess2State9 : null;
    }

    @Override
    public StreamSeekMap createSeekMapLegacy() {
        // Like the other two seek-map factories, requires segmentLength off -1 and wraps the
        // SeekTable in source; only the flag byte differs.
        Preconditions3.check(this.segmentLength != -1L);
        return new TableSeekMap((SeekTable) this.source, this.segmentLength, (byte) 1);
    }

    @Override
    public io.bidmachine.media3.extractor.v createSeekMap() {
        io.bidmachine.media3.common.util.a.i((this.segmentLength != -1L) ? true : false);
        return new io.bidmachine.media3.extractor.o((SeekTable) this.source, this.segmentLength, (byte) 0);
    }
}
