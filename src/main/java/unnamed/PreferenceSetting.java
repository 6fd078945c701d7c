/*
 * Ties one SharedPreferences key to a codec and a dispatcher, exposing them to the TokenStore base
 * and reading the current value on request.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferenceSetting extends TokenStore {
    public final SharedPreferences preferences;
    public final String key;
    public final PreferenceCodec codec;
    public final Flow3 dispatcher;

    public PreferenceSetting(SharedPreferences preferences, String key, PreferenceCodec codec, Flow3 dispatcher) {
        // Only preferences and dispatcher are null-checked here; key and codec are stored as
        // given.
        preferences.getClass();
        dispatcher.getClass();
        this.preferences = preferences;
        this.key = key;
        this.codec = codec;
        this.dispatcher = dispatcher;
    }

    @Override
    public final PreferenceCodec getCodec() {
        return this.codec;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final Flow3 getDispatcher() {
        return this.dispatcher;
    }

    @Override
    public final SharedPreferences getPreferences() {
        return this.preferences;
    }

    @Override
    public final Object readValue() {
        SharedPreferences preferences = this.preferences;
        // The codec reads the key from the preferences with null passed as the default.
        return this.codec.read(this.key, null, preferences);
    }
}
