package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A class representing an element of Json.
 */
public abstract class JsonElement {

	/**
	 * Provides a human readable description of the Json element.
	 *
	 * @return The Json formatted version {@link String}.
	 */
	@Override
	public final String toString() {
		// Serializes into an in-memory StringBuilder, so the result is the full JSON text of this
		// element.
		try {
			StringBuilder sb = new StringBuilder();
			JsonWriter writer = new JsonWriter(new AppendableWriter((Appendable) sb));
			// Lenient mode lets Gson write NaN and infinite numbers instead of rejecting them.
			writer.setStrictness(JsonStrictness.LENIENT);
			// Reading the static field makes sure JsonElementAdapters is initialized before
			// writing. It throws NullPointerException if ELEMENT is null.
			JsonElementAdapters.ELEMENT.getClass();
			JsonElementWriter.write(this, writer);
			return sb.toString();
		} catch (IOException e) {
			// After logging, toString returns null instead of throwing, so callers may see null
			// here.
			ErrorLog.handle(e);
			return null;
		}
	}

	/**
	 * Returns the boolean representation of this element.
	 *
	 * @return The boolean representation.
	 */
	public boolean asBoolean() {
		// By default every as* conversion fails, naming the concrete subclass. Subclasses override
		// only the conversions they support.
		throw new UnsupportedOperationException(getClass().getSimpleName());
	}

	/**
	 * Returns the int representation of this element.
	 *
	 * @return The int representation.
	 */
	public int asInt() {
		throw new UnsupportedOperationException(getClass().getSimpleName());
	}

	/**
	 * Returns the long representation of this element.
	 *
	 * @return The long representation.
	 */
	public long asLong() {
		throw new UnsupportedOperationException(getClass().getSimpleName());
	}

	/**
	 * Returns the double representation of this element.
	 *
	 * @return The double representation.
	 */
	public double asDouble() {
		throw new UnsupportedOperationException(getClass().getSimpleName());
	}

	/**
	 * Get this json element as a {@link JsonArrayWrapper}, reporting an error if it is not one.
	 *
	 * @return The {@link JsonArrayWrapper} version of this element.
	 */
	public final JsonArrayWrapper asJsonArray() {
		if (this instanceof JsonArrayWrapper) {
			return (JsonArrayWrapper) this;
		} else {
			NoSuchElementHelper.failWrongType(this, "Not a JSON Array: ");
			// Reached only if failWrongType returns normally, in which case callers get null.
			return null;
		}
	}

	/**
	 * Get this json element as a {@link JsonObject}, reporting an error if it is not one.
	 *
	 * @return The {@link JsonObject} version of this element.
	 */
	public final JsonObject asJsonObject() {
		if (this instanceof JsonObject) {
			return (JsonObject) this;
		} else {
			NoSuchElementHelper.failWrongType(this, "Not a JSON Object: ");
			return null;
		}
	}

	/**
	 * Get this json element as a {@link JsonPrimitive}, reporting an error if it is not one.
	 *
	 * @return The {@link JsonPrimitive} version of this element.
	 */
	public final JsonPrimitive asJsonPrimitive() {
		if (this instanceof JsonPrimitive) {
			return (JsonPrimitive) this;
		} else {
			NoSuchElementHelper.failWrongType(this, "Not a JSON Primitive: ");
			return null;
		}
	}

	/**
	 * Returns the String representation of this element.
	 *
	 * @return The String representation.
	 */
	public String asString() {
		throw new UnsupportedOperationException(getClass().getSimpleName());
	}
}
