/*
 * Builds and caches, per message class, a schema that holds each field's number, type and memory
 * offset, parsed from a compact string description. schemaFor checks the concurrent cache first.
 * On a miss it fetches the class's RawMessageInfo through the factory's delegate, then either
 * builds a small schema from the default instance alone when flag bit 2 is set, or parses
 * info.text. The text is a header of counts followed by one entry per field. Parsing fills
 * parallel tables and turns field names from info.objects into Unsafe offsets, writing resolved
 * Fields back into that array.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzfi;
import com.google.android.gms.internal.play_billing.zzfo;
import com.google.android.gms.internal.play_billing.zzgl;

import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

import sun.misc.Unsafe;

public final class SchemaRegistry {
    /**
     * Shared by all callers of INSTANCE; ConcurrentHashMap lets lookups and inserts run
     * concurrently without external locking.
     */
    public final ConcurrentHashMap<Class<?>, Schema> schemaCache = new ConcurrentHashMap<>();
    /**
     * Its delegate is cast to AnchorHandler in schemaFor to obtain a class's RawMessageInfo.
     */
    public final AppServiceHolder factory = new AppServiceHolder((byte) 2);
    /**
     * Process-wide instance, so every caller shares the same schema cache.
     */
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    public final Schema schemaFor(Class<?> cls) {
        Charset charset = zzfo.a;
        // A null cls skips everything and reaches the failure at the end.
        if (cls != null) {
            ConcurrentHashMap<Class<?>, Schema> cache = this.schemaCache;
            Schema schema = cache.get(cls);
            // On a cache miss the schema is built outside any lock, so two threads may build one
            // at the same time; putIfAbsent below decides which one is kept.
            if (schema == null) {
                UnknownFieldSchema unknownFieldSchema = com.google.android.gms.internal.play_billing.e.a;
                zzfi.class.isAssignableFrom(cls);
                RawMessageInfo info = ((AnchorHandler) this.factory.delegate).messageInfoFor(cls);
                // Bit 2 of info.flags chooses the branch: when clear the field table is parsed,
                // and when set the smaller schema kind is built from the default instance alone.
                int messageSetBit = info.flags & 2;
                int oneofCount = 0;
                Schema newSchema;
                if ((messageSetBit == 2 ? 1 : 0) == 0) {
                    int defaultValue = DefaultProvider.DEFAULT_VALUE;
                    int tagValue = Tags.VALUE;
                    UnknownFieldSchema unknownSchema = com.google.android.gms.internal.play_billing.e.a;
                    // Syntax 2 (getSyntax() - 1 == 1) gets no extension schema; every other syntax
                    // value gets DefaultOptions.OPTIONS.
                    ExtensionSchema extensionSchema = info.getSyntax() - 1 != 1 ? DefaultOptions.OPTIONS : null;
                    int offsetValue = Offsets.VALUE;
                    int[] emptyInts = com.google.android.gms.internal.play_billing.c.l;
                    if (!(info instanceof RawMessageInfo)) {
                        ErrorHelper.fail();
                        return null;
                    }
                    String text = info.text;
                    // Numbers in text use a variable-width form. A char below 0xD800 is the last
                    // char of a number, while each char at or above 0xD800 adds its low 13 bits,
                    // and the next char's bits sit 13 positions higher. For example, chars 0xE001,
                    // 0x0002 decode as 1 | 2 << 13 = 16385.
                    int length = text.length();
                    // Skip the leading flags value, which may span several chars.
                    int start;
                    // A first char at or above 0xD800 means the leading value runs on; the loop
                    // stops after the first char below 0xD800, leaving start just past it.
                    if (text.charAt(0) >= '\ud800') {
                        int index = 1;
                        while (true) {
                            start = index + 1;
                            if (text.charAt(index) < '\ud800') {
                                break;
                            }
                            index = start;
                        }
                    } else {
                        start = 1;
                    }
                    int pos = start + 1;
                    // The field count is the first header number. Zero means no further counts
                    // follow and all of them are set to zero.
                    int fieldCount = text.charAt(start);
                    if (fieldCount >= 55296) {
                        int value = fieldCount & 0x1fff;
                        int shift = 13;
                        int next;
                        char ch;
                        while (true) {
                            next = pos + 1;
                            ch = text.charAt(pos);
                            if (ch < '\ud800') {
                                break;
                            }
                            value |= (ch & 0x1fff) << shift;
                            shift += 13;
                            pos = next;
                        }
                        // The final char is shifted past the bits gathered so far and ORed in, and
                        // pos ends just after it.
                        fieldCount = value | ch << shift;
                        pos = next;
                    }
                    int entryCount;
                    int checkInitializedCount;
                    int[] intArray;
                    int mapFieldCount;
                    int objectIndex;
                    int minFieldNumber;
                    int maxFieldNumber;
                    if (fieldCount == 0) {
                        // With no fields, no index table is needed, so the shared empty array is
                        // reused.
                        intArray = com.google.android.gms.internal.play_billing.c.l;
                        objectIndex = 0;
                        minFieldNumber = 0;
                        maxFieldNumber = 0;
                        entryCount = 0;
                        checkInitializedCount = 0;
                        mapFieldCount = 0;
                    } else {
                        // The remaining header numbers follow in a fixed order: oneof count,
                        // has-bit count, min and max field number, entry count, map count,
                        // repeated count, and the count kept in checkInitializedCount. Each is
                        // decoded the same way and must be read in this order.
                        int oneofEnd = pos + 1;
                        oneofCount = text.charAt(pos);
                        if (oneofCount >= 55296) {
                            int value = oneofCount & 0x1fff;
                            int shift = 13;
                            int next;
                            char ch;
                            while (true) {
                                next = oneofEnd + 1;
                                ch = text.charAt(oneofEnd);
                                if (ch < '\ud800') {
                                    break;
                                }
                                value |= (ch & 0x1fff) << shift;
                                shift += 13;
                                oneofEnd = next;
                            }
                            oneofCount = value | ch << shift;
                            oneofEnd = next;
                        }
                        int hasBitsEnd = oneofEnd + 1;
                        int hasBitsCount = text.charAt(oneofEnd);
                        if (hasBitsCount >= 55296) {
                            int value = hasBitsCount & 0x1fff;
                            int shift = 13;
                            int next;
                            char ch;
                            while (true) {
                                next = hasBitsEnd + 1;
                                ch = text.charAt(hasBitsEnd);
                                if (ch < '\ud800') {
                                    break;
                                }
                                value |= (ch & 0x1fff) << shift;
                                shift += 13;
                                hasBitsEnd = next;
                            }
                            hasBitsCount = value | ch << shift;
                            hasBitsEnd = next;
                        }
                        int minFieldEnd = hasBitsEnd + 1;
                        minFieldNumber = text.charAt(hasBitsEnd);
                        if (minFieldNumber >= 55296) {
                            int value = minFieldNumber & 0x1fff;
                            int shift = 13;
                            int next;
                            char ch;
                            while (true) {
                                next = minFieldEnd + 1;
                                ch = text.charAt(minFieldEnd);
                                if (ch < '\ud800') {
                                    break;
                                }
                                value |= (ch & 0x1fff) << shift;
                                shift += 13;
                                minFieldEnd = next;
                            }
                            minFieldNumber = value | ch << shift;
                            minFieldEnd = next;
                        }
                        int maxFieldEnd = minFieldEnd + 1;
                        maxFieldNumber = text.charAt(minFieldEnd);
                        if (maxFieldNumber >= 55296) {
                            int value = maxFieldNumber & 0x1fff;
                            int shift = 13;
                            int next;
                            char ch;
                            while (true) {
                                next = maxFieldEnd + 1;
                                ch = text.charAt(maxFieldEnd);
                                if (ch < '\ud800') {
                                    break;
                                }
                                value |= (ch & 0x1fff) << shift;
                                shift += 13;
                                maxFieldEnd = next;
                            }
                            maxFieldNumber = value | ch << shift;
                            maxFieldEnd = next;
                        }
                        int entryCountEnd = maxFieldEnd + 1;
                        entryCount = text.charAt(maxFieldEnd);
                        if (entryCount >= 55296) {
                            int value = entryCount & 0x1fff;
                            int shift = 13;
                            int next;
                            char ch;
                            while (true) {
                                next = entryCountEnd + 1;
                                ch = text.charAt(entryCountEnd);
                                if (ch < '\ud800') {
                                    break;
                                }
                                value |= (ch & 0x1fff) << shift;
                                shift += 13;
                                entryCountEnd = next;
                            }
                            entryCount = value | ch << shift;
                            entryCountEnd = next;
                        }
                        int mapCountEnd = entryCountEnd + 1;
                        mapFieldCount = text.charAt(entryCountEnd);
                        if (mapFieldCount >= 55296) {
                            int value = mapFieldCount & 0x1fff;
                            int shift = 13;
                            int next;
                            char ch;
                            while (true) {
                                next = mapCountEnd + 1;
                                ch = text.charAt(mapCountEnd);
                                if (ch < '\ud800') {
                                    break;
                                }
                                value |= (ch & 0x1fff) << shift;
                                shift += 13;
                                mapCountEnd = next;
                            }
                            mapFieldCount = value | ch << shift;
                            mapCountEnd = next;
                        }
                        int repeatedCountNext = mapCountEnd + 1;
                        int repeatedFieldCount = text.charAt(mapCountEnd);
                        int repeatedCountEnd;
                        if (repeatedFieldCount >= 55296) {
                            int value = repeatedFieldCount & 0x1fff;
                            int shift = 13;
                            char ch;
                            while (true) {
                                repeatedCountEnd = repeatedCountNext + 1;
                                ch = text.charAt(repeatedCountNext);
                                if (ch < '\ud800') {
                                    break;
                                }
                                value |= (ch & 0x1fff) << shift;
                                shift += 13;
                                repeatedCountNext = repeatedCountEnd;
                            }
                            repeatedFieldCount = value | ch << shift;
                        } else {
                            repeatedCountEnd = repeatedCountNext;
                        }
                        pos = repeatedCountEnd + 1;
                        checkInitializedCount = text.charAt(repeatedCountEnd);
                        if (checkInitializedCount >= 55296) {
                            int value = checkInitializedCount & 0x1fff;
                            int shift = 13;
                            int next;
                            char ch;
                            while (true) {
                                next = pos + 1;
                                ch = text.charAt(pos);
                                if (ch < '\ud800') {
                                    break;
                                }
                                value |= (ch & 0x1fff) << shift;
                                shift += 13;
                                pos = next;
                            }
                            checkInitializedCount = value | ch << shift;
                            pos = next;
                        }
                        // objects begins with two entries per oneof and then one per has-bit
                        // entry, so per-field objects start after them. With 2 oneofs and 3
                        // has-bit entries, the first field object is at index 7.
                        objectIndex = oneofCount + oneofCount + hasBitsCount;
                        // One int table with three regions back to back: first the buffer indexes
                        // of fields flagged 0x400, then the buffer indexes of map fields, then the
                        // offsets of repeated fields.
                        intArray = new int[checkInitializedCount + mapFieldCount + repeatedFieldCount];
                    }
                    // Unsafe turns each resolved Field into its object offset, which is what the
                    // buffer stores.
                    Unsafe unsafe = com.google.android.gms.internal.play_billing.c.m;
                    Object[] objects = info.objects;
                    // Field names are resolved against the default instance's class.
                    Class messageClass = info.defaultInstance.getClass();
                    // Start of the repeated-offset region, just after the 0x400 and map regions.
                    int repeatedFieldStart = mapFieldCount + checkInitializedCount;
                    // Three ints per field: the field number, the packed type word and the packed
                    // presence word.
                    int[] buffer = new int[entryCount * 3];
                    // Two object slots per field for extra data, such as a field's class or an
                    // entry taken from objects.
                    Object[] fieldObjects = new Object[entryCount + entryCount];
                    // Write cursors for the three regions of intArray. bufferIndex steps by 3 per
                    // field and marks where the field's triple starts in buffer.
                    int repeatedFieldPos = repeatedFieldStart;
                    int mapFieldPos = checkInitializedCount;
                    int bufferIndex = 0;
                    int checkInitializedPos = 0;
                    // Each pass decodes one field entry: its number, its type with flags, and for
                    // some types a oneof or has-bit index.
                    while (pos < length) {
                        int fieldNumberNext = pos + 1;
                        int fieldNumber = text.charAt(pos);
                        int fieldNumberEnd;
                        if (fieldNumber >= 55296) {
                            int value = fieldNumber & 0x1fff;
                            int shift = 13;
                            char ch;
                            while (true) {
                                fieldNumberEnd = fieldNumberNext + 1;
                                ch = text.charAt(fieldNumberNext);
                                if (ch < '\ud800') {
                                    break;
                                }
                                value |= (ch & 0x1fff) << shift;
                                shift += 13;
                                fieldNumberNext = fieldNumberEnd;
                            }
                            fieldNumber = value | ch << shift;
                        } else {
                            fieldNumberEnd = fieldNumberNext;
                        }
                        int typeNext = fieldNumberEnd + 1;
                        // The low byte is the field type; the higher bits are flags read below
                        // (0x100, 0x200, 0x400, 0x800, 0x1000).
                        int typeWithFlags = text.charAt(fieldNumberEnd);
                        if (typeWithFlags >= 55296) {
                            int value = typeWithFlags & 0x1fff;
                            int shift = 13;
                            char ch;
                            while (true) {
                                pos = typeNext + 1;
                                ch = text.charAt(typeNext);
                                if (ch < '\ud800') {
                                    break;
                                }
                                value |= (ch & 0x1fff) << shift;
                                shift += 13;
                                typeNext = pos;
                            }
                            typeWithFlags = value | ch << shift;
                        } else {
                            pos = typeNext;
                        }
                        if ((typeWithFlags & 0x400) != 0) {
                            // Stores the buffer index of this field's triple, not its field number
                            // or offset.
                            intArray[checkInitializedPos] = bufferIndex;
                            checkInitializedPos++;
                        }
                        int fieldType = typeWithFlags & 0xff;
                        // checkFlag becomes bit 31 of the type word; some branches below clear it.
                        int checkFlag = typeWithFlags & 0x800;
                        int presenceFieldOffset;
                        int fieldOffset;
                        int presenceShift;
                        // Types 51 and above are oneof members whose base type is fieldType - 51,
                        // so 60 means base type 9.
                        if (fieldType >= 51) {
                            // Oneof member: read its oneof index and resolve the value and case fields.
                            int oneofIndex = text.charAt(pos);
                            int oneofIndexNext = pos + 1;
                            if (oneofIndex >= 55296) {
                                int value = oneofIndex & 0x1fff;
                                int shift = 13;
                                char ch;
                                while (true) {
                                    pos = oneofIndexNext + 1;
                                    ch = text.charAt(oneofIndexNext);
                                    if (ch < '\ud800') {
                                        break;
                                    }
                                    value |= (ch & 0x1fff) << shift;
                                    shift += 13;
                                    oneofIndexNext = pos;
                                }
                                oneofIndex = value | ch << shift;
                            } else {
                                pos = oneofIndexNext;
                            }
                            int oneofFieldType = fieldType - 51;
                            // Base types 9 and 17 always take the next object as extra data. Base
                            // type 12 takes it only when syntax is 1 or checkFlag is set. Any
                            // other base type takes none.
                            if (oneofFieldType != 9 && oneofFieldType != 17) {
                                if (oneofFieldType == 12) {
                                    if (info.getSyntax() != 1 && checkFlag == 0) {
                                        checkFlag = 0;
                                    } else {
                                        int nextObjectIndex = objectIndex + 1;
                                        fieldObjects[IndexMath.slotIndex(bufferIndex, 3, 1)] = objects[objectIndex];
                                        objectIndex = nextObjectIndex;
                                    }
                                }
                            } else {
                                fieldObjects[IndexMath.slotIndex(bufferIndex, 3, 1)] = objects[objectIndex];
                                objectIndex++;
                            }
                            // Oneof i uses objects[2i] for its value field and objects[2i + 1] for
                            // its case field, so oneof 3 reads entries 6 and 7.
                            int oneofObjectIndex = oneofIndex + oneofIndex;
                            Object oneofEntry = objects[oneofObjectIndex];
                            Field field;
                            if (oneofEntry instanceof Field) {
                                field = (Field) oneofEntry;
                            } else {
                                field = com.google.android.gms.internal.play_billing.c.B(messageClass, (String) oneofEntry);
                                // A name resolved through c.B is written back as a Field, so later
                                // members of the same oneof reuse it instead of resolving it
                                // again.
                                objects[oneofObjectIndex] = field;
                            }
                            fieldOffset = (int) unsafe.objectFieldOffset(field);
                            int caseObjectIndex = oneofObjectIndex + 1;
                            Object caseEntry = objects[caseObjectIndex];
                            Field caseField;
                            if (caseEntry instanceof Field) {
                                caseField = (Field) caseEntry;
                            } else {
                                caseField = com.google.android.gms.internal.play_billing.c.B(messageClass, (String) caseEntry);
                                objects[caseObjectIndex] = caseField;
                            }
                            // For a oneof member, the presence word points at the case field and
                            // has shift 0.
                            presenceFieldOffset = (int) unsafe.objectFieldOffset(caseField);
                            presenceShift = 0;
                        } else {
                            // Ordinary field: its name is the next object and must be a String
                            // here, or the cast fails.
                            Field field = com.google.android.gms.internal.play_billing.c.B(messageClass,
                                    (String) objects[objectIndex]);
                            int nextObjectIndex = objectIndex + 1;
                            // Types 9 and 17 store the field's declared class. Types 27 and 49
                            // store one extra object. Types 12, 30 and 44 store one only with
                            // syntax 1 or checkFlag set. Type 50 stores map data. Every other type
                            // consumes just its name.
                            if (fieldType != 9 && fieldType != 17) {
                                if (fieldType != 27) {
                                    if (fieldType != 49) {
                                        if (fieldType != 12 && fieldType != 30 && fieldType != 44) {
                                            if (fieldType == 50) {
                                                int mapDefaultIndex = objectIndex + 2;
                                                int nextMapFieldPos = mapFieldPos + 1;
                                                // Map fields record their buffer index in the map
                                                // region of intArray.
                                                intArray[mapFieldPos] = bufferIndex;
                                                // Map data goes into the first of the field's two
                                                // slots, at 2 * (bufferIndex / 3). When checkFlag is
                                                // set, the following object fills the second slot
                                                // and three objects are consumed; otherwise two are
                                                // consumed.
                                                int entryIndex = bufferIndex / 3;
                                                Object mapEntry = objects[nextObjectIndex];
                                                int slot = entryIndex + entryIndex;
                                                fieldObjects[slot] = mapEntry;
                                                if (checkFlag != 0) {
                                                    slot++;
                                                    objectIndex += 3;
                                                    fieldObjects[slot] = objects[mapDefaultIndex];
                                                    mapFieldPos = nextMapFieldPos;
                                                } else {
                                                    objectIndex = mapDefaultIndex;
                                                    mapFieldPos = nextMapFieldPos;
                                                    checkFlag = 0;
                                                }
                                            } else {
                                                objectIndex = nextObjectIndex;
                                            }
                                        } else if (info.getSyntax() != 1 && checkFlag == 0) {
                                            // Without syntax 1 or checkFlag, these types take no
                                            // extra object and checkFlag stays clear in the type
                                            // word.
                                            objectIndex = nextObjectIndex;
                                            checkFlag = 0;
                                        } else {
                                            objectIndex += 2;
                                            fieldObjects[IndexMath.slotIndex(bufferIndex, 3, 1)] = objects[nextObjectIndex];
                                        }
                                    } else {
                                        objectIndex += 2;
                                        fieldObjects[IndexMath.slotIndex(bufferIndex, 3, 1)] = objects[nextObjectIndex];
                                    }
                                } else {
                                    objectIndex += 2;
                                    fieldObjects[IndexMath.slotIndex(bufferIndex, 3, 1)] = objects[nextObjectIndex];
                                }
                            } else {
                                fieldObjects[IndexMath.slotIndex(bufferIndex, 3, 1)] = field.getType();
                                objectIndex = nextObjectIndex;
                            }
                            // Offsets are narrowed to int, and the packing below keeps them in the
                            // bits under the type, so they must stay below 1 << 20.
                            fieldOffset = (int) unsafe.objectFieldOffset(field);
                            // 1048575 sets all 20 low bits and is stored when the field has no
                            // has-bit; the presence branch below replaces it.
                            presenceFieldOffset = 1048575;
                            // Only non-repeated types up to 17 that carry flag 0x1000 read a
                            // has-bit index from text.
                            if ((typeWithFlags & 0x1000) != 0 && fieldType <= 17) {
                                // Field with explicit presence: locate its has-bit word and bit.
                                int hasBitNext = pos + 1;
                                int hasBitIndex = text.charAt(pos);
                                if (hasBitIndex >= 55296) {
                                    int value = hasBitIndex & 0x1fff;
                                    int shift = 13;
                                    char ch;
                                    while (true) {
                                        pos = hasBitNext + 1;
                                        ch = text.charAt(hasBitNext);
                                        if (ch < '\ud800') {
                                            break;
                                        }
                                        value |= (ch & 0x1fff) << shift;
                                        shift += 13;
                                        hasBitNext = pos;
                                    }
                                    hasBitIndex = value | ch << shift;
                                } else {
                                    pos = hasBitNext;
                                }
                                int oneofSlots = oneofCount + oneofCount;
                                // Has-bit entries follow the oneof pairs in objects. Bit index 37
                                // with 2 oneofs selects objects[1 + 4] = objects[5], with shift 37
                                // % 32 = 5.
                                int hasBitFieldIndex = hasBitIndex / 32 + oneofSlots;
                                Object hasBitEntry = objects[hasBitFieldIndex];
                                Field hasBitField;
                                if (hasBitEntry instanceof Field) {
                                    hasBitField = (Field) hasBitEntry;
                                } else {
                                    hasBitField = com.google.android.gms.internal.play_billing.c.B(messageClass,
                                            (String) hasBitEntry);
                                    objects[hasBitFieldIndex] = hasBitField;
                                }
                                presenceFieldOffset = (int) unsafe.objectFieldOffset(hasBitField);
                                presenceShift = hasBitIndex % 32;
                            } else {
                                presenceShift = 0;
                            }
                            // Types 18 to 49 record their offset in the repeated region.
                            if (fieldType >= 18 && fieldType <= 49) {
                                intArray[repeatedFieldPos] = fieldOffset;
                                repeatedFieldPos++;
                            }
                        }
                        int typeSlot = bufferIndex + 1;
                        buffer[bufferIndex] = fieldNumber;
                        int presenceSlot = bufferIndex + 2;
                        // Type word layout: bit 31 from checkFlag, bit 29 from flag 0x200, bit 28
                        // from flag 0x100, fieldType from bit 20, and the offset below that. Type
                        // 9 at offset 16 with no flags gives 9 << 20 | 16 = 9437200.
                        buffer[typeSlot] = ((typeWithFlags & 0x200) != 0 ? 536870912 : 0)
                                | ((typeWithFlags & 0x100) != 0 ? 268435456 : 0)
                                | (checkFlag != 0 ? Integer.MIN_VALUE : 0) | fieldType << 20 | fieldOffset;
                        bufferIndex += 3;
                        // Presence word: the has-bit shift from bit 20 up and the presence field
                        // offset below, so shift 5 at offset 12 gives 5 << 20 | 12 = 5242892.
                        buffer[presenceSlot] = presenceShift << 20 | presenceFieldOffset;
                    }
                    // The tables, the field-number range, the default instance and the region
                    // boundaries go to the schema together, followed by the unknown-field and
                    // extension schemas chosen above.
                    newSchema = new com.google.android.gms.internal.play_billing.c(buffer, fieldObjects, minFieldNumber,
                            maxFieldNumber, info.defaultInstance, intArray, checkInitializedCount, repeatedFieldStart,
                            unknownSchema, extensionSchema);
                } else {
                    UnknownFieldSchema unknownSchema = com.google.android.gms.internal.play_billing.e.a;
                    ExtensionSchema extensions = DefaultOptions.OPTIONS;
                    zzgl defaultInstance = info.defaultInstance;
                    // This kind takes only the unknown-field schema and the default instance; no
                    // field table is parsed.
                    newSchema = new com.google.android.gms.internal.play_billing.d(unknownSchema, defaultInstance);
                }
                Charset internalCharset = zzfo.a;
                // putIfAbsent keeps whichever schema was stored first, so racing threads all end
                // up using one instance.
                Schema existing = cache.putIfAbsent(cls, newSchema);
                if (existing != null) {
                    return existing;
                }
                return newSchema;
            }
            return schema;
        }
        // Reached only for a null cls.
        ErrorHelper.failWith("messageType");
        return null;
    }
}
