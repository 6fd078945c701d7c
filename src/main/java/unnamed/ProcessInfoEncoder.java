/*
 * Singleton encoder that writes the four fields of an am0 record to the given context under the
 * keys processName, pid, importance and defaultProcess, in that order.
 */
package unnamed;

import java.io.IOException;

public final class ProcessInfoEncoder implements rb6 {
    public static final ProcessInfoEncoder INSTANCE = new ProcessInfoEncoder();
    public static final tl3 keyProcessName = tl3.a("processName");
    public static final tl3 keyPid = tl3.a("pid");
    public static final tl3 keyImportance = tl3.a("importance");
    public static final tl3 keyDefaultProcess = tl3.a("defaultProcess");

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        // obj must be an am0, or a cast throws ClassCastException.
        zd2 details = (zd2) obj;
        sb6 objectEncoderContext = (sb6) obj2;
        objectEncoderContext.g(keyProcessName, ((am0) details).a);
        objectEncoderContext.d(keyPid, ((am0) details).b);
        objectEncoderContext.d(keyImportance, ((am0) details).c);
        objectEncoderContext.c(keyDefaultProcess, ((am0) details).d);
    }
}
