package unnamed

/** The name of a custom parameter that the config request carries. */
data class ParamKey(val name: String)
