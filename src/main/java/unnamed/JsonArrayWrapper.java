package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A JSON array that keeps its elements in an ArrayList and iterates over them. The scalar
 * conversions work only when the array has exactly one element, and then delegate to it. equals
 * and hashCode follow the list contents, so two arrays with equal elements in the same order are
 * equal.
 */
public final class JsonArrayWrapper extends JsonValue implements Iterable {
    public final ArrayList elements = new ArrayList<>();

    @Override
    public final boolean asBoolean() {
        return this.getSingleElement().asBoolean();
    }

    @Override
    public final double asDouble() {
        return this.getSingleElement().asDouble();
    }

    @Override
    public final int asInt() {
        return this.getSingleElement().asInt();
    }

    @Override
    public final String asString() {
        return this.getSingleElement().asString();
    }

    @Override
    public final long asLong() {
        return this.getSingleElement().asLong();
    }

    public final void add(JsonValue jsonElement) {
        if (jsonElement == null) {
            // Null is stored as NULL_ELEMENT, so the list never holds a Java null.
            jsonElement = JsonElementWatcher.NULL_ELEMENT;
        }
        this.elements.add(jsonElement);
    }

    public final void addString(String str) {
        // The string is wrapped in a JsonScalar rather than stored directly.
        this.elements.add(new JsonScalar(str));
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof JsonArrayWrapper) && ((JsonArrayWrapper)obj).elements.equals(this.elements));
    }

    public final JsonValue getSingleElement() {
        ArrayList arrayList = this.elements;
        int i = arrayList.size();
        // Only a size of exactly one is accepted; an empty array fails the same way as a larger
        // one.
        if (i == 1) {
            return (JsonValue)arrayList.get(0x0);
        } else {
            // For any other size ErrorLog.fail is called with the size, and null is returned after
            // it.
            ErrorLog.fail(StringFormatter.format(i, "Array must have size 1, but has size "));
            return null;
        }
    }

    @Override
    public final int hashCode() {
        return this.elements.hashCode();
    }

    @Override
    public final Iterator iterator() {
        // The iterator is over the live list, so adding elements while iterating affects it as
        // ArrayList does.
        return this.elements.iterator();
    }
}
