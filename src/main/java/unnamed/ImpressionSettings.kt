package unnamed

/** The impression settings that the impression analytics share. */
class ImpressionSettings
