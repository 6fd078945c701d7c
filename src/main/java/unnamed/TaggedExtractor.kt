package unnamed

import android.content.Context

/** Process-start hooks chosen by tag; ModulesInitializer runs TAG_FOUR before the Application starts. */
class TaggedExtractor(@JvmField val tag: Byte) {
    fun initializeSdk(context: Context) {
        LogConfigurator.log.log(java.util.logging.Level.INFO, "SDK started for ${context.packageName}")
    }

    companion object {
        @JvmField val TAG_FOUR = TaggedExtractor(4)
    }
}
