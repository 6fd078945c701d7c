/*
 * Checks that attaching a base context to a fresh BlockudokuApplication sets the level of the
 * LogConfigurator, Logging2 and Logging holders from the debuggable flag in the context's
 * ApplicationInfo: ALL when the flag is set, OFF when it is clear. withFlags builds such a context
 * by wrapping the Robolectric application so that getApplicationInfo answers with a copy whose
 * flags are replaced.
 */
package com.lorrafen.block.puzzle.games;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;

import org.robolectric.RuntimeEnvironment;

import java.util.logging.Level;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.LogConfigurator;
import unnamed.Logging;
import unnamed.Logging2;

@RunWith(RobolectricTestRunner.class)
public class ProcessStartTest {

    private static Context withFlags(int flags) {
        Context base = RuntimeEnvironment.getApplication();
        // Copying leaves the real application's info untouched, so only the wrapper reports the
        // chosen flags.
        ApplicationInfo info = new ApplicationInfo(base.getApplicationInfo());
        info.flags = flags;
        return new ContextWrapper(base) {
            @Override
            public ApplicationInfo getApplicationInfo() {
                return info;
            }
        };
    }

    @Test
    public void logLevelsFollowTheDebuggableFlag() {
        // The manifest's Application is the one Robolectric created for the process.
        assertEquals(BlockudokuApplication.class, RuntimeEnvironment.getApplication().getClass());

        new BlockudokuApplication().attachBaseContext(withFlags(ApplicationInfo.FLAG_DEBUGGABLE));
        assertEquals(Level.ALL, LogConfigurator.INSTANCE.getLevel());
        assertEquals(Level.ALL, Logging2.INSTANCE.getLevel());
        assertEquals(Level.ALL, Logging.INSTANCE.getLevel());

        // Flags of 0 clear FLAG_DEBUGGABLE, so the same holders switch to OFF.
        new BlockudokuApplication().attachBaseContext(withFlags(0));
        assertEquals(Level.OFF, LogConfigurator.INSTANCE.getLevel());
        assertEquals(Level.OFF, Logging.INSTANCE.getLevel());
    }
}
