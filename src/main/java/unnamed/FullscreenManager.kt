package unnamed

/** The full-screen ads that the consent screens hold while they are shown. */
class FullscreenManager private constructor() {
    companion object {
        private val instance = FullscreenManager()

        @JvmStatic
        fun getInstance(): FullscreenManager = instance
    }
}
