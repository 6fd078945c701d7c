/*
 * Gson factory that answers only for java.sql.Timestamp and returns null for every other raw type,
 * so Gson tries other factories. The TimestampAdapter it creates wraps Gson's own Date adapter.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.sql.Timestamp;
import java.util.Date;

public class TimestampAdapterFactory implements AdapterFactory {
    @Override
    public final ValueAdapter create(Gson gson, TypeToken typeToken) {
        if (typeToken.getRawType() != Timestamp.class) {
            return null;
        }
        return new TimestampAdapter(gson.getAdapter(Date.class));
    }
}
