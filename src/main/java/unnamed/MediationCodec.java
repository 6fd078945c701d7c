/*
 * Collects several unrelated interface implementations behind one class whose only instance state
 * is a byte tag, read by then() and toString(). The largest part is UTF-8 handling: chunked
 * validators over byte arrays and ByteBuffers that hand back a resume state for a sequence split
 * across calls, plus decoders and an encoder. Other members convert ApprovalStatus to and from its
 * numeric code, read and write SessionConfigs through a serializer, complete tasks, resolve a
 * binder interface and attach ad-source extras. The static builders turn an ads config into
 * network sections: createAdSections and createMediationSections gather distinct lowercased entry
 * names and call createSection or createSectionWithInfo once for the main name and once for each
 * other name.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import com.applovin.mediation.MaxAd;
import com.google.android.gms.ads.internal.util.client.zzq;
import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.internal.ads.zzbfa;
import com.google.android.gms.internal.ads.zzbfb;
import com.google.android.gms.internal.ads.zzbfc;
import com.google.android.gms.internal.consent_sdk.zzqp;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.logging.Level;

import okhttp3.ResponseBody;
import kotlin.jvm.internal.Intrinsics;

/**
 * Methods that never read tag behave the same on every instance, so any of the constants below can
 * serve them.
 */
public class MediationCodec implements Converter, ContextKeyType, ExtractorOutputSink, Utf8Decoder, zzqp, EqualityPolicy, SuccessContinuation, AdInfoEnricher, DataSerializer, ExecutorComponents, IntEnumCodec, zzq {
    /**
     * Shared preconstructed instances, one per tag value, so code needing a given tag can reuse
     * one instead of allocating.
     */
    public static final MediationCodec TAG_ONE = new MediationCodec((byte) 1);
    public static final MediationCodec TAG_TWO = new MediationCodec((byte) 2);
    public static final MediationCodec TAG_THREE = new MediationCodec((byte) 3);
    public static final MediationCodec TAG_FOUR = new MediationCodec((byte) 4);
    public static final MediationCodec TAG_FIVE = new MediationCodec((byte) 5);
    /**
     * All five constructor arguments are null; getDefaultValue hands out this single shared
     * instance.
     */
    public static final SessionConfigs EMPTY_CONFIG = new SessionConfigs(null, null, null, null, null);
    public static final MediationCodec TAG_SIX = new MediationCodec((byte) 6);
    public static final MediationCodec TAG_SEVEN = new MediationCodec((byte) 7);
    public static final MediationCodec TAG_EIGHT = new MediationCodec((byte) 8);
    public static final MediationCodec TAG_NINE = new MediationCodec((byte) 9);
    public static final MediationCodec TAG_TWENTY_EIGHT = new MediationCodec((byte) 28);
    public static final MediationCodec TAG_TWENTY_NINE = new MediationCodec((byte) 29);
    /**
     * Set once at construction. then() treats 15 specially and toString() names 4 and 14; every
     * other value takes the default branch of both.
     */
    public final byte tag;

    /**
     * Wraps the given executor in one ExecutorWrapper and returns it as an immutable one-element
     * list.
     */
    public List wrapExecutor(Executor executor) {
        return Collections.singletonList(new ExecutorWrapper(executor));
    }


    public MediationCodec(byte tag) {
        this.tag = tag;
    }

    /**
     * Returns the shared immutable empty list, so callers must not add to it.
     */
    public List emptyList() {
        return Collections.EMPTY_LIST;
    }

    /**
     * The no-argument form fixes tag at 12, so then() takes the Bundle path and toString() its
     * default.
     */
    public MediationCodec() {
        this.tag = (byte) 12;
        new IntObjectTable(16);
        long[] emptyGroup = ScatterTables.emptyGroup;
        new ItemList();
    }

    public int getWireType(int number) {
        return number == 7 ? 6 : 3;
    }

    /**
     * A sequence cut off at limit leaves a non-zero state, so this returns false for truncated
     * input as well as malformed input; e.g. bytes {0x41, 0xC3} give state -61, not 0.
     */
    public boolean isValidUtf8(int index, int limit, byte[] bytes) {
        return partialIsValidUtf8(0, index, limit, bytes) == 0;
    }

    /**
     * Validates bytes[index, limit) as UTF-8, continuing from state. It returns 0 when the input
     * ends on a character boundary, -1 on a malformed sequence, and otherwise a packed state
     * holding the bytes of a sequence cut off at limit, to pass back in with the next chunk.
     * Example: state 0 over {0x41, 0xC3} skips the ASCII byte and returns the lone lead byte -61;
     * a later call with state -61 over {0xA9} accepts 0xA9 as its continuation and returns 0.
     */
    public int partialIsValidUtf8(int state, int index, int limit, byte[] bytes) {
        // A non-zero state carries the bytes of a sequence left incomplete by the previous chunk
        if (state != 0) {
            // An empty chunk cannot advance the pending sequence, so the state is handed back
            // unchanged.
            if (index >= limit) {
                return state;
            }
            // The low byte of state is always the pending lead byte; higher bytes, when set, hold
            // the second and third bytes already seen.
            byte first = (byte) state;
            int next;
            // Leads below -32 (0xE0) open two-byte sequences; leads below -62 (0xC2) would be
            // overlong encodings and are rejected.
            if (first < -32) {
                if (first < -62) {
                    return -1;
                }
                next = index + 1;
                // Continuation bytes lie in -128..-65 (0x80..0xBF); anything above -65 means the
                // sequence is malformed.
                if (bytes[index] > -65) {
                    return -1;
                }
            } else if (first < -16) {
                // Second byte recovered from the state. A value of 0 means the previous chunk
                // ended right after the lead, so the byte is read from this chunk instead.
                byte second = (byte) (~(state >> 8));
                if (second == 0) {
                    int after = index + 1;
                    second = bytes[index];
                    // If this chunk also ends before the third byte, the lead and second byte are
                    // repacked into a new state for the next call.
                    if (after >= limit) {
                        return Utf8Support.incompleteTwoByteState(first, second);
                    }
                    index = after;
                }
                // Rejects a second byte that is not a continuation, overlong three-byte forms
                // after lead 0xE0, and surrogate code points after lead 0xED.
                if (second > -65 || (first == -32 && second < -96) || (first == -19 && second >= -96)) {
                    return -1;
                }
                next = index + 1;
                if (bytes[index] > -65) {
                    return -1;
                }
            } else {
                // Four-byte case: the second and third bytes may each already be in the state, or
                // may still need reading from this chunk.
                int second = (byte) (~(state >> 8));
                byte third;
                if (second == 0) {
                    int after = index + 1;
                    second = bytes[index];
                    if (after >= limit) {
                        return Utf8Support.incompleteTwoByteState(first, second);
                    }
                    index = after;
                    third = 0;
                } else {
                    third = (byte) (state >> 16);
                }
                if (third == 0) {
                    int after = index + 1;
                    third = bytes[index];
                    if (after >= limit) {
                        return Utf8Support.incompleteThreeByteState(first, second, third);
                    }
                    index = after;
                }
                if (second > -65) {
                    return -1;
                }
                // Adding 112 and mixing in the lead shifted left by 28 leaves the top two bits
                // zero only when lead and second byte form a valid four-byte start. This rejects
                // overlong forms and code points past the Unicode maximum.
                second += 112;
                if (((second + (first << 28)) >> 30) != 0 || third > -65) {
                    return -1;
                }
                next = index + 1;
                if (bytes[index] > -65) {
                    return -1;
                }
            }
            index = next;
        }
        // Fast scan over leading ASCII bytes; reaching limit here means the whole remainder was
        // ASCII.
        while (true) {
            if (index >= limit || bytes[index] < 0) {
                break;
            }
            index++;
        }
        if (index >= limit) {
            return 0;
        }
        // General loop: each lead byte selects a two-, three- or four-byte check, and a sequence
        // truncated at limit returns a state instead of -1.
        while (index < limit) {
            int next = index + 1;
            byte first = bytes[index];
            if (first < 0) {
                if (first < -32) {
                    if (next >= limit) {
                        // A two-byte lead in the last position is returned as the state itself,
                        // which the state branch above reads back as first.
                        return first;
                    }
                    if (first >= -62) {
                        index += 2;
                        if (bytes[next] <= -65) {
                            continue;
                        }
                    }
                    return -1;
                }
                if (first < -16) {
                    // Fewer than two bytes follow a three-byte lead, so Utf8Support packs whatever
                    // is present into a resume state.
                    if (next >= limit - 1) {
                        return Utf8Support.incompleteStateInArray(next, limit, bytes);
                    }
                    int thirdIndex = index + 2;
                    byte second = bytes[next];
                    if (second <= -65 && (first != -32 || second >= -96)) {
                        if (first != -19 || second < -96) {
                            index += 3;
                            if (bytes[thirdIndex] <= -65) {
                                continue;
                            }
                        }
                    }
                } else {
                    // Fewer than three bytes follow a four-byte lead; the partial sequence becomes
                    // the returned state.
                    if (next >= limit - 2) {
                        return Utf8Support.incompleteStateInArray(next, limit, bytes);
                    }
                    int thirdIndex = index + 2;
                    byte second = bytes[next];
                    if (second <= -65 && (((first << 28) + (second + 112)) >> 30) == 0) {
                        int fourthIndex = index + 3;
                        if (bytes[thirdIndex] <= -65) {
                            index += 4;
                            if (bytes[fourthIndex] <= -65) {
                                continue;
                            }
                        }
                    }
                }
                return -1;
            }
            index = next;
        }
        return 0;
    }

    /**
     * When the buffer is backed by an array, that array is validated in place by shifting index
     * and limit by arrayOffset. Other buffers use the get-based scan.
     */
    public int isValidUtf8Buffer(ByteBuffer byteBuffer, int state, int index, int limit) {
        if (byteBuffer.hasArray()) {
            int arrayOffset = byteBuffer.arrayOffset();
            return partialIsValidUtf8(state, index + arrayOffset, arrayOffset + limit, byteBuffer.array());
        }
        if (byteBuffer.isDirect()) {
            return partialIsValidUtf8Direct(byteBuffer, state, index, limit);
        }
        return partialIsValidUtf8Direct(byteBuffer, state, index, limit);
    }

    /**
     * Same contract and state format as partialIsValidUtf8, but reads use absolute ByteBuffer
     * gets, so the buffer's position and limit do not change.
     */
    public static int partialIsValidUtf8Direct(ByteBuffer byteBuffer, int state, int index, int limit) {
        if (state != 0) {
            if (index >= limit) {
                return state;
            }
            byte first = (byte) state;
            if (first < -32) {
                if (first < -62) {
                    return -1;
                }
                int next = index + 1;
                if (byteBuffer.get(index) > -65) {
                    return -1;
                }
                index = next;
            } else if (first < -16) {
                byte second = (byte) (~(state >> 8));
                int next;
                if (second == 0) {
                    next = index + 1;
                    second = byteBuffer.get(index);
                    if (next >= limit) {
                        return Utf8Support.incompleteTwoByteState(first, second);
                    }
                } else {
                    // The second byte came from the state, so the next unread byte in this chunk
                    // is still at index.
                    next = index;
                }
                if (second > -65 || (first == -32 && second < -96) || (first == -19 && second >= -96)) {
                    return -1;
                }
                // index moves past the third byte, which is read from next.
                index = next + 1;
                if (byteBuffer.get(next) > -65) {
                    return -1;
                }
            } else {
                int second = (byte) (~(state >> 8));
                int next;
                byte third;
                if (second == 0) {
                    next = index + 1;
                    second = byteBuffer.get(index);
                    if (next >= limit) {
                        return Utf8Support.incompleteTwoByteState(first, second);
                    }
                    third = 0;
                } else {
                    third = (byte) (state >> 16);
                    next = index;
                }
                if (third == 0) {
                    int after = next + 1;
                    third = byteBuffer.get(next);
                    if (after >= limit) {
                        return Utf8Support.incompleteThreeByteState(first, second, third);
                    }
                    next = after;
                }
                if (second > -65) {
                    return -1;
                }
                second += 112;
                if (((second + (first << 28)) >> 30) != 0 || third > -65) {
                    return -1;
                }
                index = next + 1;
                if (byteBuffer.get(next) > -65) {
                    return -1;
                }
            }
        }
        MediationCodec byteBufferUtf8Processor = Utf8Support.processor;
        // Eight-byte reads continue only while at least eight bytes remain before limit; the byte
        // loop below finishes the tail.
        int wordLimit = limit - 7;
        int position = index;
        // Skip ASCII eight bytes at a time
        while (true) {
            if (position >= wordLimit) {
                break;
            }
            // The mask selects the high bit of each of the eight bytes, so any non-ASCII byte
            // makes the result non-zero and ends the fast skip.
            if ((byteBuffer.getLong(position) & -9187201950435737472L) != 0) {
                break;
            }
            position += 8;
        }
        int current = position - index + index;
        while (current < limit) {
            int next = current + 1;
            byte first = byteBuffer.get(current);
            if (first < 0) {
                if (first < -32) {
                    if (next >= limit) {
                        return first;
                    }
                    if (first >= -62 && byteBuffer.get(next) <= -65) {
                        current += 2;
                        continue;
                    }
                    return -1;
                }
                if (first < -16) {
                    if (next >= limit - 1) {
                        // Passes the lead, the index after it and the count of remaining bytes, so
                        // Utf8Support can pack the partial sequence into a resume state.
                        return Utf8Support.incompleteStateInBuffer(byteBuffer, first, next, limit - next);
                    }
                    byte second = byteBuffer.get(next);
                    if (second <= -65 && (first != -32 || second >= -96) && (first != -19 || second < -96)
                            && byteBuffer.get(current + 2) <= -65) {
                        current += 3;
                        continue;
                    }
                    return -1;
                }
                if (next >= limit - 2) {
                    return Utf8Support.incompleteStateInBuffer(byteBuffer, first, next, limit - next);
                }
                int thirdIndex = current + 2;
                int second = byteBuffer.get(next);
                if (second > -65) {
                    return -1;
                }
                second += 112;
                if (((second + (first << 28)) >> 30) != 0) {
                    return -1;
                }
                int fourthIndex = current + 3;
                if (byteBuffer.get(thirdIndex) > -65) {
                    return -1;
                }
                current += 4;
                if (byteBuffer.get(fourthIndex) > -65) {
                    return -1;
                }
            } else {
                current = next;
            }
        }
        return 0;
    }

    /**
     * Decodes size bytes starting at absolute index into a String without moving the buffer
     * position. The OR is negative if index, size or the room left after index+size is negative;
     * e.g. limit 10, index 8, size 5 gives 10-8-5 = -3 and reaches Assertions.outOfBounds.
     */
    public static String decodeUtf8(ByteBuffer byteBuffer, int index, int size) throws InvalidProtocolBufferException {
        if ((index | size | ((byteBuffer.limit() - index) - size)) < 0) {
            Assertions.outOfBounds("buffer limit=%d, index=%d, limit=%d", new Object[]{Integer.valueOf(byteBuffer.limit()), Integer.valueOf(index), Integer.valueOf(size)});
            return null;
        }
        int end = index + size;
        // size chars are always enough: each byte yields at most one char, and a four-byte
        // sequence yields two chars.
        char[] chars = new char[size];
        int count = 0;
        // The ASCII prefix is copied directly before the general loop.
        while (index < end) {
            byte ascii = byteBuffer.get(index);
            if (ascii < 0) {
                break;
            }
            index++;
            chars[count] = (char) ascii;
            count++;
        }
        while (index < end) {
            int next = index + 1;
            byte first = byteBuffer.get(index);
            // An ASCII byte inside the mixed section starts an inner run that copies every
            // following ASCII byte before returning to the outer loop.
            if (first >= 0) {
                int out = count + 1;
                chars[count] = (char) first;
                while (next < end) {
                    byte ascii = byteBuffer.get(next);
                    if (ascii < 0) {
                        break;
                    }
                    next++;
                    chars[out] = (char) ascii;
                    out++;
                }
                count = out;
                index = next;
            } else if (first < -32) {
                // A sequence truncated at the end of the range throws invalidUtf8 rather than
                // returning a state, since decoding needs complete input.
                if (next >= end) {
                    throw InvalidProtocolBufferException.invalidUtf8();
                }
                index += 2;
                Utf8Bytes.decodeTwoBytes(first, byteBuffer.get(next), chars, count);
                count++;
            } else if (first < -16) {
                if (next >= end - 1) {
                    throw InvalidProtocolBufferException.invalidUtf8();
                }
                int thirdIndex = index + 2;
                byte second = byteBuffer.get(next);
                index += 3;
                Utf8Bytes.decodeThreeBytes(first, second, byteBuffer.get(thirdIndex), chars, count);
                count++;
            } else {
                if (next >= end - 2) {
                    throw InvalidProtocolBufferException.invalidUtf8();
                }
                byte second = byteBuffer.get(next);
                int fourthIndex = index + 3;
                byte third = byteBuffer.get(index + 2);
                index += 4;
                Utf8Bytes.decodeFourBytes(first, second, third, byteBuffer.get(fourthIndex), chars, count);
                // A four-byte sequence encodes a supplementary code point, which takes a surrogate
                // pair and therefore two chars.
                count += 2;
            }
        }
        // Only the first count chars are used; the array is longer than that whenever multi-byte
        // sequences were present.
        return new String(chars, 0, count);
    }

    /**
     * Writes str as UTF-8 from the buffer's position using absolute puts, and moves position past
     * the written bytes only after the whole string succeeds. Example: "é" (233) takes the
     * two-byte branch and writes 195 (233>>>6 | 192) then 169 (233 & 63 | 128), leaving position
     * two bytes further on.
     */
    public static void encodeUtf8(String str, ByteBuffer byteBuffer) {
        int length = str.length();
        int position = byteBuffer.position();
        int i = 0;
        try {
            while (i < length) {
                char charAt = str.charAt(i);
                // ASCII prefix: one byte per char, written at position + i.
                if (charAt >= 128) {
                    break;
                }
                byteBuffer.put(position + i, (byte) charAt);
                i++;
            }
            // An all-ASCII string finishes here, with position advanced by exactly length bytes.
            if (i == length) {
                byteBuffer.position(position + i);
                return;
            }
            position += i;
            while (i < length) {
                char charAt2 = str.charAt(i);
                if (charAt2 < 128) {
                    byteBuffer.put(position, (byte) charAt2);
                } else if (charAt2 < 2048) {
                    byteBuffer.put(position++, (byte) ((charAt2 >>> 6) | 192));
                    byteBuffer.put(position, (byte) ((charAt2 & 63) | 128));
                } else if (charAt2 < 55296 || 57343 < charAt2) {
                    byteBuffer.put(position++, (byte) ((charAt2 >>> 12) | 224));
                    byteBuffer.put(position++, (byte) (((charAt2 >>> 6) & 63) | 128));
                    byteBuffer.put(position, (byte) ((charAt2 & 63) | 128));
                } else {
                    // A surrogate must be followed by its partner. A lone surrogate at the end, or
                    // a pair that Character.isSurrogatePair rejects, throws
                    // UnpairedSurrogateException.
                    if (i + 1 == length) {
                        throw new UnpairedSurrogateException(i, length);
                    }
                    char low = str.charAt(++i);
                    if (!Character.isSurrogatePair(charAt2, low)) {
                        throw new UnpairedSurrogateException(i, length);
                    }
                    // The pair combines into one code point, written as four bytes; i was already
                    // advanced past the low surrogate.
                    int codePoint = Character.toCodePoint(charAt2, low);
                    byteBuffer.put(position++, (byte) ((codePoint >>> 18) | 240));
                    byteBuffer.put(position++, (byte) (((codePoint >>> 12) & 63) | 128));
                    byteBuffer.put(position++, (byte) (((codePoint >>> 6) & 63) | 128));
                    byteBuffer.put(position, (byte) ((codePoint & 63) | 128));
                }
                // Each branch leaves position on its last written byte, so one increment here
                // moves to the next free slot.
                i++;
                position++;
            }
            byteBuffer.position(position);
        } catch (IndexOutOfBoundsException e) {
            int start = byteBuffer.position();
            int badWriteIndex = Math.max(i, position - byteBuffer.position() + 1) + start;
            Assertions.writeFailed(str.charAt(i), badWriteIndex);
        }
    }

    /**
     * Looks up ApprovalStatus by its numeric code given as text. Text for which
     * StringUtils2.toIntOrNull gives null, or an integer no status carries, yields
     * ApprovalStatus.UNKNOWN. serialize below writes the same code back, so the two round-trip.
     */
    @Override
    public Object fromName(String str) {
        ApprovalStatus next;
        Integer parsed = StringUtils2.toIntOrNull(str);
        ApprovalStatus.CONVERTER.getClass();
        ApprovalStatus[] approvalStatusValues = ApprovalStatus.values();
        int length = approvalStatusValues.length;
        int i = 0;
        // Linear search: the first status whose code equals the parsed value wins, and a null
        // parse matches nothing.
        while (true) {
            if (i >= length) {
                next = null;
                break;
            }
            next = approvalStatusValues[i];
            int code = next.code;
            if (parsed != null && code == parsed.intValue()) {
                break;
            }
            i++;
        }
        if (next == null) {
            return ApprovalStatus.UNKNOWN;
        }
        return next;
    }

    /**
     * Passes the object through as a ResponseBody; a value of another type fails here with
     * ClassCastException.
     */
    @Override
    public Object convert(Object obj) {
        return (ResponseBody) obj;
    }

    /**
     * Copies ad-source details into the result's extras only when the result's network id equals
     * MediationNetworks.max.id; for any other network nothing is added. Each extra is written only
     * when its value is non-null, so an absent value leaves no key.
     */
    @Override
    public void addAdSourceInfo(MaxAd ad, AdResult2 result2) {
        // Throws NullPointerException right away when result2 is null.
        result2.getClass();
        if (Intrinsics.areEqual(result2.getNetwork().getId(), MediationNetworks.max.id)) {
            String s = SuspendHelper.adSourceOf(ad);
            if (s != null) {
                result2.getExtras().putString("ad_source", s);
            }
            String creativeId = ad.getCreativeId();
            if (creativeId != null) {
                result2.getExtras().putString("creativeId", creativeId);
            }
        }
    }

    /**
     * Array form of decodeUtf8, with the same bounds check, ASCII runs and error rules, reading
     * bytes[index, index + size).
     */
    @Override
    public String decodeUtf8Bytes(int index, int size, byte[] bytes) throws InvalidProtocolBufferException {
        if ((index | size | ((bytes.length - index) - size)) < 0) {
            Assertions.outOfBounds("buffer length=%d, index=%d, size=%d", new Object[]{Integer.valueOf(bytes.length), Integer.valueOf(index), Integer.valueOf(size)});
            return null;
        }
        int end = index + size;
        char[] chars = new char[size];
        int count = 0;
        while (index < end && bytes[index] >= 0) {
            chars[count] = (char) bytes[index];
            index++;
            count++;
        }
        while (index < end) {
            int next = index + 1;
            byte first = bytes[index];
            if (first >= 0) {
                int out = count + 1;
                chars[count] = (char) first;
                while (next < end) {
                    byte ascii = bytes[next];
                    if (ascii < 0) {
                        break;
                    }
                    next++;
                    chars[out] = (char) ascii;
                    out++;
                }
                count = out;
                index = next;
            } else if (first < -32) {
                if (next >= end) {
                    throw InvalidProtocolBufferException.invalidUtf8();
                }
                index += 2;
                Utf8Bytes.decodeTwoBytes(first, bytes[next], chars, count);
                count++;
            } else if (first < -16) {
                if (next >= end - 1) {
                    throw InvalidProtocolBufferException.invalidUtf8();
                }
                int thirdIndex = index + 2;
                byte second = bytes[next];
                index += 3;
                Utf8Bytes.decodeThreeBytes(first, second, bytes[thirdIndex], chars, count);
                count++;
            } else {
                if (next >= end - 2) {
                    throw InvalidProtocolBufferException.invalidUtf8();
                }
                byte second = bytes[next];
                int fourthIndex = index + 3;
                byte third = bytes[index + 2];
                index += 4;
                Utf8Bytes.decodeFourBytes(first, second, third, bytes[fourthIndex], chars, count);
                count += 2;
            }
        }
        return new String(chars, 0, count);
    }

    /**
     * This type does not support the output-sink methods; endTracks, setData and track each throw
     * UnsupportedOperationException.
     */
    @Override
    public void endTracks() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setData(SeekIndex seekIndex) {
        throw new UnsupportedOperationException();
    }

    @Override
    public TrackOutputSink track(int value, int max) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object getDefaultValue() {
        return EMPTY_CONFIG;
    }

    /**
     * Always false, so even a value compared with itself counts as changed; tag 4 prints as
     * NeverEqualPolicy.
     */
    @Override
    public boolean areEqualValues(Object a, Object b) {
        return false;
    }

    /**
     * Reads the whole stream, decodes the bytes to a String and parses it with the SessionConfigs
     * serializer through TypeAdapterBase.DEFAULT. Any exception, including a read failure, is
     * rethrown as CorruptionError with the cause attached.
     */
    @Override
    public Object readFrom(InputStream inputStream, Continuation continuation) throws CorruptionError {
        try {
            TypeAdapterBase json = TypeAdapterBase.DEFAULT;
            String s = StringUtils2.decodeToString(ContextUtils.readBytes(inputStream));
            json.getClass();
            return (SessionConfigs) json.decodeFromString((ValueDeserializer) SessionConfigs.Companion.serializer(), s);
        } catch (Exception e) {
            throw new CorruptionError("Cannot parse session configs", e);
        }
    }

    /**
     * Inverse of fromName: writes the status code as decimal text. A value that is not an
     * ApprovalStatus throws ClassCastException, and null throws at getClass.
     */
    @Override
    public String serialize(Object t) {
        ApprovalStatus status = (ApprovalStatus) t;
        status.getClass();
        return String.valueOf(status.code);
    }

    /**
     * Tag 15 ignores its Void input and completes with Boolean.TRUE. Every other tag treats the
     * input as a Bundle: a bundle holding the google.messenger key completes with null, and any
     * other bundle, including null, becomes the result.
     */
    @Override
    public Task then(Object obj) {
        switch (this.tag) {
            case 15:
                Void ignored = (Void) obj;
                return Tasks.forResult(Boolean.TRUE);
            default:
                Bundle bundle = (Bundle) obj;
                int i = Rpc.h;
                if (bundle != null && bundle.containsKey("google.messenger")) {
                    return Tasks.forResult(null);
                }
                return Tasks.forResult(bundle);
        }
    }

    @Override
    public String toString() {
        switch (this.tag) {
            case 4:
                return "NeverEqualPolicy";
            case 14:
                return "Empty";
            default:
                return super.toString();
        }
    }

    /**
     * Encodes the configs to a String, turns it into bytes with CharsetConstants.DEFAULT and
     * writes them straight to the FileOutputStream inside a StreamWrapper. The stream must be a
     * StreamWrapper whose target is a FileOutputStream, otherwise the casts throw
     * ClassCastException.
     */
    @Override
    public Object writeTo(Object obj, OutputStream outputStream, Continuation continuation) throws IOException {
        SessionConfigs sessionConfigs = (SessionConfigs) obj;
        byte[] bytes = TypeAdapterBase.DEFAULT.encodeToString((ValueSerializer) SessionConfigs.Companion.serializer(), sessionConfigs).getBytes(CharsetConstants.DEFAULT);
        bytes.getClass();
        ((FileOutputStream) ((StreamWrapper) outputStream).target).write(bytes);
        return Unit.INSTANCE;
    }

    /**
     * Resolves a binder to the IClearcut interface. A null binder gives null, an in-process object
     * already implementing zzbfc is returned as is, and any other binder is wrapped in a zzbfa
     * proxy under the same descriptor.
     */
    @Override
    public Object zza(Object obj) {
        IBinder iBinder = (IBinder) obj;
        int i = zzbfb.b;
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.clearcut.IClearcut");
        if (localInterface instanceof zzbfc) {
            return (zzbfc) localInterface;
        }
        return new zzbfa(iBinder, "com.google.android.gms.ads.clearcut.IClearcut");
    }

    /**
     * Builds one section config for the network entry named str. It scans AdSurgeConfigDto entries
     * and uses the first whose name matches str under LogUtils.equalsInLocale with Locale.ROOT.
     * With no config, no networks or no match, the app id becomes empty and the rest comes from
     * the bid factories alone.
     */
    public static AdSurgeSectionConfig createSection(AdsConfigDto adsConfigDto, AdRequestParams2 adRequestParams, String str) {
        List networks;
        str.getClass();
        // One factory per ad format, all keyed by str; each is asked twice below, once for PRE_BID
        // and once for POST_BID.
        final BannerBidConfigFactory bannerFactory = new BannerBidConfigFactory(AdContext2.BANNER, str);
        final InterstitialBidConfigFactory interstitialFactory = new InterstitialBidConfigFactory(AdContext2.INTERSTITIAL, str);
        final RewardedBidConfigFactory rewardedFactory = new RewardedBidConfigFactory(AdContext2.REWARDED, str);
        Object adSurgeConfig = null;
        // A null config or null network list is treated like an empty list.
        if (adsConfigDto != null && (networks = adsConfigDto.getNetworks()) != null) {
            ArrayList arrayList = new ArrayList();
            for (Object obj : networks) {
                if (obj instanceof AdSurgeConfigDto) {
                    arrayList.add(obj);
                }
            }
            adSurgeConfig = arrayList;
        }
        if (adSurgeConfig == null) {
            adSurgeConfig = EmptyList.INSTANCE;
        }
        Iterator it = ((Iterable) adSurgeConfig).iterator();
        Object next;
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (LogUtils.equalsInLocale(LogUtils.nameOf((ConfigEntry) next), Locale.ROOT, str)) {
                break;
            }
        }
        AdSurgeConfigDto adSurgeConfigDto = (AdSurgeConfigDto) (ConfigEntry) next;
        String at_id = adSurgeConfigDto != null ? adSurgeConfigDto.getAppId() : null;
        if (at_id == null) {
            at_id = "";
        }
        // flagOrDefault receives true together with the entry's first-party value, which is null
        // when no entry matched.
        boolean firstParty = FlowBuilderKt.flagOrDefault(true, adSurgeConfigDto != null ? adSurgeConfigDto.getFirstPartyData() : null);
        Enablable blocking = adRequestParams.getBanner();
        AdCallbacks sideEffect = AdCallbacks.PRE_BID;
        BidConfig bidConfigSideEffect = bannerFactory.buildBidConfig(adsConfigDto, blocking, sideEffect);
        BidConfig bidConfigSideEffect2 = interstitialFactory.buildBidConfig(adsConfigDto, adRequestParams.getInterstitial(), sideEffect);
        BidConfig bidConfigSideEffect3 = rewardedFactory.buildBidConfig(adsConfigDto, adRequestParams.getRewarded(), sideEffect);
        Enablable blocking2 = adRequestParams.getBanner();
        AdCallbacks sideEffect2 = AdCallbacks.POST_BID;
        BidConfig bidConfigSideEffect4 = bannerFactory.buildBidConfig(adsConfigDto, blocking2, sideEffect2);
        BidConfig bidConfigSideEffect5 = interstitialFactory.buildBidConfig(adsConfigDto, adRequestParams.getInterstitial(), sideEffect2);
        BidConfig bidConfigSideEffect6 = rewardedFactory.buildBidConfig(adsConfigDto, adRequestParams.getRewarded(), sideEffect2);
        // The section counts as enabled when any of its six bid configs is enabled; unlike
        // createSectionWithInfo, an empty app id does not disable it.
        boolean anyEnabled = bidConfigSideEffect4.enabled || bidConfigSideEffect5.enabled || bidConfigSideEffect6.enabled || bidConfigSideEffect.enabled || bidConfigSideEffect2.enabled || bidConfigSideEffect3.enabled;
        return new AdSurgeSectionConfig(str, firstParty, anyEnabled, at_id, bidConfigSideEffect, bidConfigSideEffect2, bidConfigSideEffect3, bidConfigSideEffect4, bidConfigSideEffect5, bidConfigSideEffect6);
    }

    /**
     * Counterpart of createSection for PangleConfig2 entries, building PangleBidConfigImpl values
     * for the same three formats and two phases.
     */
    public static PangleConfig createSectionWithInfo(AdsConfigDto adsConfigDto, AdRequestParams2 adRequestParams, String str) {
        List networks;
        str.getClass();
        final PangleBannerBidConfigFactory bannerFactory = new PangleBannerBidConfigFactory(AdContext2.BANNER, str);
        final PangleInterstitialBidConfigFactory interstitialFactory = new PangleInterstitialBidConfigFactory(AdContext2.INTERSTITIAL, str);
        final PangleRewardedBidConfigFactory rewardedFactory = new PangleRewardedBidConfigFactory(AdContext2.REWARDED, str);
        String pangle = AdNetworkNames.pangle;
        Object pangleConfig = null;
        if (adsConfigDto != null && (networks = adsConfigDto.getNetworks()) != null) {
            ArrayList arrayList = new ArrayList();
            for (Object obj : networks) {
                if (obj instanceof PangleConfig2) {
                    arrayList.add(obj);
                }
            }
            pangleConfig = arrayList;
        }
        if (pangleConfig == null) {
            pangleConfig = EmptyList.INSTANCE;
        }
        Iterator it = ((Iterable) pangleConfig).iterator();
        Object next;
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (LogUtils.equalsInLocale(LogUtils.nameOf((ConfigEntry) next), Locale.ROOT, pangle)) {
                break;
            }
        }
        PangleConfig2 pangleConfig2 = (PangleConfig2) (ConfigEntry) next;
        String id = pangleConfig2 != null ? pangleConfig2.getId() : null;
        if (id == null) {
            id = "";
        }
        Enablable blocking = adRequestParams.getBanner();
        AdCallbacks sideEffect = AdCallbacks.PRE_BID;
        PangleBidConfigImpl bidConfigSideEffect = bannerFactory.buildPangleBidConfig(adsConfigDto, blocking, sideEffect);
        PangleBidConfigImpl bidConfigSideEffect2 = interstitialFactory.buildPangleBidConfig(adsConfigDto, adRequestParams.getInterstitial(), sideEffect);
        PangleBidConfigImpl bidConfigSideEffect3 = rewardedFactory.buildPangleBidConfig(adsConfigDto, adRequestParams.getRewarded(), sideEffect);
        Enablable blocking2 = adRequestParams.getBanner();
        AdCallbacks sideEffect2 = AdCallbacks.POST_BID;
        PangleBidConfigImpl bidConfigSideEffect4 = bannerFactory.buildPangleBidConfig(adsConfigDto, blocking2, sideEffect2);
        PangleBidConfigImpl bidConfigSideEffect5 = interstitialFactory.buildPangleBidConfig(adsConfigDto, adRequestParams.getInterstitial(), sideEffect2);
        PangleBidConfigImpl bidConfigSideEffect6 = rewardedFactory.buildPangleBidConfig(adsConfigDto, adRequestParams.getRewarded(), sideEffect2);
        // Enabling needs a non-empty id and at least one active bid config; e.g. an absent entry
        // gives id "" and so a disabled section, whatever the factories return.
        boolean enabled = id.length() > 0 && (bidConfigSideEffect4.active || bidConfigSideEffect5.active || bidConfigSideEffect6.active || bidConfigSideEffect.active || bidConfigSideEffect2.active || bidConfigSideEffect3.active);
        boolean firstParty = FlowBuilderKt.flagOrDefault(true, pangleConfig2 != null ? pangleConfig2.getFirstPartyData() : null);
        // A missing tt app id or app secret becomes an empty string, so PangleConfig never
        // receives null for either.
        String ttAppId = pangleConfig2 != null ? pangleConfig2.getTtAppId() : null;
        if (ttAppId == null) {
            ttAppId = "";
        }
        String appSecret = pangleConfig2 != null ? pangleConfig2.getAppSecret() : null;
        if (appSecret == null) {
            appSecret = "";
        }
        return new PangleConfig(str, enabled, id, firstParty, ttAppId, appSecret, bidConfigSideEffect, bidConfigSideEffect2, bidConfigSideEffect3, bidConfigSideEffect4, bidConfigSideEffect5, bidConfigSideEffect6);
    }

    /**
     * Builds the main section for AdNetworkNames.adsurge, then one extra section for each other
     * distinct lowercased name among the AdSurgeConfigDto entries. The main section is built
     * whether or not such an entry exists.
     */
    public static NetworkConfigs createAdSections(AdsConfigDto adsConfigDto, AdRequestParams2 adRequestParams2) {
        List networks;
        String adsurge = AdNetworkNames.adsurge;
        AdSurgeSectionConfig mainSection = createSection(adsConfigDto, adRequestParams2, adsurge);
        Object filtered = null;
        if (adsConfigDto != null && (networks = adsConfigDto.getNetworks()) != null) {
            ArrayList arrayList = new ArrayList();
            for (Object obj : networks) {
                if (obj instanceof AdSurgeConfigDto) {
                    arrayList.add(obj);
                }
            }
            filtered = arrayList;
        }
        Object otherSections = EmptyList.INSTANCE;
        Iterable entries = (Iterable) (filtered == null ? otherSections : filtered);
        ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(entries, 10));
        for (ConfigEntry entry : (Iterable<ConfigEntry>) entries) {
            // Names are lowercased with Locale.ROOT, so entries differing only in case count as
            // duplicates; e.g. "X" and "x" both become x.
            String lowerCase = LogUtils.nameOf(entry).toLowerCase(Locale.ROOT);
            lowerCase.getClass();
            arrayList2.add(new SectionName(lowerCase));
        }
        // Duplicate names collapse to one entry. When any were dropped, a warning is logged if the
        // config logger is loggable.
        List distinctSections = Strings.toList(Strings.toLinkedSet(arrayList2));
        if (distinctSections.size() != arrayList2.size()) {
            Logger2 swordLogger = Logging.configLogger;
            Level warning = Level.WARNING;
            warning.getClass();
            boolean isLoggable = swordLogger.loggable;
            java.util.logging.Logger logger = swordLogger.logger;
            if (isLoggable) {
                logger.log(warning, "networks: duplicate sections " + Strings.minus(arrayList2, (Iterable) Strings.toSet((Iterable) distinctSections)) + ", first one is used");
            }
        }
        // Extra sections are built only if the list is empty or contains the adsurge name, which
        // is then removed because it is the main section. Example: names [adsurge name, x, x] give
        // distinct [adsurge name, x] and one extra section x; names [x] alone log a warning and
        // yield no extra sections.
        if (((Collection) distinctSections).isEmpty() || distinctSections.contains(new SectionName(adsurge))) {
            otherSections = Strings.minusElement((Iterable) distinctSections, new SectionName(adsurge));
        } else {
            Logger2 swordLogger2 = Logging.configLogger;
            Level warning2 = Level.WARNING;
            warning2.getClass();
            boolean isLoggable2 = swordLogger2.loggable;
            java.util.logging.Logger logger2 = swordLogger2.logger;
            if (isLoggable2) {
                logger2.log(warning2, "networks: " + distinctSections + " without " + adsurge + " section, skipped");
            }
        }
        Iterable sectionNames = (Iterable) otherSections;
        ArrayList arrayList3 = new ArrayList(CollectionUtils.sizeOrDefault(sectionNames, 10));
        for (SectionName sectionName : (Iterable<SectionName>) sectionNames) {
            // Each extra section goes through createSection with its lowercased name, so it gets
            // its own factories and lookup.
            arrayList3.add(createSection(adsConfigDto, adRequestParams2, sectionName.value));
        }
        return new NetworkConfigs(mainSection, arrayList3);
    }

    /**
     * Same flow as createAdSections over PangleConfig2 entries, with AdNetworkNames.pangle as the
     * main section and createSectionWithInfo building each section.
     */
    public static NetworkConfigs createMediationSections(AdsConfigDto adsConfigDto, AdRequestParams2 adRequestParams2) {
        List networks;
        String pangle = AdNetworkNames.pangle;
        PangleConfig mainSection = createSectionWithInfo(adsConfigDto, adRequestParams2, pangle);
        Object filtered = null;
        if (adsConfigDto != null && (networks = adsConfigDto.getNetworks()) != null) {
            ArrayList arrayList = new ArrayList();
            for (Object obj : networks) {
                if (obj instanceof PangleConfig2) {
                    arrayList.add(obj);
                }
            }
            filtered = arrayList;
        }
        Object otherSections = EmptyList.INSTANCE;
        Iterable entries = (Iterable) (filtered == null ? otherSections : filtered);
        ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(entries, 10));
        for (ConfigEntry entry : (Iterable<ConfigEntry>) entries) {
            String lowerCase = LogUtils.nameOf(entry).toLowerCase(Locale.ROOT);
            lowerCase.getClass();
            arrayList2.add(new SectionName(lowerCase));
        }
        List distinctSections = Strings.toList(Strings.toLinkedSet(arrayList2));
        if (distinctSections.size() != arrayList2.size()) {
            Logger2 swordLogger = Logging.configLogger;
            Level warning = Level.WARNING;
            warning.getClass();
            boolean isLoggable = swordLogger.loggable;
            java.util.logging.Logger logger = swordLogger.logger;
            if (isLoggable) {
                logger.log(warning, "networks: duplicate sections " + Strings.minus(arrayList2, (Iterable) Strings.toSet((Iterable) distinctSections)) + ", first one is used");
            }
        }
        // As above: extra sections are built only when the list is empty or includes the main
        // name, which is removed from it; otherwise a warning is logged and there are no extras.
        if (((Collection) distinctSections).isEmpty() || distinctSections.contains(new SectionName(pangle))) {
            otherSections = Strings.minusElement((Iterable) distinctSections, new SectionName(pangle));
        } else {
            Logger2 swordLogger2 = Logging.configLogger;
            Level warning2 = Level.WARNING;
            warning2.getClass();
            boolean isLoggable2 = swordLogger2.loggable;
            java.util.logging.Logger logger2 = swordLogger2.logger;
            if (isLoggable2) {
                logger2.log(warning2, "networks: " + distinctSections + " without " + pangle + " section, skipped");
            }
        }
        Iterable sectionNames = (Iterable) otherSections;
        ArrayList arrayList3 = new ArrayList(CollectionUtils.sizeOrDefault(sectionNames, 10));
        for (SectionName sectionName : (Iterable<SectionName>) sectionNames) {
            arrayList3.add(createSectionWithInfo(adsConfigDto, adRequestParams2, sectionName.value));
        }
        return new NetworkConfigs(mainSection, arrayList3);
    }
}
