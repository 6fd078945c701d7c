package browser

/**
 * One-off messages of the in-app browser.
 */
enum class BrowserEvent {
    NO_EXTERNAL_APP_FOUND,
}
