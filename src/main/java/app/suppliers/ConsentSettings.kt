/*
 * Declares the reactive persisted settings AppliesProvider uses for region, region source and
 * vendor list data.
 */
package app.suppliers

import prefs.RxSetting

interface ConsentSettings {
    val serverGdprVendorListSpecification: RxSetting<Int>
    val serverGdprVendorListVersion: RxSetting<Int>
    val regionSource: RxSetting<RegionSource>
    val region: RxSetting<EditSession>
}
