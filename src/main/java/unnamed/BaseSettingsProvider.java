/*
 * Abstract settings provider tied to one AdId and WorkScope; subclasses supply the key, the writer
 * and how data is loaded or reset for the key's value. A lazily built store is created on first
 * getStore() or refresh(), and refresh() resets, reloads and pushes the fresh data into that
 * store.
 */
package unnamed;

import android.content.SharedPreferences;

public abstract class BaseSettingsProvider implements SettingsProvider {
    public final AdId adId;
    public final WorkScope scope;
    public final LazyValue store;

    public BaseSettingsProvider(AdId adId, WorkScope scope) {
        this.adId = adId;
        this.scope = scope;

        // The initializer is deferred, so the store is not built until it is first read.
        DeferredAction initializer = new DeferredAction(this, (byte) 29);
        
        this.store = new LazyValue( initializer);
    }

    public abstract SettingsData loadData(Object obj);

    public abstract void reset(Object obj);

    @Override
    public void save(SharedPreferences.Editor editor) {
        SettingsWriter settingsWriter = getWriter();
        if (settingsWriter != null) {
            // Nothing is written when the subclass returns no writer.
            settingsWriter.write(editor, getKey().value());
        }
    }

    @Override
    public final SettingsStore getStore() {
        return (SettingsStore) this.store.getValue();
    }

    @Override
    public final SettingsData getData() {
        Object product = getKey().value();

        SettingsData data = loadData(product);

        return data;
    }

    @Override
    public void refresh() {

        Object obj = getKey().value();
        // reset runs before the reload, and the key's value is read again afterward rather than
        // reused.
        reset(obj);
        SettingsStore settingsStore = (SettingsStore) this.store.getValue();

        Object obj2 = getKey().value();
        SettingsData data = loadData(obj2);

        // The cast requires the lazily built store to also be a FlowSourceType; update receives
        // null as its first argument along with the new data.
        FlowSourceType source = (FlowSourceType) settingsStore;
        source.update(null, data);
    }

    @Override // unnamed.SettingsProvider
    public final AdId getId() {
        return this.adId;
    }

    public abstract SettingsKey getKey();

    public abstract SettingsWriter getWriter();
}
