/*
 * Builds a per-process entry and merges it into a caller's map or into a new one. The entry sits
 * under a key taken from one holder and carries the current pid plus a version string taken from
 * another holder. Each holder is given its initializer at construction, and the methods read the
 * values through getValue each time.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ProcessMetadataProvider {

    public final LazyHolder stateHolder;
    public final Context context;
    public final LazyHolder keyHolder;
    public final LazyHolder versionHolder;
    public boolean isReady;
    public final int pid;

    public ProcessMetadataProvider(Context context, ContextOwner owner) {
        this.context = context;
        this.keyHolder = new LazyHolder(new LazyInitializer(this, (byte) 0));
        this.pid = android.os.Process.myPid();
        this.versionHolder = new LazyHolder(new ProcessInfoInitializer(owner, (byte) 12));
        this.stateHolder = new LazyHolder(new LazyInitializer(this, (byte) 1));
    }

    public final String getKey() {
        return (String) this.keyHolder.getValue();
    }

    // Adds this process's data under its key, copying the given map if there is one.
    public final Map addSessionHeader(Map map) {
        LazyHolder lazyHolder = this.versionHolder;
        if (map != null) {
            Map<Object, Object> linkedHashMap = new LinkedHashMap<>(map);
            // An entry already under the same key is replaced, and the other entries keep their
            // insertion order; for example {a=1} becomes {a=1, key=ProcessData(pid, version)}.
            linkedHashMap.put(getKey(), new ProcessData(android.os.Process.myPid(), (String) lazyHolder.getValue()));
            return MapHelpers.toReadOnlyMap(linkedHashMap);
        }
        // A null input gives a one-entry map holding only this process's data.
        Map singletonMap = Collections.singletonMap(getKey(), new ProcessData(android.os.Process.myPid(), (String) lazyHolder.getValue()));
        singletonMap.getClass();
        return singletonMap;
    }
}
