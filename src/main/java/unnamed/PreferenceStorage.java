/*
 * Typed access to one SharedPreferences entry described by a ServiceHolder2. The preferences are
 * in primary, the key string in secondary, and a PreferenceCodec in quaternary, which also
 * receives tertiary on read. clear and exists act on that key directly, while read and write go
 * through the codec. Only clear and read lock the holder, and both clear and write commit with
 * apply.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferenceStorage {
    public final ServiceHolder2 preference;

    public PreferenceStorage(ServiceHolder2 serviceHolder2) {
        this.preference = serviceHolder2;
    }

    public final SettingsSchema getSettings() {
        // getClass serves as a null check, so a missing schema in extra throws
        // NullPointerException here.
        SettingsSchema settings = (SettingsSchema) this.preference.extra;
        settings.getClass();
        return settings;
    }

    public final void clear() {
        ServiceHolder2 serviceHolder2 = this.preference;
        synchronized (serviceHolder2) {
            ((SharedPreferences) serviceHolder2.primary).edit().remove((String) serviceHolder2.secondary).apply();
        }
    }

    public final Object read() {
        Object value;
        ServiceHolder2 serviceHolder2 = this.preference;
        synchronized (serviceHolder2) {
            value = ((PreferenceCodec) serviceHolder2.quaternary).read((String) serviceHolder2.secondary, serviceHolder2.tertiary, (SharedPreferences) serviceHolder2.primary);
        }
        // The codec's result gets the same null check, so read never returns null.
        value.getClass();
        return value;
    }

    public final boolean exists() {
        ServiceHolder2 serviceHolder2 = this.preference;
        return ((SharedPreferences) serviceHolder2.primary).contains((String) serviceHolder2.secondary);
    }

    public final void write(Object obj) {
        obj.getClass();
        ServiceHolder2 serviceHolder2 = this.preference;
        SharedPreferences.Editor edit = ((SharedPreferences) serviceHolder2.primary).edit();
        ((PreferenceCodec) serviceHolder2.quaternary).write((String) serviceHolder2.secondary, obj, edit);
        // apply commits asynchronously; an immediate exists() or read() sees the value through the
        // in-memory preferences.
        edit.apply();
    }
}
