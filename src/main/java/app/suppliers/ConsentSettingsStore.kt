/*
 * Backs ConsentSettings with a SettingsStore, giving each setting a key, a default and, for enums,
 * a serializer.
 */
package app.suppliers

import prefs.RxSetting
import prefstore.SettingsStore

class ConsentSettingsStore(val settingsStore: SettingsStore) : ConsentSettings {
    /**
     * Each getter asks the store again on every read; defaults are 2 for the specification, -1 for
     * the version, MANUAL for the source and UNKNOWN for the region.
     */
    override val serverGdprVendorListSpecification: RxSetting<Int>
        get() = settingsStore.getInt(2, "serverGdprVendorListSpecification")
    override val serverGdprVendorListVersion: RxSetting<Int>
        get() = settingsStore.getInt(-1, "serverGdprVendorListVersion")
    override val regionSource: RxSetting<RegionSource>
        get() = settingsStore.getObject(
            "region_source",
            RegionSource.MANUAL,
            RegionSourceSerializer()
        )
    override val region: RxSetting<EditSession>
        get() = settingsStore.getObject(
            "region",
            EditSession.UNKNOWN,
            RegionSerializer()
        )
}
