/*
 * Keeps a SharedPreferences and a PreferenceScope together in a TaggedHolder2 and creates typed
 * preference objects bound to them. Each factory passes the holder's SharedPreferences value, a
 * key, a per-type converter object and the holder's holder field cast to FlowBuffer. Preference3
 * factories also take a default, while PreferenceSetting factories have none. edit2 groups several
 * writes into one editor commit made with apply().
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferenceStore {
    public final TaggedHolder2 storage;

    public PreferenceStore(SharedPreferences delegate, PreferenceScope scope) {
        // Both getClass() calls throw NullPointerException for a null argument before the holder
        // is built.
        delegate.getClass();
        scope.getClass();
        this.storage = new TaggedHolder2(delegate, scope);
    }

    /**
     * If the transform throws, apply() is never reached and its edits are dropped. Otherwise
     * apply() updates memory at once and writes to disk in the background.
     */
    public static void edit2(PreferenceStore preferenceStore, ValueTransform valueTransform) {
        TaggedHolder2 v = preferenceStore.storage;
        SharedPreferences.Editor editorEdit = ((SharedPreferences) v.value).edit();
        valueTransform.invoke(editorEdit);
        editorEdit.apply();
    }

    /**
     * Unlike the int, long, double and object factories, this one does not null-check the key.
     */
    public final Preference3 booleanPref(String key, boolean defaultValue) {
        TaggedHolder2 v = this.storage;
        SharedPreferences sharedPreferences = (SharedPreferences) v.value;
        ByteConverter i = ByteConverter.INSTANCE;
        return new Preference3(sharedPreferences, key, defaultValue, i, (FlowBuffer) v.holder);
    }

    /**
     * This and nullableDoublePref share the same ConsentMigrator.purposeMarker converter.
     */
    public final Preference3 doublePref(String key, double defaultValue) {
        TaggedHolder2 v;
        key.getClass();
        v = this.storage;
        return new Preference3((SharedPreferences) v.value, key, defaultValue, ConsentMigrator.purposeMarker, (FlowBuffer) v.holder);
    }

    public final PreferenceSetting nullableDoublePref(String str) {
        TaggedHolder2 v = this.storage;
        return new PreferenceSetting((SharedPreferences) v.value, str, ConsentMigrator.purposeMarker, (FlowBuffer) v.holder);
    }

    /**
     * Argument order is default first, then key, as in longPref; the boolean, double and string
     * factories take the key first.
     */
    public final Preference3 intPref(int i, String str) {
        TaggedHolder2 v;
        str.getClass();
        v = this.storage;
        return new Preference3((SharedPreferences) v.value, str, i, ConsentSource.INSTANCE, (FlowBuffer) v.holder);
    }

    public final PreferenceSetting nullableIntPref(String key) {
        TaggedHolder2 v = this.storage;
        return new PreferenceSetting((SharedPreferences) v.value, key, ConsentSource.INSTANCE, (FlowBuffer) v.holder);
    }

    public final Preference3 longPref(long defaultValue, String key) {
        TaggedHolder2 v;
        key.getClass();
        v = this.storage;
        return new Preference3((SharedPreferences) v.value, key, defaultValue, SharedHelpers.CONSENT_TYPE, (FlowBuffer) v.holder);
    }

    public final PreferenceSetting nullableLongPref(String key) {
        TaggedHolder2 v = this.storage;
        return new PreferenceSetting((SharedPreferences) v.value, key, SharedHelpers.CONSENT_TYPE, (FlowBuffer) v.holder);
    }

    /**
     * The default is EmptyItems.INSTANCE, and the serializer is wrapped in an AppServiceHolder
     * built with the byte 20.
     */
    public final Preference3 objectPref(String str, ValueSerializer serializer) {
        str.getClass();
        TaggedHolder2 v = this.storage;
        return new Preference3((SharedPreferences) v.value, str, EmptyItems.INSTANCE, new AppServiceHolder(serializer, (byte) 20), (FlowBuffer) v.holder);
    }

    public final Preference3 stringPref(String key, String defaultValue) {
        TaggedHolder2 v = this.storage;
        SharedPreferences sharedPreferences = (SharedPreferences) v.value;
        EventParamsBuilder eventParamsBuilderINSTANCE_K = EventParamsBuilder.INSTANCE_K;
        return new Preference3(sharedPreferences, key, defaultValue, eventParamsBuilderINSTANCE_K, (FlowBuffer) v.holder);
    }

    /**
     * Uses the same EventParamsBuilder.INSTANCE_K converter as stringPref, but has no default.
     */
    public final PreferenceSetting nullableStringPref(String key) {
        TaggedHolder2 v = this.storage;
        return new PreferenceSetting((SharedPreferences) v.value, key, EventParamsBuilder.INSTANCE_K, (FlowBuffer) v.holder);
    }
}
