package app.consent.log

import unnamed.Logger2

/** The consent module's migration logger. */
object ConsentLogs : Logger2("ConsentMigration")
