/*
 * Holds the metadata for a protobuf lite message: its default instance, an encoded info string,
 * the referenced objects, and flags decoded from the start of that string. An empty info string
 * makes the constructor throw. The flag bits select the syntax and whether the message set wire
 * format is used.
 */
package unnamed;

import com.google.protobuf.MessageLite;
import com.google.protobuf.ProtoSyntax;

public final class RawMessageInfo implements MessageInfo {
    public final MessageLite defaultInstance;
    public final String info;
    public final int flags;
    public final Object[] objects;

    public RawMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // Flags are stored in the leading chars; chars at or above 0xD800 carry 13 bits each.
        int first = info.charAt(0);
        if (first < '\ud800') {
            this.flags = first;
        } else {
            // Each leading char at or above 0xD800 adds its low 13 bits, and the first char below
            // 0xD800 supplies the top bits. For example, chars 0xE001 then 0x0002 give 1 | 2 << 13
            // = 16385.
            int result = first & 8191;
            int shift = 13;

            int next;
            for (int index = 1; (next = info.charAt(index++)) >= '\ud800'; shift += 13) {
                result |= (next & 8191) << shift;
            }

            this.flags = result | next << shift;
        }

    }

    @Override
    public boolean isMessageSetWireFormat() {
        return (this.flags & 2) == 2;
    }

    @Override
    public MessageLite getDefaultInstance() {
        return this.defaultInstance;
    }

    @Override
    public ProtoSyntax getSyntax() {
        int value;
        // Bit 1 takes priority over bit 4: flags with both bits set still give PROTO2, and flags
        // with neither give PROTO3.
        if (((value = this.flags) & 1) != 0) {
            return ProtoSyntax.PROTO2;
        } else {
            return (value & 4) == 4 ? ProtoSyntax.EDITIONS : ProtoSyntax.PROTO3;
        }
    }
}
