package com.lorrafen.wrappers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ErrorReporter;
import unnamed.InstanceHolder;

@RunWith(RobolectricTestRunner.class)
public class CrashlyticsTest {

    @After
    public void reset() {
        ErrorReporter.initialized.set(false);
        ErrorReporter.enabled.set(false);
    }

    @Test
    public void crashLinesGoToTheReporterOnlyWhenItIsInitialisedAndEnabled() {
        // The Application's start: no Firebase app in this process, so the reporter stays off.
        assertSame(RuntimeEnvironment.getApplication(), InstanceHolder.getAppContext());
        assertFalse(ErrorReporter.initialized.get());
        Crashlytics.LogToFirebase("level 3 started");
        Crashlytics.SetFirebaseCustomValue("level", "3");
        Crashlytics.LogUnityException(new RuntimeException("from the game"));

        ErrorReporter.initialized.set(true);
        Crashlytics.LogToFirebase("still off: initialised but not enabled");

        // Both on: the line is handed to the crash reporter, which here has no Firebase app to
        // write to and says so.
        ErrorReporter.enabled.set(true);
        assertThrows(IllegalStateException.class, () -> Crashlytics.LogToFirebase("level 3 started"));
        assertThrows(IllegalStateException.class, () -> Crashlytics.LogUnityException(new RuntimeException()));
    }
}
