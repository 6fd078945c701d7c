package oj

/** What a consent screen asks its host to do with it. */
enum class ScreenAction {
    CLOSE,
}
