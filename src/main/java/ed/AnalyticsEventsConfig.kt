package ed

/**
 * The analytics events config, mapped from the whole config by a plain Gson. The tree names none
 * of its keys and nothing in it reads one, so it holds none.
 */
class AnalyticsEventsConfig
