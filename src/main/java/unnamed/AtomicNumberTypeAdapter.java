/*
 * Reads and writes JSON numbers through Gson in one of three modes chosen by the type byte. Mode 0
 * maps one number to an AtomicLong, and mode 1 maps a JSON array to an AtomicLongArray. In both of
 * these modes the delegate is an iy8 that handles each single value. Any other mode reads and
 * writes a plain Number, and its delegate is a dr8 that is called only for string or number
 * tokens.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class AtomicNumberTypeAdapter extends iy8 {
    // 0: AtomicLong, 1: AtomicLongArray, otherwise a plain number read by a number strategy.
    public final byte type;
    public final Object delegate;

    public AtomicNumberTypeAdapter(Object delegate, byte type) {
        this.type = type;
        this.delegate = delegate;
    }

    @Override public final Object b(JsonReader in) throws IOException {
        switch (type) {
            // The delegate's result is cast to Number and cut to a long, so a fractional value
            // such as 2.7 is stored as 2.
            case 0: return new AtomicLong(((Number) ((iy8) delegate).b(in)).longValue());
            case 1:
                // The values are buffered in a list first because the array's length is only known
                // after endArray.
                ArrayList<Long> list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) list.add(((Number) ((iy8) delegate).b(in)).longValue());
                in.endArray();
                AtomicLongArray array = new AtomicLongArray(list.size());
                for (int i = 0; i < array.length(); i++) {
                    array.set(i, list.get(i));
                }
                return array;
            default:
                JsonToken jsonToken = in.peek();
                Number v;
                switch (jsonToken) {
                    // A JSON null gives a null result rather than an error.
                    case NULL:
                        in.nextNull();
                        v = null;
                        break;

                    case STRING:
                    case NUMBER:
                        v = ((dr8) delegate).a(in);
                        break;

                    default:
                        // Any other token, such as a boolean or an object, fails with hz4, and the
                        // message includes the token and the JSON path.
                        throw new hz4("Expecting number, got: " + jsonToken + "; at path " + in.getPath(), (byte) 8);
                }
                return v;
        }
    }

    @Override public final void c(JsonWriter out, Object value) throws IOException {
        switch (type) {
            // get() unwraps the current value, and the iy8 delegate writes it.
            case 0: ((iy8) delegate).c(out, ((AtomicLong) value).get());
            break;
            case 1:
                AtomicLongArray array = (AtomicLongArray) value;
                out.beginArray();
                for (int i = 0; i < array.length(); i++) {
                    ((iy8) delegate).c(out, array.get(i));
                }
                out.endArray();
                break;
            // Gson's JsonWriter writes a null Number as a JSON null.
            default: out.value((Number) value);
        }
    }

    /**
     * The shared factory wraps an instance in the plain-number mode whose reader is
     * cr8.LAZILY_PARSED_NUMBER.
     */
    public static final es1 FACTORY = new es1(new AtomicNumberTypeAdapter(cr8.LAZILY_PARSED_NUMBER, (byte) 2), (byte) 1);
}
