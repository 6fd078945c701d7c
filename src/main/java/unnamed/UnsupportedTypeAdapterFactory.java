package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Factory that must never be used; {@link #create(Gson, TypeToken)} always throws.
 */
public class UnsupportedTypeAdapterFactory implements AdapterFactory {
    private UnsupportedTypeAdapterFactory() {
    }

    /**
     * Always throws an {@link AssertionError}.
     */
    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        throw new AssertionError("Factory should not be used");
    }

    /**
     * The int argument is ignored; this only calls the private no-argument constructor.
     */
    public UnsupportedTypeAdapterFactory(int i) {
        this();
    }
}
