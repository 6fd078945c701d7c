/*
 * String preference property backed by two stores, each produced by a StoreLoader for the same
 * name and default (variant 0 for primary, 1 for secondary) wrapped in a LazyHolder. The current
 * value lives in memory, starts as the default and changes only through updateValue.
 */
package unnamed;

public final class LazyValueProperty extends PreferenceProperty {

    public final LazyHolder primaryLazy;

    public final LazyHolder secondaryLazy;

    public String value;

    public LazyValueProperty(PreferenceStore primaryPreferences, PreferenceStore secondaryPreferences, String name, EntryTtl modifiers, String defaultValue) {
        super(new ProductMetric(name, EntryType.TString), modifiers, defaultValue);
        StoreLoader primaryLoader = new StoreLoader(primaryPreferences, name, defaultValue, (byte) 0);
        primaryLazy = new LazyHolder(primaryLoader);
        StoreLoader secondaryLoader = new StoreLoader(secondaryPreferences, name, defaultValue, (byte) 1);
        secondaryLazy = new LazyHolder(secondaryLoader);
        value = defaultValue;
    }

    @Override
    public final TokenStore primaryStore() {
        return (TokenStore) primaryLazy.getValue();
    }

    @Override
    public final Object currentValue() {
        return value;
    }

    @Override
    public final TokenStore secondaryStore() {
        return (TokenStore) secondaryLazy.getValue();
    }

    @Override
    public final void updateValue(Object obj) {
        // A non-String argument fails here with ClassCastException; null is stored as is.
        value = (String) obj;
    }
}
