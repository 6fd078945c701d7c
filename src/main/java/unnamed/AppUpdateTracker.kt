package unnamed

/** The app-update part of the ads analytics; the update event itself is sent by the ads manager. */
class AppUpdateTracker
