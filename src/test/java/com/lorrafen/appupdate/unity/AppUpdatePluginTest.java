/*
 * Drives the in-app update prompt against the library's FakeAppUpdateManager and checks what the
 * plug-in's static calls report. promptWithFakeStore puts the app online and hands the app context
 * to InstanceHolder. It then swaps the prompt singleton's lazy store for a fake through reflection
 * and resets the downloaded flag and the show count, so each test starts from the same state. Each
 * test then sets an update config, makes an update available in the fake store and calls
 * showUpdateDialog. That call blocks on the suspend function until it returns whether a dialog was
 * shown.
 */
package com.lorrafen.appupdate.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import java.lang.reflect.Field;

import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import unnamed.AppUpdateConfigDto;
import unnamed.AppUpdatePrompt;
import unnamed.InstanceHolder;

@RunWith(RobolectricTestRunner.class)
public class AppUpdatePluginTest {

    /**
     * Sets the capabilities of the active network. With online true they carry
     * NET_CAPABILITY_INTERNET; with false they are empty, which is what noDialogWhenOffline relies
     * on to keep the dialog from showing.
     */
    private static void online(boolean online) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** The prompt that the plug-in reads, talking to the library's fake store, on line. */
    private static FakeAppUpdateManager promptWithFakeStore() throws Exception {
        online(true);
        Context context = RuntimeEnvironment.getApplication();
        InstanceHolder.setAppContext(context);
        AppUpdatePrompt prompt = AppUpdatePrompt.get();
        FakeAppUpdateManager store = new FakeAppUpdateManager(context);
        Field field = AppUpdatePrompt.class.getField("appUpdateManager");
        field.setAccessible(true);
        // lazyOf wraps a value that already exists, so the prompt reads this fake as its store.
        field.set(prompt, LazyKt.lazyOf(store));
        // The prompt is a singleton that outlives a single test, so the flag and count that
        // earlier tests changed are reset here.
        prompt.updateDownloaded = false;
        prompt.updatePrefs.setCount(0);
        return store;
    }

    /**
     * The launcher does nothing. With the fake store, whether the confirmation dialog is visible
     * is read from the fake itself.
     */
    private static final ActivityResultLauncher<IntentSenderRequest> LAUNCHER = new ActivityResultLauncher<IntentSenderRequest>() {
        @Override
        public void launch(IntentSenderRequest input, ActivityOptionsCompat options) {
        }

        @Override
        public void unregister() {
        }

        @Override
        public ActivityResultContract<IntentSenderRequest, ?> getContract() {
            return null;
        }
    };

    private static boolean showUpdateDialog() throws InterruptedException {
        // runBlocking lets the JUnit thread call the suspend function; the lambda hands its
        // continuation straight through.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> AppUpdatePrompt.get().showUpdateDialog(LAUNCHER, continuation));
    }

    @Test
    public void installsTheFlexibleUpdateOnceItIsDownloaded() throws Exception {
        FakeAppUpdateManager store = promptWithFakeStore();
        AppUpdatePrompt.get().updateState.update(new AppUpdateConfigDto(1, 3));
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);

        assertTrue(showUpdateDialog());
        // The fake store moves through accept, download start and download completion only when
        // told to, so each step is driven by hand.
        store.userAcceptsUpdate();
        store.downloadStarts();
        // A download that has started but not finished is not yet ready to install.
        assertFalse(AppUpdatePlugin.IsUpdateReadyToInstall());
        store.downloadCompletes();

        assertTrue(AppUpdatePlugin.IsUpdateReadyToInstall());
        // InstallUpdate succeeds once and shows the fake's install splash. After that nothing is
        // ready, so a second call returns false.
        assertTrue(AppUpdatePlugin.InstallUpdate());
        assertTrue(store.isInstallSplashScreenVisible());
        assertFalse(AppUpdatePlugin.IsUpdateReadyToInstall());
        assertFalse(AppUpdatePlugin.InstallUpdate());
    }

    @Test
    public void theDialogStopsAtTheConfiguredShowCount() throws Exception {
        FakeAppUpdateManager store = promptWithFakeStore();
        // With a second config value of 1, the first call shows the dialog and raises the count to
        // 1, and the next call shows nothing. The other tests use 3.
        AppUpdatePrompt.get().updateState.update(new AppUpdateConfigDto(1, 1));
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);

        assertTrue(showUpdateDialog());
        assertEquals(1, AppUpdatePrompt.get().updatePrefs.getCount());
        assertFalse(showUpdateDialog());
    }

    @Test
    public void noDialogWhenOffline() throws Exception {
        FakeAppUpdateManager store = promptWithFakeStore();
        // Goes offline after setup, because promptWithFakeStore always puts the app online first.
        online(false);
        AppUpdatePrompt.get().updateState.update(new AppUpdateConfigDto(1, 3));
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);

        assertFalse(showUpdateDialog());
        assertFalse(store.isConfirmationDialogVisible());
    }
}
