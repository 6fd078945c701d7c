/*
 * An adapter that implements many single-method callback interfaces in one class. Each constructor
 * stores a target object and a kind byte. Each method casts target, and usually its argument, to
 * the types that method expects, and switches on kind where one method serves several roles. The
 * methods a, c and b read only target and their arguments, never kind. A target whose type does
 * not match the kind fails with ClassCastException at the cast.
 */
package com.adjust.sdk.sig;

import androidx.activity.result.ActivityResult;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity;

import io.bidmachine.ContextProvider;
import io.bidmachine.nativead.view.VideoPlayerActivity;
import io.bidmachine.protobuf.rendering.Rendering;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ArrayBuilder;
import unnamed.BuiltList;
import unnamed.ListFactory;
import unnamed.SeekTable;
import unnamed.Transform;

public final class SwitchDelegate implements
        SwitchOps, Transform, io.bidmachine.utils.lazy.b,
        io.bidmachine.media3.common.util.i,
        io.bidmachine.media3.exoplayer.mediacodec.s,
        io.bidmachine.media3.exoplayer.trackselection.n, io.bidmachine.media3.extractor.d,
        io.bidmachine.media3.common.util.e
{
    public final byte kind;
    public final Object target;

    public SwitchDelegate(io.bidmachine.media3.exoplayer.analytics.a collector,
            io.bidmachine.media3.exoplayer.source.t source, io.bidmachine.media3.exoplayer.source.y target,
            IOException error, boolean flag) {
        // Fixes kind at 17, which no case in invoke names, so invoke runs its default branch and
        // stores the y target's a field.
        kind = 17;
        this.target = target;
    }

    public SwitchDelegate(io.bidmachine.media3.exoplayer.analytics.a collector, Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public SwitchDelegate(io.bidmachine.media3.exoplayer.analytics.a collector, Object target, long value) {
        kind = 15;
        this.target = target;
    }

    public SwitchDelegate(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object get() {
        // Kind 28 treats target as a ContextProvider. Kinds 4 to 7 build an "Unsupported ..."
        // message from the enum constant's name(). Every other kind casts target to
        // VideoPlayerActivity.
        switch (kind) {
            case 28: {
                ContextProvider contextProvider = ((ContextProvider) target);
                AtomicBoolean renderingFlag = io.bidmachine.rendering.b.a;
                return io.bidmachine.rendering.b.a(
                        io.bidmachine.internal.d0.a(contextProvider.getApplicationContext()));
            }
            case 7: {
                // For example, a constant named FILL gives "Unsupported ScaleType - FILL".
                return "Unsupported ScaleType - " + ((Rendering.Image.ScaleType) target).name();
            }
            case 6: {
                return "Unsupported EventName - " + ((Rendering.Phase.Event.EventName) target).name();
            }
            case 5: {
                return "Unsupported ViewComponentType - " + ((Rendering.Phase.ViewComponent.ViewComponentType) target).name();
            }
            case 4: {
                return "Unsupported TaskName - " + ((Rendering.Phase.Event.Task.TaskName) target).name();
            }
            default: {
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) target;
                io.bidmachine.nativead.view.d companion = VideoPlayerActivity.f;
                // The message reports the activity's c_3 field, appended to the fixed prefix
                // through string concatenation.
                return "VideoPlayerActivity started, position: " + videoPlayerActivity.c_3;
            }
        }
    }

    @Override
    public void onActivityResult(Object result) {
        // Only kind 2 treats target as an MraidActivity; every other kind casts it to
        // VastActivity. The kind given at construction must therefore match the activity passed
        // in.
        switch (kind) {
            default: {
                VastActivity.a((VastActivity) target, (ActivityResult) result);
                return;
            }
            case 2: {
                MraidActivity.a((MraidActivity) target, (ActivityResult) result);
                return;
            }
        }
    }

    @Override
    public void invoke(Object initConfig) {
        switch (kind) {
            case 8: {
                ((io.bidmachine.media3.common.i0) initConfig).s((io.bidmachine.media3.common.y) target);
                return;
            }
            case 9: {
                ((io.bidmachine.media3.common.i0) initConfig).p((io.bidmachine.media3.common.s0) target);
                return;
            }
            case 10: {
                ((io.bidmachine.media3.common.i0) initConfig).n((io.bidmachine.media3.common.text.c) target);
                return;
            }
            case 11: {
                io.bidmachine.media3.exoplayer.q q = (io.bidmachine.media3.exoplayer.q) target;
                ((io.bidmachine.media3.common.i0) initConfig).s(q.b.P);
                return;
            }
            case 12: {
                io.bidmachine.media3.common.a0 a0 = (io.bidmachine.media3.common.a0) target;
                ((io.bidmachine.media3.common.i0) initConfig).k(a0);
                return;
            }
            case 14: {
                io.bidmachine.media3.exoplayer.e counters = (io.bidmachine.media3.exoplayer.e) target;
                io.bidmachine.media3.exoplayer.analytics.h listener = (io.bidmachine.media3.exoplayer.analytics.h) initConfig;
                // Adds the target's g and e counts to the listener's running totals y and z, so
                // repeated calls accumulate rather than overwrite.
                listener.y += counters.g;
                listener.z += counters.e;
                return;
            }
            case 15: {
                io.bidmachine.media3.exoplayer.analytics.b listener = (io.bidmachine.media3.exoplayer.analytics.b) initConfig;
                return;
            }
            case 16: {
                io.bidmachine.media3.common.e0 state = (io.bidmachine.media3.common.e0) target;
                ((io.bidmachine.media3.exoplayer.analytics.h) initConfig).o = state;
                return;
            }
            default: {
                io.bidmachine.media3.exoplayer.source.y data = (io.bidmachine.media3.exoplayer.source.y) target;
                ((io.bidmachine.media3.exoplayer.analytics.h) initConfig).w_2 = data.a;
                return;
            }
        }
    }

    @Override
    public void accept(Object init) {
        switch (kind) {
            default: {
                ((ArrayBuilder) target).add((io.bidmachine.media3.extractor.text.a) init);
                return;
            }
            case 24: {
                io.bidmachine.media3.extractor.text.h output = (io.bidmachine.media3.extractor.text.h) target;
                io.bidmachine.media3.extractor.text.a cues = (io.bidmachine.media3.extractor.text.a) init;
                // Each cue group becomes a g entry holding its b time and the value that
                // trackselection.b.u builds from its a and c fields.
                io.bidmachine.media3.extractor.text.g entry = new io.bidmachine.media3.extractor.text.g(cues.b,
                        io.bidmachine.media3.exoplayer.trackselection.b.u(cues.a, cues.c));
                output.c.add(entry);
                long threshold = output.j;
                // -9223372036854775807L marks an unset time
                if (threshold == -9223372036854775807L || cues.b >= threshold) {
                    output.a(entry);
                }
                return;
            }
        }
    }

    public void emitData(long time, io.bidmachine.media3.common.util.o init) {
        // Kind 23 passes the J array of an mp4.g target. Every other kind casts target to b1 and
        // casts its c_3 field to an a0 array.
        switch (kind) {
            default: {
                io.bidmachine.media3.extractor.b.d(time, init,
                        (io.bidmachine.media3.extractor.a0[]) ((io.bidmachine.b1) target).c_3);
                return;
            }
            case 23: {
                io.bidmachine.media3.extractor.b.d(time, init, ((io.bidmachine.media3.extractor.mp4.g) target).J);
            }
        }
    }

    @Override
    public long a(long time) {
        SeekTable table = (SeekTable) target;
        // The product time * sampleRate is formed before dividing by 1000000L, so it must fit in a
        // long. For example, time 2000000 with sampleRate 44100 gives 88200, which is passed to
        // w.i along with the bounds 0 and sampleCount - 1.
        return io.bidmachine.media3.common.util.w.i(time * table.sampleRate / 1000000L, 0L, table.sampleCount - 1L);
    }

    @Override
    public BuiltList c(int index, io.bidmachine.media3.common.p0 group, int[] flags) {
        io.bidmachine.media3.exoplayer.trackselection.j settings = (io.bidmachine.media3.exoplayer.trackselection.j) target;
        ArrayBuilder builder = ListFactory.builder();
        // Builds one g per track in group for i from 0 to a_5 - 1, each with the matching
        // flags[i]. flags therefore needs at least a_5 entries.
        for (int i = 0; i < group.a_5; i++) {
            builder.add(new io.bidmachine.media3.exoplayer.trackselection.g(index, group, i, settings, flags[i]));
        }
        return builder.build();
    }

    @Override
    public int b(Object candidate) {
        io.bidmachine.media3.common.n media = (io.bidmachine.media3.common.n) target;
        io.bidmachine.media3.exoplayer.mediacodec.j codec = (io.bidmachine.media3.exoplayer.mediacodec.j) candidate;
        String type = codec.b;
        // Returns 0 unless codec.b equals media.n or the value from t.b(media). In that case it
        // returns 1 only if both codec.c(media, false) and codec.d(media) are true.
        if (!type.equals(media.n) && !type.equals(io.bidmachine.media3.exoplayer.mediacodec.t.b(media))) {
            return 0;
        }
        if (codec.c(media, false) && codec.d(media)) {
            return 1;
        }
        return 0;
    }

    @Override
    public Object apply(Object data) {
        // Kind 0 maps data through the target list's mapElement. Every other kind expects data to
        // be an Integer and looks that index up in an ElementSource target.
        switch (kind) {
            case 0:
                return AbstractIndexedList.mapElement((AbstractIndexedList) target, data);
            default:
                return ElementLookup.lookup((ElementSource) target, ((Integer) data).intValue());
        }
    }
}
