/*
 * Decodes a kotlinx JsonArray element by element, using each index as the element name.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;

public final class JsonArrayDecoder extends x3 {
	public final JsonArray array;
	public final int size;
	public int currentIndex;

	public JsonArrayDecoder(TypeAdapterBase json, JsonArray value) {
		super(json, null);
		this.array = value;
		this.size = value.b.size();
		// Starts at -1 so the first decodeElementIndex call returns 0.
		this.currentIndex = -1;
	}

	@Override
	public final int decodeElementIndex(SerialDescriptor descriptor) {
		int index = currentIndex;
		if (index < size - 1) {
			currentIndex = index + 1;
			return currentIndex;
		} else {
			return CompositeDecoder.DECODE_DONE;
		}
	}

	@Override
	public final JsonElement getElement(String name) {
		// Reverses elementName: the name is the decimal index, which is parsed back to look up the
		// element.
		return (JsonElement) array.b.get(Integer.parseInt(name));
	}

	@Override
	public final String elementName(SerialDescriptor descriptor, int index) {
		return String.valueOf(index);
	}

	@Override
	public final JsonElement currentJson() {
		return array;
	}
}
