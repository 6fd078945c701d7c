/*
 * Walks a zzpm by index, returning source.e(i) for i from 0 up to the size that source.q()
 * reported at construction, so later growth of the source is not seen. Removal is not supported.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzpi;
import com.google.android.gms.internal.consent_sdk.zzpm;

public final class ProtoListIterator2 implements zzpi {

	public final zzpm source;
	public int index;
	public final int size;

	public ProtoListIterator2(zzpm source) {
		this.source = source;
		this.index = 0;
		this.size = source.q();
	}

	@Override
	public final boolean hasNext() {
		return this.index < this.size;
	}

	@Override
	public final Object next() {
		int index = this.index;
		if (index < this.size) {
			this.index = index + 1;
			return this.source.e(index);
		} else {
			// Reached only once hasNext() would return false.
			NoSuchElementHelper.b();
			return null;
		}
	}

	@Override
	public final void remove() {
		throw new UnsupportedOperationException();
	}
}
