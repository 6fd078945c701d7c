package unnamed

import android.content.Context

/**
 * Process-start hooks chosen by tag. ModulesInitializer runs TAG_FOUR before the Application
 * starts: the module singletons get the application context they are built with.
 */
class TaggedExtractor(@JvmField val tag: Byte) {
    fun initializeSdk(context: Context) {
        InstanceHolder.appContext = context
    }

    companion object {
        @JvmField val TAG_FOUR = TaggedExtractor(4)
    }
}
