/*
 * Packs several small jobs into one class with a kind byte and one boolean value, and each method
 * switches on kind. d() wraps a new instance with a paired kind in a TaskApiCall and reads it
 * through a GoogleApi. That instance's accept() then sends value to the bound games service and
 * completes the task. Two constructors parse a chunk's leading header bits into value. release()
 * and awaitReady() use value as a one-shot ready flag under the object's monitor, and zza()
 * forwards value to a listener.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.games.internal.zzai;
import com.google.android.gms.games.internal.zzao;
import com.google.android.gms.internal.ads.zzdjg;
import com.google.android.gms.internal.ads.zzdjm;
import com.google.android.gms.internal.games_v2.zzap;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.nio.ByteBuffer;

public final class GamesRemoteCall implements zzap, RemoteCall, zzdjm {
    public final byte kind;
    /**
     * Holds the boolean sent to the service, the parsed header result or the ready flag, depending
     * on which methods use the instance.
     */
    public boolean value;

    public GamesRemoteCall(byte kind) {
        this.kind = kind;
    }
    public GamesRemoteCall(byte kind, boolean value) {
        this.kind = kind;
        this.value = value;
    }

    public GamesRemoteCall(Context context, Looper looper, io.bidmachine.media3.common.util.q clock, byte kind) {
        this.kind = kind;
        switch(kind) {
            case 8: {
                new io.bidmachine.ads.networks.adaptiverendering.f(context.getApplicationContext(), (byte)22);
                clock.a(looper, null);
                return;
            }
            default: {
                new io.bidmachine.ads.networks.adaptiverendering.f(context.getApplicationContext(), (byte)21);
                clock.a(looper, null);
                return;
            }
        }
    }

    /**
     * Reads at most four header bytes of a type 3 or type 6 chunk. A set first bit leaves value
     * false. A clear first bit, then a 2-bit mode, then a clear extension bit gives true. A set
     * extension bit always throws UnsupportedHeaderException.
     */
    public GamesRemoteCall(ContextUtils2 utils, InputChunk chunk) throws UnsupportedHeaderException {
        this.kind = 0;
        int type = chunk.type;
        ByteBuffer buffer = chunk.data;
        Preconditions3.checkArgument(type == 6 || type == 3);
        // Taking the minimum with remaining lets a short chunk yield a shorter array. The
        // read-only view has its own position, so reading the header leaves the chunk buffer's
        // position unchanged.
        int length = Math.min(4, buffer.remaining());
        byte[] header = new byte[length];
        buffer.asReadOnlyBuffer().get(header);
        BitReader bits = new BitReader(header, length, (byte)3);
        utils.getClass();
        if(bits.readBit()) {
            this.value = false;
        }
        else {
            int mode = bits.readBits(2);
            if(bits.readBit()) {
                // Modes 1 and 2 read one extra bit before the skip; for every mode the branch ends
                // in the throw.
                if(mode != 3 && mode != 0) {
                    bits.readBit();
                }
                bits.skipBit();
                throw new UnsupportedHeaderException();
            }
            this.value = true;
        }
    }

    /**
     * Uses the same header layout as the previous constructor, with kind fixed at 6, but parses an
     * extended header instead of throwing.
     */
    public GamesRemoteCall(io.bidmachine.media3.container.o container, io.bidmachine.media3.container.q chunk) throws io.bidmachine.media3.container.p {
        this.kind = 6;
        int type = chunk.a;
        ByteBuffer buffer = chunk.b;
        boolean supported = type == 6 || type == 3;
        io.bidmachine.media3.common.util.a.b(supported);
        int length = Math.min(4, buffer.remaining());
        byte[] header = new byte[length];
        buffer.asReadOnlyBuffer().get(header);
        BitReader bits = new BitReader(header, length, (byte)8);
        container.getClass();
        io.bidmachine.media3.container.o.m(false);
        if(bits.readBit()) {
            this.value = false;
            return;
        }
        int mode = bits.readBits(2);
        boolean extended = bits.readBit();
        io.bidmachine.media3.container.o.m(false);
        if(extended) {
            // Short-circuit evaluation means modes 0 and 3 count as flagged without reading, while
            // modes 1 and 2 spend one bit on the flag.
            boolean flagSet = mode == 3 || mode == 0 || bits.readBit();
            bits.skipBit();
            io.bidmachine.media3.container.o.m(true);
            if(bits.readBit()) {
                io.bidmachine.media3.container.o.m(true);
                bits.skipBit();
            }
            io.bidmachine.media3.container.o.m(false);
            if(mode != 3) {
                bits.skipBit();
            }
            bits.skipBits(0);
            // Only mode 1 with a clear flag skips three more bits, because mode 3 always sets
            // flagSet.
            if(mode != 2 && mode != 0 && !flagSet) {
                bits.skipBits(3);
            }
            // Modes 0 and 3 take 255 and so always store true. Modes 1 and 2 read an 8-bit field
            // and store false only when it is zero; for example, mode 2 reading 0x00 stores false.
            this.value = (mode != 3 && mode != 0 ? bits.readBits(8) : 255) != 0;
            return;
        }
        this.value = true;
    }

    @Override
    public void accept(Object client, Object completion) throws RemoteException {
        TaskCompletionSource source = (TaskCompletionSource)completion;
        switch(this.kind) {
            case 11: {
                ((zzai)client).getClass();
                try {
                    ((zzao)(((zzai)client).getService())).Q(new TaskResultCallback(source, (byte)7), this.value);
                    return;
                }
                catch(SecurityException e) {
                    GamesStatusUtils.zza(source, e);
                    return;
                }
            }
            case 12: {
                ((zzai)client).a.a();
                try {
                    ((zzao)(((zzai)client).getService())).R0(new TaskResultCallback(source, (byte)11), this.value);
                    return;
                }
                catch(SecurityException e) {
                    GamesStatusUtils.zza(source, e);
                    return;
                }
            }
            case 16: {
                ((zzai)client).getClass();
                try {
                    ((zzao)(((zzai)client).getService())).a0(new TaskResultCallback(source, (byte)0), this.value);
                    return;
                }
                catch(SecurityException e) {
                    GamesStatusUtils.zza(source, e);
                    return;
                }
            }
            case 18: {
                ((zzai)client).getClass();
                try {
                    ((zzao)(((zzai)client).getService())).X(new TaskResultCallback(source, (byte)2), this.value);
                    return;
                }
                catch(SecurityException e) {
                    GamesStatusUtils.zza(source, e);
                    return;
                }
            }
            case 20: {
                ((zzai)client).getClass();
                try {
                    ((zzao)(((zzai)client).getService())).z2(new TaskResultCallback(source, (byte)3), null, this.value);
                    return;
                }
                catch(SecurityException e) {
                    GamesStatusUtils.zza(source, e);
                    return;
                }
            }
            default: {
                ((zzai)client).getClass();
                try {
                    ((zzao)(((zzai)client).getService())).x2(new TaskResultCallback(source, (byte)1), this.value);
                }
                catch(SecurityException e) {
                    GamesStatusUtils.zza(source, e);
                }
            }
        }
    }

    /**
     * Sets the ready flag at most once under the monitor and wakes all threads waiting in
     * awaitReady(). A repeat call returns false without notifying, so only the first caller gets
     * true.
     */
    public boolean release() {
        synchronized(this) {
            if(this.value) {
                return false;
            }
            this.value = true;
            this.notifyAll();
        }
        return true;
    }

    public void setEnabled(boolean enabled) {
        switch(this.kind) {
            case 7: {
                if(this.value != enabled) {
                    this.value = enabled;
                }
                return;
            }
            default: {
                if(this.value != enabled) {
                    this.value = enabled;
                }
            }
        }
    }

    @Override
    public Task d(GoogleApi api) {
        switch(this.kind) {
            case 10: {
                return api.doRead(TaskApiCall.builder().run(new GamesRemoteCall((byte)11, this.value)).setMethodKey(6693).build());
            }
            case 13: {
                return api.doRead(TaskApiCall.builder().run(new GamesRemoteCall((byte)12, this.value)).setMethodKey(6727).build());
            }
            case 17: {
                return api.doRead(TaskApiCall.builder().run(new GamesRemoteCall((byte)16, this.value)).setMethodKey(6702).build());
            }
            case 19: {
                return api.doRead(TaskApiCall.builder().run(new GamesRemoteCall((byte)18, this.value)).setMethodKey(6708).build());
            }
            case 21: {
                return api.doRead(TaskApiCall.builder().run(new GamesRemoteCall((byte)20, this.value)).setMethodKey(6710).build());
            }
            default: {
                return api.doRead(TaskApiCall.builder().run(new GamesRemoteCall((byte)22, this.value)).setMethodKey(6720).build());
            }
        }
    }

    @Override
    public void zza(Object listener) {
        switch(this.kind) {
            case 14: {
                ((zzdjg)listener).H(this.value);
                return;
            }
            default: {
                ((zzdjg)listener).I(this.value);
            }
        }
    }

    /**
     * Loops until release() sets value, so spurious wakeups and interrupts do not end the wait. An
     * interrupt is remembered, and the thread's interrupt status is restored once the wait is
     * over.
     */
    public synchronized void awaitReady() {
        boolean interrupted = false;
        while(!this.value) {
            try {
                this.wait();
            }
            catch(InterruptedException unused_ex) {
                interrupted = true;
            }
        }
        if(interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
