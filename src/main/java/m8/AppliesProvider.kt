package m8

import app.suppliers.EditSession
import b8.ConsentSettings

/**
 * The region that the applies server gave, as stored.
 */
class AppliesProvider(private val settings: ConsentSettings) {
    fun getRegion(): EditSession = settings.region
}
