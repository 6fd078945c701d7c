package com.lorrafen.block.puzzle.games;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ServiceLocator;

/**
 * The program's start under Robolectric (README: the start command): the manifest's Application,
 * then the launcher activity; the main looper runs, the screen is saved to target/start-screen.png
 * and what it shows is printed. Not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application: " + app.getClass().getName());
        // Android creates the manifest's content providers at process start; Robolectric leaves that
        // to the test.
        PackageInfo packageInfo = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        if (packageInfo.providers != null) {
            for (ProviderInfo provider : packageInfo.providers) {
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
                System.out.println("[start] provider created: " + provider.name);
            }
        }
        System.out.println("[start] service locator started: " + (ServiceLocator.holder.state != null));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            System.out.println("[start] the manifest names no launcher activity yet");
            return;
        }
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("[start] activity shown: " + activity.getClass().getName());
        if (ServiceLocator.holder.state != null) {
            Activity resumed = ServiceLocator.getLifecycleCallbacks().getResumedActivity();
            System.out.println("[start] activity tracker sees resumed: " + (resumed == null ? "none" : resumed.getClass().getName()));
            System.out.println("[start] app state (service locator's tracker): " + ((ServiceLocator) ServiceLocator.holder.state).tracker.getAppState().getValue());
            System.out.println("[start] session (service locator's session manager): " + ServiceLocator.getSessionManager().getState());
            System.out.println("[start] event tracker started: " + (unnamed.EventTracker.CONFIG.state != null));
        }
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                System.out.println("[start] fragment shown: " + fragment.getClass().getName());
            }
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("[start] activity started next: " + next.getComponent().getClassName());
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screen saved: " + png.getPath());
    }
}
