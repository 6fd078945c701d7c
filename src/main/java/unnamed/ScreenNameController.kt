package unnamed

/** A part that takes the name of the screen the game shows (ActivityAnalytics.setScreen). */
interface ScreenNameController
