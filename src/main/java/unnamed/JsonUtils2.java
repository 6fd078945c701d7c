/*
 * One Gson instance shared by all callers through a static field.
 */
package unnamed;

import com.google.gson.Gson;

public abstract class JsonUtils2 {
    public static final Gson GSON = new Gson();
}
