/*
 * Looks up the name of a process, using the lookup method picked by the mode byte fixed at
 * construction. The pid argument is used only by mode 0 and by the /proc read. Only mode 0 falls
 * back to an empty string; the other modes return the name found or throw.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.List;

public final class ProcessNameResolver {
    public final byte mode;

    public ProcessNameResolver(byte mode) {
        this.mode = mode;
    }

    // The mode selects the source: running processes, ActivityThread, Application, or /proc/<pid>/cmdline.
    public final String getProcessName(Context ctx, int pid) throws IOException, ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch (mode) {
            case 0:
            {
                Object systemService = ctx.getSystemService(Context.ACTIVITY_SERVICE);
                // The getClass() calls on results act as null checks that throw
                // NullPointerException before any cast or further use.
                systemService.getClass();
                List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) systemService).getRunningAppProcesses();
                if (processes != null) {
                    Iterator iterator = processes.iterator();

                    ActivityManager.RunningAppProcessInfo processInfo;
                    // Walks the list until an entry's pid matches, leaving processInfo null if the
                    // list runs out; for example, a pid not in the list yields "".
                    do {
                        if (!iterator.hasNext()) {
                            processInfo = null;
                            break;
                        }

                        processInfo = (ActivityManager.RunningAppProcessInfo) iterator.next();
                    } while(pid != processInfo.pid);

                    if (processInfo != null) {
                        String processName = processInfo.processName;
                        if (processName != null) {
                            return processName;
                        }
                    }
                }

                return "";
            }
            case 1:
            {
                // currentProcessName is static, hence the null receiver; a missing class or method
                // surfaces as one of the declared reflection exceptions.
                Object invoke = Class.forName("android.app.ActivityThread").getMethod("currentProcessName").invoke(null);
                invoke.getClass();
                return (String) invoke;
            }
            case 2:
            {
                // Application.getProcessName exists only from Android API 28, so this mode needs
                // such a device.
                String processName = Application.getProcessName();
                processName.getClass();
                return processName;
            }
            default:
            {
                BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(StringUtil.surround(pid, "/proc/", "/cmdline"))));
                StringBuilder builder = new StringBuilder();

                // Reading stops at the first NUL or at end of file, so cmdline bytes
                // "app\0--flag\0" give just "app"; chars come from the default-charset reader.
                for(int ch = reader.read(); ch > 0; ch = reader.read())
                {
                    builder.append((char)ch);
                }

                reader.close();
                return builder.toString();
            }
        }
    }
}
