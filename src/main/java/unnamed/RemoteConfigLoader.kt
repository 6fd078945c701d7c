/*
 * Loads app configuration stored in shared preferences and decrypts config payloads. Decryption
 * turns Base64 text into AES/CBC plaintext and gunzips it when it carries the gzip signature.
 * Fetch and load requests run as blocks on a background dispatcher. On construction, a
 * single-thread dispatcher is set up for a launched job, with a fallback to the default scope if
 * that setup throws. Construction also drops stored configs written before the version key
 * existed.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.io.ByteArrayInputStream
import java.util.concurrent.Executors
import java.util.logging.Level
import java.util.zip.GZIPInputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class RemoteConfigLoader(appContext: Context) {
    val context: TaskDispatcher = AppDispatchers.background
    val prefs: SharedPreferences = ContextUtils.sharedPreferences(appContext, "com.lorrafen.config.CONFIG_SETTINGS")
    val store: PreferenceStore = PreferenceStore(prefs, CoroutineScopes2.primaryScope)
    val lock = ConfigLock()
    val job: ContextWrapper2
    val primaryConfig: LazyValue
    val secondaryConfig: LazyValue

    companion object {
        // Input is Base64 of a 16-byte IV followed by the AES/CBC ciphertext; the plaintext may be gzip-compressed.
        @JvmStatic
        fun decrypt(encoded: String): String {
            // The AES key is decoded from a fixed Base64 constant inside the code.
            val spec = SecretKeySpec(Base64.decode("NGD9QChtVvTfG9DdLvU4ZSMyLMNbLVV7YWifLlGbLEm=", 0), "AES")
            val data = Base64.decode(encoded, 0)
            // Input shorter than 16 bytes makes copyOfRange throw, so a malformed payload fails
            // here rather than in the cipher.
            val iv = data.copyOfRange(0, 16)
            val payload = data.copyOfRange(16, data.size)
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            // Mode 2 is Cipher.DECRYPT_MODE; a wrong key or damaged padding makes doFinal throw
            // BadPaddingException.
            cipher.init(2, spec, IvParameterSpec(iv))
            val decrypted = cipher.doFinal(payload)
            val log = Logging2.log
            if (log.enabled) {
                log.logger.log(Level.CONFIG, "AAM-6900 | decrypted ${encoded.length} chars -> ${decrypted.size} bytes")
            }
            val json: String
            // 0x1F 0x8B are the gzip magic bytes, so compressed and plain plaintexts share one
            // path.
            if (decrypted.size >= 2 && decrypted[0] == 0x1F.toByte() && decrypted[1] == 0x8B.toByte()) {
                // use closes the gzip stream even if reading fails.
                json = GZIPInputStream(ByteArrayInputStream(decrypted)).use { String(it.readBytes(), Charsets.UTF_8) }
                if (log.enabled) {
                    log.logger.log(
                        Level.CONFIG,
                        "AAM-6900 | gzip detected, decompressed ${decrypted.size} -> ${json.toByteArray().size} bytes"
                    )
                }
            } else {
                json = String(decrypted, Charsets.UTF_8)
            }
            if (log.enabled) {
                log.logger.log(Level.FINE, "AAM-6900 | decoded config = $json")
            }
            return json
        }
    }

    suspend fun fetchConfig(key: String, fallback: String? = null, transform: (String) -> Any?, flag: Boolean = true): Any? {
        // Work is handed to the background dispatcher, so the caller's thread does not do the
        // preference or decryption work.
        return CoroutineLauncher2.runWith(ConfigFetchBlock(this, transform, key, flag, fallback, null), context)
    }

    suspend fun loadConfig(): Any {
        return CoroutineLauncher2.runWith(TaskBlock(this, null, 29), context)
    }

    init {
        val scope = try {
            // Any exception while building this dedicated dispatcher falls back to the shared
            // default scope rather than failing construction.
            val executor = Executors.newSingleThreadExecutor(PriorityThreadFactory(0))
            val dispatcher = ExecutorDispatcher(executor)
            val log = Logging2.log
            if (log.enabled) {
                log.logger.log(Level.INFO, "MaxPriorityDispatcher initialized")
            }
            CoroutineUtils.createScope(dispatcher)
        } catch (exception: Exception) {
            val log = Logging2.log
            if (log.enabled) {
                log.logger.log(
                    Level.SEVERE,
                    "Chosen Default dispatcher, MaxPriorityDispatcher leads to: ${exception.message}",
                    exception
                )
            }
            CoroutineScopes2.defaultScope
        }
        // The launched job runs in whichever scope was chosen above.
        job = CoroutineLauncher2.start(scope, null, null, LaunchBlock(2, null, 6), 3)
        // Both configs are lazy, so nothing is built until first access; they differ only by the
        // selector passed to ConfigInitializer.
        primaryConfig = LazyValue(ConfigInitializer(this, 0))
        secondaryConfig = LazyValue(ConfigInitializer(this, 1))
        // Configs stored before versioning are in an unsupported format and are dropped.
        if (!prefs.contains("stored_config_version")) {
            prefs.edit().apply {
                if (prefs.contains("config")) {
                    val log = Logging2.log
                    if (log.enabled) {
                        log.logger.log(Level.CONFIG, "Unsupported config found: removing")
                    }
                    remove("config")
                }
                // The version key is written whenever it is missing, so this cleanup runs once per
                // preference file; apply() persists it asynchronously.
                putInt("stored_config_version", 2)
                apply()
            }
        }
    }
}
