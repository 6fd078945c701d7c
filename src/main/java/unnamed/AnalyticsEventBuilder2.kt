/*
 * Builds an analytics event by running a fixed, ordered list of enrichers over one fresh Bundle,
 * then copying selected keys from that Bundle into a new yy4. The enrichers are created once at
 * construction, and every buildEvent call runs all of them again. String keys are copied only when
 * present and passing isValid, while integer keys are always copied. user_id is read straight from
 * userIdSource, and timestamp comes from the clock, not from the Bundle.
 */
package unnamed

import android.content.Context
import android.os.Bundle

import java.util.LinkedHashSet

class AnalyticsEventBuilder2(
    context: Context,
    currencySymbolProvider: AdScope,
    countryCodeDataProvider: SessionManager,
    dataPriceFactorProvider: AdHolder?,
    sessionAdTypeDataProvider: ApiClientHolder,
    currencyDataProvider: ActivityTracker,
    private val userIdSource: CountrySource,
    screenResolutionProvider: StateCoordinator,
    displayShortNameDataProvider: CountrySource,
) {

    /**
     * LinkedHashSet keeps insertion order, so enrichers run in the order listed, and a later
     * enricher writing a key already set overwrites the earlier value.
     */
    private val collectors: Set<BundleEnricher> = LinkedHashSet<BundleEnricher>().apply {
        add(BundleDataProvider(currencySymbolProvider))
        add(BundleDataProvider(countryCodeDataProvider))
        add(DeviceParamsProvider(dataPriceFactorProvider))
        add(BundleDataProvider(sessionAdTypeDataProvider))
        add(BundleDataProvider(context))
        add(BundleDataProvider(currencyDataProvider))
        add(BundleDataProvider(screenResolutionProvider))
        add(ScreenResolutionEnricher(context))
        add(BundleDataProvider(displayShortNameDataProvider))
    }

    suspend fun buildEvent(): yy4 {
        val bundle = collectBundle()

        return yy4().apply {
            u("user_id", userIdSource.userId())
            // Bundle.getInt returns 0 for a missing key, so an absent session id becomes "0"
            // instead of being left out.
            u("session_id", bundle.getInt("session_id").toString())
            s(bundle.getInt("session"), "session")
            putStringIfValid("device_type", bundle)
            putStringIfValid("connection_type", bundle)
            putStringIfValid("orientation", bundle)
            putStringIfValid("screen", bundle)
            putStringIfValid("device_brand", bundle)
            putStringIfValid("device_model", bundle)
            putStringIfValid("app_version", bundle)
            putStringIfValid("locale", bundle)
            putStringIfValid("timezone", bundle)
            putStringIfValid("os_name", bundle)
            putStringIfValid("os_version", bundle)
            s(bundle.getInt("time_spent"), "time_spent")
            // The timestamp is taken when the event is built, after all enrichers have finished.
            s(System.currentTimeMillis(), "timestamp")
            putStringIfValid("screen_resolution", bundle)
            putStringIfValid("device_id", bundle)
            putStringIfValid("country", bundle)
        }
    }

    /**
     * Enrichers run one after another, each possibly suspending, and the Bundle is local, so
     * separate calls never share state.
     */
    private suspend fun collectBundle(): Bundle {
        val bundle = Bundle()
        for (collector in collectors) {
            collector.addToBundle(bundle)
        }
        return bundle
    }

    private fun yy4.putStringIfValid(key: String, bundle: Bundle) {
        // getString gives null for a missing or non-String key, and such keys are skipped, as are
        // values failing isValid.
        val value = bundle.getString(key).takeIf { it.isValid() }
        if (value != null) {
            u(key, value)
        }
    }
}
