package unnamed

/** How impressions are counted: every n-th impression is reported ([reportEvery]). */
class ImpressionSettings {
    @Volatile
    var reportEvery: Int = 1
}
