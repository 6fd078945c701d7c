/*
 * Encoder that writes a stack frame's pc, symbol, file, offset and importance into an
 * ObjectEncoderContext, under those names and in that order, through one shared INSTANCE.
 */
package unnamed;

import java.io.IOException;

public final class StackFrameEncoder implements ObjectEncoder {
    public static final FieldDescriptor PC = FieldDescriptor.of("pc");
    public static final FieldDescriptor SYMBOL = FieldDescriptor.of("symbol");
    public static final FieldDescriptor FILE = FieldDescriptor.of("file");
    public static final FieldDescriptor OFFSET = FieldDescriptor.of("offset");
    public static final FieldDescriptor IMPORTANCE = FieldDescriptor.of("importance");
    public static final StackFrameEncoder INSTANCE = new StackFrameEncoder();

    @Override
    public void encode(final Object value, final Object context) throws IOException {
        final StackFrame stackFrame = (StackFrame) value;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // pc and offset are cast to long so that the long-valued add is used; symbol and file go
        // through the Object overload.
        objectEncoderContext.add(StackFrameEncoder.PC, (long) ((FrameData) stackFrame).pc);
        objectEncoderContext.add(StackFrameEncoder.SYMBOL, (Object) ((FrameData) stackFrame).symbol);
        objectEncoderContext.add(StackFrameEncoder.FILE, (Object) ((FrameData) stackFrame).file);
        objectEncoderContext.add(StackFrameEncoder.OFFSET, (long) ((FrameData) stackFrame).offset);
        // importance is passed with no cast, so its declared type picks the add overload.
        objectEncoderContext.add(StackFrameEncoder.IMPORTANCE, ((FrameData) stackFrame).importance);
    }
}
