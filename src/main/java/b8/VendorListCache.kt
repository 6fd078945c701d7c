package b8

import android.content.Context
import android.content.SharedPreferences
import app.consent.vendorlist.VendorListDependencies
import app.consent.vendorlist.VendorListDownloader
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.util.Locale
import org.json.JSONObject

/**
 * The IAB global vendor list: downloaded for the server's version and language, kept in
 * filesDir/vendor_list.json with its version, language and counts in the settings. A list with
 * fewer than 3 purposes is not usable and is not cached.
 */
class VendorListCache(
    private val context: Context,
    private val dependencies: VendorListDependencies,
    private val preferences: SharedPreferences,
) {
    private val file: File get() = File(context.filesDir, "vendor_list.json")

    val vendorListVersion: Int get() = preferences.getInt("vendorListVersion", -1)
    val vendorListLanguage: String? get() = preferences.getString("vendorListLanguage", null)

    /** Downloads the list when the cached one is missing or older than [version]. */
    fun refresh(version: Int) {
        if (file.exists() && vendorListVersion != -1 && vendorListVersion >= version) return
        val language = Locale.getDefault().toLanguageTag()
        val (responseLanguage, json) = Single.create(VendorListDownloader(dependencies, language, version)).blockingGet()
        val list = JSONObject(json)
        val purposes = list.optJSONObject("purposes")?.length() ?: 0
        require(purposes >= 3) { "vendor list has $purposes purposes" }
        file.writeText(json)
        preferences.edit()
            .putInt("vendorListVersion", list.getInt("vendorListVersion"))
            .putString("vendorListLanguage", responseLanguage)
            .putInt("purposes", purposes)
            .putInt("vendorsCount", list.optJSONObject("vendors")?.length() ?: 0)
            .apply()
    }

    /** The entries of one section of the cached list ("purposes", "features"...), by id; empty when none is cached. */
    fun section(name: String): List<JSONObject> {
        if (!file.exists()) return emptyList()
        val section = JSONObject(file.readText()).optJSONObject(name) ?: return emptyList()
        return section.keys().asSequence().mapNotNull { key -> key.toIntOrNull()?.let { it to section.getJSONObject(key) } }
            .sortedBy { it.first }.map { it.second }.toList()
    }

    /** The vendor ids of the cached list; empty when none is cached. */
    fun vendorIds(): List<Int> {
        if (!file.exists()) return emptyList()
        val vendors = JSONObject(file.readText()).optJSONObject("vendors") ?: return emptyList()
        return vendors.keys().asSequence().mapNotNull { it.toIntOrNull() }.sorted().toList()
    }
}
