/*
 * Converts AnrKillerConfig to and from a JSON object using Gson's streaming reader and writer.
 * read delegates to readAnrConfig, which walks the object's fields in any order, skips unknown
 * names and requires a delayMode. write emits all five fields in a fixed order and stores
 * delayMode as its enum constant name, which is exactly what the reader matches against. A JSON
 * null and a null config map to each other in both directions.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class AnrConfigAdapter extends com.google.gson.TypeAdapter<Object> {

    /**
     * A JSON null is consumed and yields null instead of a config. Fields absent from the object
     * keep the defaults below: false, 0L, 0 and false.
     */
    public static AnrKillerConfig readAnrConfig(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }

        jsonReader.beginObject();

        boolean isEnabled = false;
        long anrBlockTimeoutMs = 0L;
        int forceKillLimit = 0;
        boolean appRestart = false;
        StartMode delayMode = null;

        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // A null value leaves the field at its default. For delayMode it resets the mode to
            // null, so the check after the loop then throws even if an earlier delayMode entry was
            // valid.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                if (Intrinsics.areEqual(nextName, "delayMode")) {
                    delayMode = null;
                }
                continue;
            }

            if (nextName != null) {
                // The switch matches on the hash first and then confirms with equals, because
                // different names can share a hash. A failed confirmation breaks out of the
                // switch, and the value is skipped.
                switch (nextName.hashCode()) {

                    case -469307962: {
                        if (!nextName.equals("delayMode")) {
                            break;
                        }
                        String nextString = jsonReader.nextString();
                        // This is a linear, case-sensitive search by constant name. A value that
                        // matches no StartMode name leaves startMode null and is rejected as
                        // unknown.
                        Iterator<StartMode> it = StartMode.getEntries().iterator();
                        StartMode startMode;
                        do {
                            if (!it.hasNext()) {
                                startMode = null;
                                break;
                            }
                            startMode = it.next();
                        } while (!Intrinsics.areEqual(startMode.name(), nextString));
                        delayMode = startMode;
                        if (delayMode == null) {
                            throw new com.google.gson.JsonParseException("Unknown ANR killer delay mode");
                        }
                        continue;
                    }

                    case -454477742:
                        if (!nextName.equals("forceKillLimit")) {
                            break;
                        }
                        // nextInt and nextLong throw NumberFormatException for values that do not
                        // fit the type, for example 2.5 here. read rewraps that exception.
                        forceKillLimit = jsonReader.nextInt();
                        continue;

                    case -622707169:
                        if (!nextName.equals("anrBlockTimeoutMs")) {
                            break;
                        }
                        anrBlockTimeoutMs = jsonReader.nextLong();
                        continue;

                    case 2105594551: {
                        if (!nextName.equals("isEnabled")) {
                            break;
                        }
                        boolean enabled;
                        // Booleans are accepted either as JSON booleans or as strings.
                        // Boolean.parseBoolean returns true only for "true" in any case, so a
                        // string such as "yes" reads as false.
                        if (jsonReader.peek() == JsonToken.STRING) {
                            enabled = Boolean.parseBoolean(jsonReader.nextString());
                        } else {
                            enabled = jsonReader.nextBoolean();
                        }
                        isEnabled = enabled;
                        continue;
                    }

                    case -2064956242:
                        if (!nextName.equals("appRestart")) {
                            break;
                        }
                        boolean restart;
                        if (jsonReader.peek() == JsonToken.STRING) {
                            restart = Boolean.parseBoolean(jsonReader.nextString());
                        } else {
                            restart = jsonReader.nextBoolean();
                        }
                        appRestart = restart;
                        continue;
                }
            }
            // Unknown names are skipped together with their whole value, including nested objects
            // and arrays.
            jsonReader.skipValue();
        }

        jsonReader.endObject();

        // Only delayMode is mandatory. The other four fields fall back to their defaults when
        // missing.
        if (delayMode == null) {
            throw new com.google.gson.JsonParseException("Missing ANR killer delay mode");
        }

        return new AnrKillerConfig(isEnabled, anrBlockTimeoutMs, forceKillLimit, appRestart, delayMode);
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        jsonReader.getClass();
        // Wrapping NumberFormatException means callers see a JsonParseException for every kind of
        // malformed field.
        try {
            return readAnrConfig(jsonReader);
        } catch (NumberFormatException ex) {
            throw new com.google.gson.JsonParseException(ex);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object o) throws IOException {
        // Any non-null value that is not an AnrKillerConfig fails at this cast with
        // ClassCastException.
        AnrKillerConfig config = (AnrKillerConfig) o;
        jsonWriter.getClass();
        if (config == null) {
            jsonWriter.nullValue();
            return;
        }

        jsonWriter.beginObject();
        jsonWriter.name("isEnabled").value(config.isEnabled());
        jsonWriter.name("anrBlockTimeoutMs").value(config.getAnrBlockTimeoutMs());
        jsonWriter.name("forceKillLimit").value(Integer.valueOf(config.getForceKillLimit()));
        jsonWriter.name("appRestart").value(config.getAppRestart());
        // The constant name is written, so reading it back finds the same StartMode entry.
        jsonWriter.name("delayMode").value(config.getDelayMode().name());
        jsonWriter.endObject();
    }
}
