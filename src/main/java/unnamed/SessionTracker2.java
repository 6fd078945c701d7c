/*
 * Multi-role object whose type byte decides what its shared Object fields hold. Types 1 and 4 keep
 * a bounded queue of timed sample runs: each sample is copied into a pooled buffer, buffers with
 * equal times share a run, and trimTo hands head runs to the sink and recycles them once maxSize
 * is exceeded. Type 3 records session start and end times with a random UUID, which
 * persistSessionInfo writes to shared preferences. Other byte-built types hold a main-thread
 * Handler, a single-thread executor and two TrackerTasks, except type 2, which holds 32-slot
 * arrays and two SlotLists.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.PriorityQueue;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SessionTracker2 {

    /**
     * Shared instance created by getInstance; volatile so a thread that sees it non-null also sees
     * it fully built.
     */
    public static volatile SessionTracker2 instance;
    // selects which role the shared fields below serve
    public final byte type;
    /**
     * Sink for types 1 and 4, start time for type 3, main-looper Handler for the byte constructor,
     * or a 32-entry SlotEntry array for type 2.
     */
    public Object callback;
    /**
     * Free buffer pool for types 1 and 4, end time (may be null) for type 3, TrackerTask 0, or a
     * float[32] for type 2.
     */
    public Object pool;
    /**
     * Free run list for types 1 and 4, session UUID for type 3, TrackerTask 1, or a byte[32] for
     * type 2.
     */
    public Object freeList;
    /**
     * Pending runs in PriorityQueue order for types 1 and 4, the single-thread executor, or a
     * SlotList for type 2; unset for type 3.
     */
    public Object pending;
    /**
     * Run that last received a new time, so a following sample with that time joins it; for type 3
     * an optional SourceApplicationInfo read by persistSessionInfo; a SlotList for type 2.
     */
    public Object current;
    /**
     * Run cap for types 1 and 4, where -1 means unbounded and 0 sends every sample straight to the
     * sink; type 3 keeps its interruption count here, starting at 0.
     */
    public int maxSize;

    public SessionTracker2(SampleSink downstream) {
        this.type = 1;
        this.callback = downstream;
        this.pool = new ArrayDeque<SampleBuffer>();
        this.freeList = new ArrayDeque<SampleRun>();
        this.pending = new PriorityQueue<SampleRun>();
        this.maxSize = -1;
    }

    public SessionTracker2(com.adjust.sdk.sig.s3 downstream) {
        this.type = 4;
        this.callback = downstream;
        this.pool = new ArrayDeque<io.bidmachine.media3.common.util.o>();
        this.freeList = new ArrayDeque<io.bidmachine.media3.container.r>();
        this.pending = new PriorityQueue<io.bidmachine.media3.container.r>();
        this.maxSize = -1;
    }

    public SessionTracker2(Long startEpochMs, Long endEpochMs) {
        this.type = 3;
        final UUID sessionId = UUID.randomUUID();
        this.callback = startEpochMs;
        this.pool = endEpochMs;
        this.freeList = sessionId;
    }

    /**
     * Every byte except 2 takes the Handler and executor path, including 1, 3 and 4; the executor
     * has one thread over an unbounded queue, so its tasks run one at a time in submission order.
     */
    public SessionTracker2(byte type) {
        this.type = type;
        if (type != 2) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            this.callback = mainHandler;
            this.pending = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
            this.pool = new TrackerTask(this, (byte)0);
            this.freeList = new TrackerTask(this, (byte)1);
            return;
        }
        this.callback = new SlotEntry[32];
        this.pool = new float[32];
        this.freeList = new byte[32];
        int unused = BuildInfo.sdkVersion;
        this.pending = new SlotList();
        this.current = new SlotList();
    }

    /**
     * Flushes head runs until at most maximumQueueSize remain: each buffer goes to the sink with
     * its run's time and back to the pool, and the emptied run goes to the free list. Type 1 takes
     * the SampleRun branch, every other type the default branch.
     */
    public void trimTo(int maximumQueueSize) {
        switch (this.type) {
            case 1: {
                PriorityQueue pendingSampleRuns = (PriorityQueue)this.pending;
                while (pendingSampleRuns.size() > maximumQueueSize) {
                    SampleRun sampleRun = (SampleRun)pendingSampleRuns.poll();
                    String unusedInfo = MediaUtil.deviceInfo;
                    for (int i = 0; i < sampleRun.buffers.size(); i++) {
                        ((SampleSink)this.callback).consume(sampleRun.timeUs, (SampleBuffer)sampleRun.buffers.get(i));
                        ((ArrayDeque)this.pool).push((SampleBuffer)sampleRun.buffers.get(i));
                    }
                    sampleRun.buffers.clear();
                    // Forgets current if it was just flushed, so a later sample with that time
                    // opens a new run instead of joining a recycled one.
                    if (this.current != null && ((SampleRun)this.current).timeUs == sampleRun.timeUs)
                        this.current = null;
                    ((ArrayDeque)this.freeList).push(sampleRun);
                }

                break;
            }

            default: {
                PriorityQueue pendingSampleRuns2 = (PriorityQueue)this.pending;
                while (pendingSampleRuns2.size() > maximumQueueSize) {
                    io.bidmachine.media3.container.r sampleRun = (io.bidmachine.media3.container.r)pendingSampleRuns2.poll();
                    int unusedSdk = io.bidmachine.media3.common.util.w.a_5;
                    for (int i = 0; i < sampleRun.b.size(); i++) {
                        ((com.adjust.sdk.sig.s3)this.callback).d(sampleRun.c, (io.bidmachine.media3.common.util.o)sampleRun.b.get(i));
                        ((ArrayDeque)this.pool).push((io.bidmachine.media3.common.util.o)sampleRun.b.get(i));
                    }
                    sampleRun.b.clear();
                    if (this.current != null && ((io.bidmachine.media3.container.r)this.current).c == sampleRun.c)
                        this.current = null;
                    ((ArrayDeque)this.freeList).push(sampleRun);
                }

                break;
            }
        }
        return;
    }

    /**
     * Only values from 0 up pass checkState, so unbounded -1 cannot be restored here; the queue is
     * trimmed at once. Example: with 5 pending runs, setMaxSize(2) flushes 3 runs to the sink.
     */
    public void setMaxSize(int maxSize) {
        boolean flag;
        if(maxSize >= 0)
            flag = true;
        else
            flag = false;
        Preconditions3.checkState(flag);
        this.maxSize = maxSize;
        trimTo(maxSize);
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check keeps two threads from both creating one; the instance is built with type 0.
     */
    public static SessionTracker2 getInstance()
    {
        if (instance == null) {
            synchronized (SessionTracker2.class) {
                if (instance == null) {
                    instance = new SessionTracker2((byte) 0);
                }
            }
        }
        return instance;
    }

    public void queueSample(long presentationTimeLimitUs, SampleBuffer sample) {
        PriorityQueue pendingSampleRuns = (PriorityQueue)this.pending;
        ArrayDeque freeSampleRuns = (ArrayDeque)this.freeList;
        if(maxSize != 0)
        {
            // When the queue is full and the sample's time is below the head run's time, it
            // bypasses the queue. Example: maxSize 2 and head time 100: a sample at 50 goes to the
            // sink at once, one at 300 is queued and trimTo(2) then flushes the head.
            if(maxSize != -1 && pendingSampleRuns.size() >= maxSize)
            {
                SampleRun oldest = (SampleRun)pendingSampleRuns.peek();
                String unusedInfo = MediaUtil.deviceInfo;
                if(presentationTimeLimitUs < oldest.timeUs)
                {
                    ((SampleSink)callback).consume(presentationTimeLimitUs, sample);
                    return;
                }
            }
            SampleBuffer sampleBuffer;
            if(((ArrayDeque)pool).isEmpty())
                sampleBuffer = new SampleBuffer();
            else
                sampleBuffer = (SampleBuffer)((ArrayDeque)pool).pop();
            // The copy takes bytesLeft bytes from sample.position into its own array, so the
            // queued data no longer depends on the caller's buffer.
            sampleBuffer.reset(sample.bytesLeft());
            System.arraycopy(sample.data, sample.position, sampleBuffer.data, 0, sampleBuffer.bytesLeft());
            SampleRun sampleRun;
            // Appending to the current run leaves the run count unchanged, so no trim is needed.
            if(current != null && presentationTimeLimitUs == ((SampleRun)current).timeUs)
            {
                ((SampleRun)current).buffers.add(sampleBuffer);
                return;
            }
            if(freeSampleRuns.isEmpty())
                sampleRun = new SampleRun();
            else
                sampleRun = (SampleRun)freeSampleRuns.pop();
            ArrayList sampleBuffers = sampleRun.buffers;
            boolean flag;
            // -9223372036854775807L marks an unset time
            if(presentationTimeLimitUs != -9223372036854775807L)
                flag = true;
            else
                flag = false;
            Preconditions3.checkArgument(flag);
            // Runs from the free list were emptied in trimTo, so their buffer list must be empty
            // here.
            Preconditions3.checkState(sampleBuffers.isEmpty());
            sampleRun.timeUs = presentationTimeLimitUs;
            sampleBuffers.add(sampleBuffer);
            pendingSampleRuns.add(sampleRun);
            current = sampleRun;
            // A new run can put the queue one over the cap; trimming restores it.
            if(maxSize != -1)
                trimTo(maxSize);
            return;
        }
        ((SampleSink)callback).consume(presentationTimeLimitUs, sample);
        return;
    }

    /**
     * Same steps as queueSample for type 4, with the other sample and run classes and the type 4
     * sink.
     */
    public void queueSampleAlt(long presentationTimeLimitUs, io.bidmachine.media3.common.util.o sample) {
        PriorityQueue pendingSampleRuns = (PriorityQueue)this.pending;
        ArrayDeque freeSampleRuns = (ArrayDeque)this.freeList;
        if(maxSize != 0)
        {
            if(maxSize != -1 && pendingSampleRuns.size() >= maxSize)
            {
                io.bidmachine.media3.container.r oldest = (io.bidmachine.media3.container.r)pendingSampleRuns.peek();
                int unusedSdk = io.bidmachine.media3.common.util.w.a_5;
                if(presentationTimeLimitUs < oldest.c)
                {
                    ((com.adjust.sdk.sig.s3)callback).d(presentationTimeLimitUs, sample);
                    return;
                }
            }
            io.bidmachine.media3.common.util.o sampleBuffer;
            if(((ArrayDeque)pool).isEmpty())
                sampleBuffer = new io.bidmachine.media3.common.util.o();
            else
                sampleBuffer = (io.bidmachine.media3.common.util.o)((ArrayDeque)pool).pop();
            sampleBuffer.C(sample.a());
            System.arraycopy(sample.a_5, sample.b, sampleBuffer.a_5, 0, sampleBuffer.a());
            io.bidmachine.media3.container.r sampleRun;
            if(current != null && presentationTimeLimitUs == ((io.bidmachine.media3.container.r)current).c)
            {
                ((io.bidmachine.media3.container.r)current).b.add(sampleBuffer);
                return;
            }
            if(freeSampleRuns.isEmpty())
                sampleRun = new io.bidmachine.media3.container.r();
            else
                sampleRun = (io.bidmachine.media3.container.r)freeSampleRuns.pop();
            ArrayList sampleBuffers = sampleRun.b;
            boolean flag;
            if(presentationTimeLimitUs != -9223372036854775807L)
                flag = true;
            else
                flag = false;
            io.bidmachine.media3.common.util.a.b(flag);
            io.bidmachine.media3.common.util.a.i(sampleBuffers.isEmpty());
            sampleRun.c = presentationTimeLimitUs;
            sampleBuffers.add(sampleBuffer);
            pendingSampleRuns.add(sampleRun);
            current = sampleRun;
            if(maxSize != -1)
                trimTo(maxSize);
            return;
        }
        ((com.adjust.sdk.sig.s3)callback).d(presentationTimeLimitUs, sample);
        return;
    }

    /**
     * For type 3: writes start time, end time (0 when null), interruption count and session id
     * through one editor, then, only if current is set, the source package and applink flag
     * through a second; apply updates memory at once and writes to disk in the background.
     */
    public void persistSessionInfo() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(com.facebook.p.a()).edit();
        editor.putLong("com.facebook.appevents.SessionInfo.sessionStartTime", (Long)callback);
        Long sessionEndTime = (Long)pool;
        editor.putLong("com.facebook.appevents.SessionInfo.sessionEndTime", sessionEndTime != null ? sessionEndTime.longValue() : 0L);
        editor.putInt("com.facebook.appevents.SessionInfo.interruptionCount", maxSize);
        editor.putString("com.facebook.appevents.SessionInfo.sessionId", ((UUID)freeList).toString());
        editor.apply();

        SourceApplicationInfo sourceApplicationInfo = (SourceApplicationInfo)current;
        if (sourceApplicationInfo != null) {
            SharedPreferences.Editor sourceApplicationEditor = PreferenceManager.getDefaultSharedPreferences(com.facebook.p.a()).edit();

            sourceApplicationEditor.putString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", sourceApplicationInfo.callingApplicationPackage);
            sourceApplicationEditor.putBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", sourceApplicationInfo.openedByApplink);

            sourceApplicationEditor.apply();
        }
    }
}
