/*
 * Builds a TestConfig from JSON: an optional timeout, which is 3 when absent or unreadable, and a
 * tests object copied entry by entry into an insertion-ordered map.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class TestConfigDeserializer implements fy4 {
    @Override
    public final Object b(gy4 json, Type type, o97 context) {
        Object timeoutObj;
        json.getClass();
        type.getClass();
        context.getClass();
        yy4 asJsonObject = json.n();
        try {
            gy4 v = asJsonObject.v("timeout");
            bz4 jsonPrimitive = v instanceof bz4 ? (bz4) v : null;
            if (jsonPrimitive != null) {
                timeoutObj = jsonPrimitive.p();
            } else {
                timeoutObj = null;
            }
        } catch (Throwable th) {
            timeoutObj = new ng7(th);
        }
        Object timeoutValue = !(timeoutObj instanceof ng7) ? timeoutObj : null;
        // A timeout that is present but is not a Long throws ClassCastException here, outside the
        // try.
        Long l = (Long) timeoutValue;
        long longValue = 3;
        if (l != null) {
            longValue = l.longValue();
        }
        // tests is required: a missing key fails with a NullPointerException at .b.
        Set entrySet = ((yy4) asJsonObject.b.get("tests")).b.entrySet();
        int capacity = yg5.Y(gs1.Z(entrySet, 10));
        // Whatever size yg5.Y computes is raised to at least 16.
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        Iterator it = ((n95) entrySet).iterator();
        while (((o95) it).hasNext()) {
            Map.Entry entry = ((m95) it).a();
            linkedHashMap.put((String) entry.getKey(), ((gy4) entry.getValue()).q());
        }
        return new TestConfig(longValue, linkedHashMap);
    }
}
