package com.lorrafen.wrappers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ErrorReporter;

@RunWith(RobolectricTestRunner.class)
public class CrashlyticsTest {

    @Test
    public void theEnginesLinesValuesAndExceptionsAreKeptByTheCrashReporter() throws Exception {
        // The Application started the crash reporter from the app's Firebase settings.
        assertTrue(ErrorReporter.initialized.get() && ErrorReporter.enabled.get());
        // While the reporter is not enabled, lines are dropped.
        ErrorReporter.enabled.set(false);
        Crashlytics.LogToFirebase("dropped while off");
        ErrorReporter.enabled.set(true);

        Crashlytics.LogToFirebase("level 3 started");
        Crashlytics.SetFirebaseCustomValue("level", "3");
        Crashlytics.LogUnityException(new RuntimeException("from the game"));

        // The exception is kept as an event with the log and the custom values of its moment.
        String event = CrashReports.keeping("\"reason\":\"from the game\"");
        assertTrue(event.contains("\"type\":\"java.lang.RuntimeException\""));
        assertTrue(event.contains("{\"key\":\"level\",\"value\":\"3\"}"));
        assertTrue(event.contains("level 3 started"));
        assertFalse(event.contains("dropped while off"));
    }
}
