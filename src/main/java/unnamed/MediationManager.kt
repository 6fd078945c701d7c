package unnamed

/** The ad mediation that the consent screens hold while they are shown. */
class MediationManager private constructor() {
    companion object {
        private val instance = MediationManager()

        @JvmStatic
        fun getInstance(): MediationManager = instance
    }
}
