/*
 * Multipurpose helper that mostly works on one tag string; its kind byte, fixed at construction,
 * picks the branch taken by several interface methods. It writes "PlayCore" log lines prefixed
 * with the tag, joins items with the tag as separator, parses a codec string from a byte reader,
 * tests strings against the tag, sends the tag in a service call, and names a handler thread after
 * it.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.ads.zzdjm;
import com.google.android.gms.internal.ads.zzdkx;
import com.google.android.gms.internal.ads.zzdmi;
import com.google.android.gms.internal.ads.zzgba;
import com.google.android.gms.internal.ads.zzhcv;
import com.google.android.gms.internal.measurement.zzbn;
import com.google.android.gms.internal.measurement.zzkk;
import com.google.android.gms.internal.measurement.zzkt;
import com.google.android.gms.internal.measurement.zzku;
import com.google.android.gms.internal.playcore_hsdp.zzg;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class PlayCoreLogger implements ValuePredicate, zzg, zzhcv, zzgba, zzdjm, RemoteCall {
    public final byte kind;
    public String tag;

    public static PlayCoreLogger commaJoiner() {
        // Kind 2 with tag ",", so joinToString yields comma-separated text: a list of a and b
        // becomes "a,b".
        return new PlayCoreLogger(String.valueOf(','), (byte) 2);
    }

    public static PlayCoreLogger parseDolbyVisionCodec(ByteReader reader) {
        reader.skipBytes(2);
        // The upper seven bits of this byte give the profile, and its low bit becomes the top bit
        // of the level, whose lower five bits come from the next byte.
        int x = reader.readByte();
        int i = x >> 1;
        int i2 = (reader.readByte() >> 3 & 0x1f) | ((x & 1) << 5);
        // Example: first byte 10 gives profile 5 and "dvhe"; profiles other than 4, 5, 7, 8, 9 and
        // 10 have no prefix and yield null.
        String str = i == 4 ? "dvhe" : i == 5 ? "dvhe" : i == 7 ? "dvhe" : i == 8 ? "dvhe" : i == 9 ? "dvav" : i == 10 ? "dav1" : null;
        if (str == null) {
            return null;
        }
        // Profile and level are padded to two digits, so profile 5 writes "dvhe.05" and level 6 is
        // passed with separator ".0".
        return new PlayCoreLogger(MathUtil.appendIntAndBuild(i2, i2 < 10 ? ".0" : ".", new StringBuilder(str).append(i < 10 ? ".0" : ".").append(i)), false, (byte) 0);
    }

    public static String formatMessage(String prefix, String str, Object... objArr) {
        if (objArr.length > 0) {
            try {
                str = String.format(Locale.US, str, objArr);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format ".concat(str), e);
                // A bad pattern is kept and the arguments are appended, e.g. "x %d" with "a"
                // becomes "x %d [a]".
                str = StringConcat.concatFour(str, " [", TextUtils.join(", ", objArr), "]");
            }
        }
        return TextJoin.concatThree(prefix, " : ", str);
    }

    public void appendJoined(StringBuilder sb, Iterator it) {
        try {
            if (it.hasNext()) {
                Object next = it.next();
                // Dereferences each element, so a null element throws NullPointerException.
                next.getClass();
                Appendable append = sb.append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                while (it.hasNext()) {
                    // The tag goes only between elements, so an empty iterator appends nothing and
                    // a single element appends no separator.
                    append.append((CharSequence) this.tag);
                    Object next2 = it.next();
                    next2.getClass();
                    append.append(next2 instanceof CharSequence ? (CharSequence) next2 : next2.toString());
                }
            }
        } catch (IOException e) {
            // Appendable.append declares IOException, so it must be caught even for a
            // StringBuilder.
            ErrorLog.handle(e);
        }
    }

    @Override
    public void accept(Object obj, Object obj2) throws DeadObjectException {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        zzku client = (zzku) obj;
        int ignored = zzkk.a;
        TaskCallback taskCallback = new TaskCallback(taskCompletionSource);
        zzkt zzktVar = (zzkt) client.getService();
        // The parcel carries the callback that completes the task, then the tag, and is sent with
        // code 5.
        Parcel parcel = zzktVar.b0();
        zzbn.c(parcel, taskCallback);
        parcel.writeString(this.tag);
        zzktVar.z1(5, parcel);
    }

    public String joinToString(List list) {
        Iterator it = list.iterator();
        StringBuilder sb = new StringBuilder();
        appendJoined(sb, it);
        return sb.toString();
    }

    public void logDebug(String str, Object... objArr) {
        // Level 3 is Log.DEBUG; formatting is skipped when it is off, as with INFO (4) and ERROR
        // (6) below.
        if (Log.isLoggable("PlayCore", 3)) {
            Log.d("PlayCore", formatMessage(this.tag, str, objArr));
        }
    }

    public void logError(RemoteException remoteException, String str, Object... objArr) {
        if (Log.isLoggable("PlayCore", 6)) {
            Log.e("PlayCore", formatMessage(this.tag, str, objArr), remoteException);
        }
    }

    public void logInfo(String str, Object... objArr) {
        if (Log.isLoggable("PlayCore", 4)) {
            Log.i("PlayCore", formatMessage(this.tag, str, objArr));
        }
    }

    @Override
    public boolean test(Object obj) {
        return this.tag.equals((String) obj);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 6:
                StringBuilder sb = new StringBuilder("<");
                // Kind 6 renders the tag in angle brackets, e.g. "<abc>".
                return LogUtils2.appendStringChar(sb, this.tag, '>');
            default:
                return super.toString();
        }
    }

    @Override
    public void zza(Object obj) {
        switch (this.kind) {
            case 10:
                ((zzdkx) obj).zza(this.tag);
                return;
            default:
                ((zzdmi) obj).zze(this.tag);
                return;
        }
    }

    @Override
    public void zzb(Object obj) {}

    @Override
    public Object zza() {
        // The thread is started before its looper is read, because getLooper waits for a running
        // thread.
        HandlerThread handlerThread = new HandlerThread(this.tag, 10);
        handlerThread.start();
        return new Handler(handlerThread.getLooper());
    }

    @Override
    public void zza(Throwable th) {
        String str = this.tag;
        zzt.zzh().d(str, th);
    }

    public PlayCoreLogger(String str, byte b) {
        this.kind = b;
        switch (b) {
            case 13:
                // Kind 13 prefixes the given text with the process UID and PID, e.g. "UID: [10001]
                // PID: [4321] ".
                this.tag = StringConcat.concatIntPair("UID: [", android.os.Process.myUid(), "]  PID: [", android.os.Process.myPid(), "] ")
                        .concat(str);
                return;
            default:
                // Every other kind rejects a null tag here with a NullPointerException.
                str.getClass();
                this.tag = str;
                return;
        }
    }

    public PlayCoreLogger(String str, boolean z, byte b) {
        this.kind = b;
        this.tag = str;
    }

    public PlayCoreLogger(byte b) {
        this.kind = b;
    }
}
