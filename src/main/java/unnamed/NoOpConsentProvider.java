/*
 * Consent provider stub. The constructor ignores its source, attributes are an empty map, and the
 * state is one shared instance built from that map. The default policy is DISABLED and isEnabled
 * is false.
 */
package unnamed;

import java.util.Map;

/** Disabled provider that always reports an empty state. */
public final class NoOpConsentProvider implements ConsentProvider, Enablable {
	public final ConsentState state = new ConsentState(EmptyMaps.EMPTY);

	public NoOpConsentProvider(ConsentSource source) {
	}

	@Override
	public final Map getAttributes() {
		return EmptyMaps.EMPTY;
	}

	@Override
	public final ConsentState getState() {
		return this.state;
	}

	@Override
	public final ConsentStatus2 getDefaultPolicy() {
		return ConsentStatus2.DISABLED;
	}

	@Override
	public final boolean isEnabled() {
		return false;
	}
}
