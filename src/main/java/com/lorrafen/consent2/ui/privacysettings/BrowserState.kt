package com.lorrafen.consent2.ui.privacysettings

/**
 * The privacy page's load state: loading (progress shown), finished (page shown) or an error.
 */
internal sealed class BrowserState(val progressVisible: Boolean, val contentVisible: Boolean) {
    object Initial : BrowserState(true, false)
    object Finished : BrowserState(false, true)
    class Error(val title: String, val message: String) : BrowserState(false, false)
}
