/*
 * Wraps one list, named cues, with a mode byte and uses it in three roles: a subtitle that exposes
 * the list as a single event at time 0, a reader of caption-service descriptors that returns the
 * list unless a descriptor supplies formats, and a Play Games remote call that sends the list to
 * the games service. Mode only affects the subtitle methods: mode 0 hides the list before time 0
 * and checks the event index, while any other mode shows it at all times. The list is kept as
 * given and is not modified here.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.games.internal.zzai;
import com.google.android.gms.games.internal.zzao;
import com.google.android.gms.games.zzd;
import com.google.android.gms.internal.games_v2.zzap;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CaptionCueTrack implements CaptionFormatReader, Subtitle, zzap, RemoteCall {

   public final byte mode;
   public final List cues;

    public CaptionCueTrack(List list, byte b1) {
        mode = b1;
        cues = list;
    }

    public final List parseCaptions(ImmutableMapBuilder source) {
        ArrayList formats;
        List result;
        // source.data must be a byte[]; the buffer walks it as a run of tag, length and body
        // descriptors.
        ParsableByteArray buffer = new ParsableByteArray((byte[])source.data);
        result = cues;
        while (buffer.bytesLeft() > 0) {
            int count = 0;
            int i = buffer.readUnsignedByte();
            // j is the descriptor end, the body length plus the position after the length byte; a
            // descriptor at position 0 with length 10 gives j = 12.
            int j = buffer.readUnsignedByte() + buffer.position;
            // 标签 134 的描述符逐个列出字幕格式
            if(i == 134) {
                formats = new ArrayList();
                // Each tag-134 descriptor starts a new list, so only the last one's formats are
                // returned; with none, the constructor list comes back.
                result = formats;
                int i1 = buffer.readUnsignedByte();
                // Entry count is the low five bits, e.g. 0xE2 gives 2 entries.
                count = i1 & 0x1f;
                for(int l = 0; l < count; l++) {
                    String s = buffer.readString(3, StandardCharsets.UTF_8);
                    int flags = buffer.readUnsignedByte();
                    boolean is708;
                    String mimeType;
                    int channel;
                    byte settings;
                    int wide;
                    List initData;
                    // The high flag bit selects CEA-708 with its channel in the low six bits
                    // (flags 0x85 gives channel 5); otherwise CEA-608 on channel 1.
                    if((flags & 0x80) != 0)
                        is708 = true;
                    else
                        is708 = false;
                    if(is708) {
                        channel = flags & 0x3f;
                        mimeType = "application/cea-708";
                    } else {
                        channel = 1;
                        mimeType = "application/cea-608";
                    }
                    settings = (byte)buffer.readUnsignedByte();
                    buffer.skipBytes(1);
                    if(is708) {
                        // For 708 entries bit 0x40 of the settings byte becomes a single
                        // initialization byte, 1 or 0; 608 entries carry no initialization data.
                        if((settings & 0x40) != 0)
                            wide = 1;
                        else
                            wide = 0;
                        byte[] bytes = ByteArrays.SHARED;
                        initData = Collections.singletonList(wide != 0 ? new byte[] {1} : new byte[] {0});
                    } else {
                        initData = null;
                    }
                    FormatBuilder formatBuilder = new FormatBuilder();
                    formatBuilder.sampleMimeType = MimeTypes.normalizeMimeType(mimeType);
                    formatBuilder.language = s;
                    formatBuilder.accessibilityChannel = channel;
                    formatBuilder.initializationData = initData;
                    formats.add(new androidx.media3.common.d(formatBuilder));
                }
            }
            // Jumping to j skips unknown tags and unread bytes, keeping the walk aligned on the
            // next descriptor.
            buffer.setPosition(j);
        }
        return result;
    }



    public final void accept(Object obj, Object obj1) throws RemoteException {
        // obj is the connected games client and obj1 the task source for this call.
        TaskCompletionSource taskSource = (TaskCompletionSource)obj1;
        BaseGmsClient client = (zzai)obj;
        List list = cues;
        client.getClass();
        try {
            ((zzao)client.getService()).x3(new GamesTaskCallbacks(taskSource, (byte)10), list);
            return;
        }
        catch (SecurityException securityexception) {
            // A SecurityException is passed to zzai.b and then, with taskSource, to
            // GamesStatusUtils.zza rather than rethrown.
            zzai.b(securityexception);
            GamesStatusUtils.zza(taskSource, securityexception);
        }
    }

    public final Task d(GoogleApi googleapi) {
        // Queues a write call that runs ListRemoteCall over the same list, tagged with method key
        // 6752 and the features in zzd.zzj.
        return googleapi.doWrite(TaskApiCall.builder().run(new ListRemoteCall(cues)).setMethodKey(6752).setFeatures(zzd.zzj).build());
    }

    public final List getCues(long l) {
        switch (mode) {
        case 0:
            List list;
            // In mode 0 a negative time gets an empty list, so the list appears from time 0 on.
            if(l >= 0L)
                list = cues;
            else
                list = Collections.emptyList();
            return list;
        default:
            return cues;
        }
    }

    public final long getEventTime(int i)
    {
        switch (mode) {
        case 0:
            boolean flag = true;
            if(i != 0)
                flag = false;
            // Mode 0 accepts only index 0, the single event; other modes return 0 for any index.
            Assertions.checkArgument(flag);
            return 0L;
        default:
            return 0L;
        }
    }

    public final int getEventTimeCount()
    {
        switch (mode) {
        case 0:
            return 1;
        default:
            return 1;
        }
    }

    public final int getNextEventTimeIndex(long l)
    {
        switch (mode) {
        case 0:
            // Before time 0 the next event is index 0; from time 0 on none remains, so -1. Other
            // modes always report -1.
            return l < 0L ? 0 : -1;

        default:
            return -1;
        }
    }
}
