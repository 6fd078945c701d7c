package unnamed

/** The analytics tracker of one ad format, handed to the ads analytics in the order of the formats. */
class AdTypeTracker
