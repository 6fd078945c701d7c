/*
 * Application entry that, once the base context is attached, gives three logging singletons one
 * shared level. The level is everything when the app is debuggable and nothing otherwise.
 */
package com.lorrafen.block.puzzle.games;

import android.content.Context;

import java.util.logging.Level;

import unnamed.BaseApplication;
import unnamed.DebugUtils;
import unnamed.LogConfigurator;
import unnamed.Logging;
import unnamed.Logging2;

public class BlockudokuApplication extends BaseApplication
{
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        Level logLevel =
                DebugUtils.isDebuggable(base)
                        ? Level.ALL
                        : Level.OFF;

        LogConfigurator.INSTANCE.setLevel(logLevel);
        Logging2.INSTANCE.setLevel(logLevel);
        Logging.INSTANCE.setLevel(logLevel);
    }
}
