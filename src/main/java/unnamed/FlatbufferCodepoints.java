/*
 * Reads one entry of a FlatBuffers-style metadata table. slotIndex selects a table inside a vector
 * of the parent table, and the entry's id and codepoint vector are read directly from the
 * ByteBuffer. getTableAccessor re-points a per-thread CodepointTable at that entry on every call,
 * so getCodepoint and toString keep no parsed state of their own. An accessor must not be held
 * across another call on the same thread.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FlatbufferCodepoints {
    /**
     * One accessor per thread, reused by every instance.
     */
    public static final ThreadLocal bufferCache = new ThreadLocal();
    public volatile int cache = 0;
    public final ObfuscatedHub table;
    public final int slotIndex;

    public FlatbufferCodepoints(ObfuscatedHub obfuscatedHub, int i) {
        this.table = obfuscatedHub;
        this.slotIndex = i;
    }

    public final CodepointTable getTableAccessor() {
        ThreadLocal threadLocal = bufferCache;
        CodepointTable codepointTable = (CodepointTable) threadLocal.get();
        if (codepointTable == null) {
            codepointTable = new CodepointTable();
            threadLocal.set(codepointTable);
        }
        FlatTable flatTable = (MetadataTable) this.table.state;
        // A zero offset means the field is absent. The accessor is then returned exactly as its
        // previous use left it.
        int a = flatTable.offset(6);
        if (a != 0) {
            int i = a + flatTable.position;
            // Follows the vector's relative offset and skips its 4-byte length, then reads slot
            // slotIndex's 4-byte relative offset to reach the entry. For example, a field at 100
            // holding 20 puts the elements at 124, and slotIndex 2 reads the offset stored at 132.
            int i2 = ((ByteBuffer) flatTable.buffer).getInt(i) + i + 4;
            int i3 = (this.slotIndex * 4) + i2;
            int i4 = ((ByteBuffer) flatTable.buffer).getInt(i3) + i3;
            ByteBuffer byteBuffer = (ByteBuffer) flatTable.buffer;
            codepointTable.buffer = byteBuffer;
            if (byteBuffer != null) {
                codepointTable.position = i4;
                // The vtable sits at the position minus the signed int stored there, and its first
                // short holds the vtable size.
                int i5 = codepointTable.vtableStart = i4 - byteBuffer.getInt(i4);
                codepointTable.vtableSize = ((ByteBuffer) codepointTable.buffer).getShort(i5);
                return codepointTable;
            }
            codepointTable.position = 0;
            codepointTable.vtableStart = 0;
            codepointTable.vtableSize = 0;
        }
        return codepointTable;
    }

    public final int getCodepoint(int i) {
        FlatTable tableAccessor = getTableAccessor();
        int a = tableAccessor.offset(16);
        if (a != 0) {
            ByteBuffer byteBuffer = (ByteBuffer) tableAccessor.buffer;
            int i2 = a + tableAccessor.position;
            // Element i lies 4·i bytes after the length word. Callers keep i below the vector
            // length, as toString does. An absent vector gives 0.
            return byteBuffer.getInt((i * 4) + (byteBuffer.getInt(i2) + i2 + 4));
        }
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(", id:");
        FlatTable tableAccessor = getTableAccessor();
        int a = tableAccessor.offset(4);
        // An absent id field prints as 0.
        sb.append(Integer.toHexString(a != 0 ? ((ByteBuffer) tableAccessor.buffer).getInt(a + tableAccessor.position) : 0));
        sb.append(", codepoints:");
        FlatTable tableAccessor2 = getTableAccessor();
        int a2 = tableAccessor2.offset(16);
        int count;
        if (a2 != 0) {
            int i2 = a2 + tableAccessor2.position;
            int i3 = ((ByteBuffer) tableAccessor2.buffer).getInt(i2) + i2;
            // The int at the start of the vector is its element count. An absent vector prints no
            // codepoints.
            count = ((ByteBuffer) tableAccessor2.buffer).getInt(i3);
        } else {
            count = 0;
        }
        for (int i = 0; i < count; i++) {
            sb.append(Integer.toHexString(getCodepoint(i)));
            sb.append(" ");
        }
        return sb.toString();
    }
}
