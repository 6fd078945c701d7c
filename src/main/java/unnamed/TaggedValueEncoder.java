/*
 * Encoder that writes one value under tag into a JSON tree writer. Kind 0 comes from the
 * descriptor constructor: it writes strings as literals carrying that descriptor and leaves
 * numbers to the base encoder. Kind 1 writes bytes, shorts, ints and longs as unsigned decimal
 * text and leaves strings to the base encoder. context holds the descriptor for kind 0 and the
 * format's serializers module for kind 1.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class TaggedValueEncoder extends BaseValueEncoder {
    // 0 writes strings with the descriptor, 1 writes unsigned numbers as string literals
    public final byte kind;
    public final Object context;
    public final JsonTreeWriter output;
    public final String tag;

    public TaggedValueEncoder(JsonTreeWriter output, String tag, SerialDescriptor descriptor) {
        this.kind = 0;
        this.output = output;
        this.tag = tag;
        this.context = descriptor;
    }

    public TaggedValueEncoder(JsonTreeWriter output, String tag) {
        this.kind = 1;
        this.output = output;
        this.tag = tag;
        this.context = output.format.module;
    }

    public void emitString(String value) {
        JsonTreeWriter output = this.output;
        value.getClass();
        LiteralElement literal = new LiteralElement(value, false, null);
        output.putElement(this.tag, literal);
    }

    @Override
    public void encodeByte(byte value) {
        if (this.kind != 1) {
            super.encodeByte(value);
            return;
        }
        // Masking with 0xff reads the byte as unsigned, so (byte) -1 is written as "255".
        emitString(String.valueOf(value & 0xff));
    }

    @Override
    public void encodeInt(int value) {
        if (this.kind != 1) {
            super.encodeInt(value);
            return;
        }
        // Integer.toUnsignedString turns -1 into "4294967295".
        emitString(Integer.toUnsignedString(value));
    }

    @Override
    public void encodeLong(long value) {
        if (this.kind != 1) {
            super.encodeLong(value);
            return;
        }
        emitString(Long.toUnsignedString(value));
    }

    @Override
    public void encodeShort(short value) {
        if (this.kind != 1) {
            super.encodeShort(value);
            return;
        }
        // Masking with 65535 reads the short as unsigned, so (short) -1 becomes "65535".
        emitString(String.valueOf(value & 65535));
    }

    @Override
    public void encodeString(String value) {
        if (this.kind != 0) {
            super.encodeString(value);
            return;
        }
        value.getClass();
        LiteralElement literal = new LiteralElement(value, false, (SerialDescriptor) this.context);
        this.output.putElement(this.tag, literal);
    }

    @Override
    public final ViewBinder getSerializersModule() {
        // Kind 0 reads the module from the output's format, while kind 1 returns the module stored
        // at construction.
        if (this.kind != 1) {
            return this.output.format.module;
        }
        return (ViewBinder) this.context;
    }
}
