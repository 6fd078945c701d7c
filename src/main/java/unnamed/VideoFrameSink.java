/*
 * Drains queued frame timestamps through a frame processor that returns a result code per frame,
 * then reports the outcome to the output's listeners. For each oldest timestamp, drainFrames
 * tracks segment changes, feeds the time to timeline and asks frameProcessor.e what to do. Codes 0
 * and 1 dequeue the frame, apply any pending format and run release callbacks; codes 2 and 3
 * dequeue and run the other callback path. Code 4 only records the time, and any other code stops
 * draining.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzadf;
import com.google.android.gms.internal.ads.zzaeb;
import com.google.android.gms.internal.ads.zzaed;
import com.google.android.gms.internal.ads.zzafb;
import com.google.android.gms.internal.ads.zzbv;
import com.google.android.gms.internal.ads.zzej;
import com.google.android.gms.internal.ads.zzfi;
import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.ads.zzt;
import com.google.android.gms.internal.ads.zzv;

/**
 * Controls an {@link zzaed} to render frames.
 */
public final class VideoFrameSink {
  public final FrameEventSink eventSink;
  public final zzaed frameProcessor;
  public final IntPreference context;
  public final zzaeb bufferInfo;
  public final zzadf timeline;
  public final zzfi formatsByTime;
  public final zzfi pendingTimestamps;
  /**
   * drainFrames reads c as the element count and d[a] as the next timestamp; the constructor
   * starts a at 0, b at -1, c at 0 and e at capacity - 1.
   */
  public final zzej timestampQueue;

  public long lastPresentationTime;
  public long currentSegmentId;
  /** The most recently applied format. */
  public zzbv currentFormat;
  /**
   * The presentation timestamp of the last frame that was handled by the frame processor.
   */
  public long lastRenderedTime;
  public long lastSampleTime;

  public VideoFrameSink(
          IntPreference context,
          zzaed frameProcessor,
          FrameEventSink eventSink,
          zzadf timeline) {
    this.context = context;
    this.frameProcessor = frameProcessor;
    this.eventSink = eventSink;
    this.timeline = timeline;
    bufferInfo = new zzaeb();
    formatsByTime = new zzfi(0);
    pendingTimestamps = new zzfi(0);
    zzej queue = new zzej(0);
    // 16 already has exactly one set bit, so the branch is skipped and capacity stays 16, with e
    // set to 15.
    int capacity = 16;
    // Round the capacity up to a power of two.
    if (Integer.bitCount(16) != 1) {
      int highestOneBit = Integer.highestOneBit(15);
      capacity = highestOneBit + highestOneBit;
    }
    queue.a = 0;
    queue.b = -1;
    queue.c = 0;
    queue.d = new long[capacity];
    queue.e = capacity - 1;
    timestampQueue = queue;
    lastPresentationTime = -9223372036854775807L;
    currentFormat = zzbv.d;
    lastRenderedTime = -9223372036854775807L;
    lastSampleTime = -9223372036854775807L;
  }

  public final void drainFrames(
      long renderTimeUs, long earlyUs) {
    VideoOutput v = (VideoOutput) context.output;
    while (true) {
      int size = timestampQueue.c;
      if (size == 0) {
        return;
      }
      if (size == 0) {
        QueueErrors.emptyQueue();
        return;
      }
      // Peek only; the entry stays queued unless a result below removes it.
      long bufferPresentationTimeUs = timestampQueue.d[timestampQueue.a];
      Long segmentId = (Long) pendingTimestamps.d(bufferPresentationTimeUs);
      // A new segment id is stored and reported with frameProcessor.a(2) before the frame is
      // evaluated.
      if (segmentId != null && segmentId != currentSegmentId) {
        currentSegmentId = segmentId;
        frameProcessor.a(2);
      }
      // Microseconds to nanoseconds; for example, 33,333 us becomes 33,333,000 ns.
      long bufferPresentationTimeNs = 1000L * bufferPresentationTimeUs;
      timeline.a( bufferPresentationTimeNs);
      int  result =
          frameProcessor.e(
              bufferPresentationTimeUs,
              renderTimeUs,
              earlyUs,
              currentSegmentId,
              false,
              false,
              timeline.b(),
              timeline.h,
               bufferInfo);
       // Results 4 and 5 skip the per-frame eventSink report.
       if (result != 5
           && result
              != 4) {
        eventSink.onFrame(bufferPresentationTimeUs, bufferInfo.a);
      }
      if (result == 0
          || result
              == 1) {
        lastRenderedTime = bufferPresentationTimeUs;
        long dequeuedFrameTimeUs = timestampQueue.a();
        zzbv pendingFormat = (zzbv) formatsByTime.d(dequeuedFrameTimeUs);
        // A format equal to zzbv.d (the constructor's starting value) or to the current format
        // triggers no change event.
        if (pendingFormat != null
            && !pendingFormat.equals(zzbv.d)
            && !pendingFormat.equals(currentFormat)) {
          currentFormat = pendingFormat;
          zzt formatBuilder = new zzt();
          formatBuilder.u = pendingFormat.a;
          formatBuilder.v = pendingFormat.b;
          formatBuilder.d("video/raw");
          IntPreference intPreference = this.context;
          zzv newIt = new zzv(formatBuilder);
          intPreference.lastFormat = newIt;
          v.executor.execute(new FrameEventTask(context, pendingFormat));
        }
        // Result 0 stamps the release with System.nanoTime(); result 1 uses bufferInfo.b.
        long releaseTimeNs =
            result == 0 ? System.nanoTime() : bufferInfo.b;
        int oldState = frameProcessor.d;
        frameProcessor.d = 3;
        frameProcessor.f = zzfm.u(frameProcessor.h.zzb());
        // True when the processor was not already in state 3, so the listener task is posted once
        // per entry into that state.
        boolean wasStarted = oldState != 3;
        if (wasStarted && v.listener != null) {
          v.executor.execute(new FrameEventTask(context, (byte) 0));
        }
        // Falls back to a zzv built from an empty zzt when the context has no format stored yet.
        zzv lastFormatAttempt = (zzv) context.lastFormat;
            if (lastFormatAttempt == null) {
            zzt formatBuilder = new zzt();
            lastFormatAttempt = new zzv(formatBuilder);
        }
        v.metadataListener.onFrameReleased(dequeuedFrameTimeUs, releaseTimeNs, lastFormatAttempt,  null);
        ((zzafb) v.frameCallbacks.remove()).a( releaseTimeNs);
      } else if (result == 2 || result == 3) {
        lastRenderedTime = bufferPresentationTimeUs;
        timestampQueue.a();
        v.executor.execute(new FrameEventTask(context, (byte) 1));
        ((zzafb) v.frameCallbacks.remove()).zzb();
      } else if (result == 4) {
        // Result 4 records the time but leaves the head queued and notifies no callback before
        // looping again.
        lastRenderedTime = bufferPresentationTimeUs;
      } else {
        // Any other result, including 5, stops draining and leaves the frame queued for a later
        // call.
        return;
      }
    }
  }
}
