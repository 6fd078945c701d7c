package app.consent.block

/** Why the app is blocked. */
enum class BlockType { AGATE }
