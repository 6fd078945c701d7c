package unnamed

import android.app.Application

/** The base of the game's Application: it starts the modules that the program uses. */
open class BaseApplication : Application()
