package browserconfig

/**
 * The page the in-app browser opens: the toolbar title and the address.
 */
class BrowserConfig(val title: String, val url: String)
