/*
 * Editor callback that writes the fixed version and the current id from the SessionSnapshot into
 * two preferences, then returns Unit.
 */
package unnamed;

import android.content.SharedPreferences;

public final class SharedPrefsWriter implements ValueTransform {
	public final PrefsSettings settings;
	public final int version;
	public final SessionSnapshot counter;

	public SharedPrefsWriter(
			final PrefsSettings settings,
			final int version,
			final SessionSnapshot counter) {
		this.settings = settings;
		this.version = version;
		this.counter = counter;
	}

	@Override
	public final Object invoke(Object obj) {
		((SharedPreferences.Editor) obj).getClass();
		// The id is read on every invoke, so each write stores the snapshot's value at that
		// moment.
		int id = this.counter.getIdIfEnabled();
		this.settings.versionPref.put((SharedPreferences.Editor) obj, this.version);
		this.settings.idPref.put((SharedPreferences.Editor) obj, id);
		return Unit.INSTANCE;
	}
}
