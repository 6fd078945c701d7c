/*
 * A single transform whose behavior is chosen by a mode byte, with every mode using the stored
 * int. Modes 0, 1 and 4 ask a DirectionalHandler to handle the int, the default mode asks whether
 * it can handle it, and mode 2 always throws an index error. Mode 3 runs a bounded query for
 * non-immediate events and maps each row to an EventRecord. Any throwable from any mode is
 * rethrown unchecked.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

import java.util.ArrayList;

public final class ModeInvoker implements ValueTransform {
    public final byte mode;
    public final int value;

    public ModeInvoker(byte b, int i) {
        this.mode = b;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            byte b = this.mode;
            int i = this.value;
            switch (b) {
                case 0:
                    DirectionalHandler handler = (DirectionalHandler) obj;
                    // Reading the static AndroidComposeView.I0 makes sure that class is
                    // initialized before handle runs.
                    Class cls = AndroidComposeView.I0;
                    return Boolean.valueOf(handler.handle(i));
                case 1:
                    DirectionalHandler handler2 = (DirectionalHandler) obj;
                    Class cls2 = AndroidComposeView.I0;
                    return Boolean.valueOf(handler2.handle(i));
                case 2:
                    ((Integer) obj).intValue();
                    // Mode 2 first unboxes the argument, so a non-Integer fails with a
                    // ClassCastException; otherwise it always throws, naming the stored int as the
                    // missing index.
                    throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + i + ".");
                case 3:
                    StatementPreparer statementPreparer = (StatementPreparer) obj;
                    statementPreparer.getClass();
                    // The stored int is bound to the LIMIT placeholder, so a value of 50 returns
                    // at most 50 rows where immediate_event = 0.
                    StatementContract prepare = statementPreparer.prepare("SELECT * FROM events WHERE immediate_event = 0 LIMIT ?");
                    long j = i;
                    try {
                        prepare.bindLong(1, j);
                        // Column indexes are resolved by name once, before stepping, and each row
                        // is then read by index.
                        int idIndex = StatementColumns.columnIndex(prepare, "id");
                        int timeIndex = StatementColumns.columnIndex(prepare, "time");
                        int nameIndex = StatementColumns.columnIndex(prepare, "name");
                        int payloadIndex = StatementColumns.columnIndex(prepare, "payload_text");
                        int immediateIndex = StatementColumns.columnIndex(prepare, "immediate_event");
                        ArrayList arrayList = new ArrayList();
                        while (prepare.step()) {
                            long j2 = prepare.getLong(idIndex);
                            long j3 = prepare.getLong(timeIndex);
                            String name = prepare.getText(nameIndex);
                            String payload = prepare.getText(payloadIndex);
                            // immediate_event is stored as an integer, and any nonzero value
                            // becomes true.
                            boolean z3 = ((int) prepare.getLong(immediateIndex)) != 0;
                            arrayList.add(new EventRecord(j2, j3, name, payload, z3));
                        }
                        return arrayList;
                    } finally {
                        // The statement is closed even when binding or reading a row throws.
                        prepare.close();
                    }
                case 4:
                    DirectionalHandler handler3 = (DirectionalHandler) obj;
                    return Boolean.valueOf(handler3.handle(i));
                default:
                    DirectionalHandler handler4 = (DirectionalHandler) obj;
                    // Every mode value outside 0 to 4 calls canHandle instead of handle.
                    return Boolean.valueOf(handler4.canHandle(i));
            }
        } catch (Throwable t) {
            // The catch covers every mode, so checked exceptions from the query path leave invoke
            // without being declared.
            throw sneakyThrow(t);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
