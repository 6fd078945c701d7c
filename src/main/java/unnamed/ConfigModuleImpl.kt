package unnamed

import android.content.Context
import com.lorrafen.block.puzzle.games.R

/**
 * The remote config module as the ads manager uses it: the custom parameters it registers, and
 * the default config source, read from the `ads_config_url` setting.
 */
class ConfigModuleImpl {
    @JvmField
    val customParams = CustomParams()

    companion object {
        @JvmField
        val defaults: InstanceHolder = InstanceHolder().also {
            it.factory = { context: Context -> ConfigProvider(context.getString(R.string.ads_config_url),
                context.getSharedPreferences("com.lorrafen.config.CONFIG_SETTINGS", Context.MODE_PRIVATE)) }
        }
    }
}
