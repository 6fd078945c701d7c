/*
 * A Choreographer frame callback whose mode is fixed by the constructor used. With the Task
 * constructor, the frame simply runs that task. With the Context constructor, the frame posts a
 * DelayedInit to the main looper to run 5 to 6 seconds later.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class FrameInitializer implements Choreographer.FrameCallback {
    public final byte mode;
    public final Object context;

    public FrameInitializer(Task context) {
        this.mode = 0;
        this.context = context;
    }

    public FrameInitializer(ProfileInstallerInitializer init, Context context) {
        this.mode = 1;
        this.context = context;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        byte mode = this.mode;
        Object context = this.context;
        switch (mode) {
            case 0:
                Task task = (Task) context;
                task.run();
                return;
            default:
                Context appContext = (Context) context;
                Handler mainHandler;
                // From API 28, Handler.createAsync gives a handler whose messages are not held
                // back by synchronization barriers. Older versions fall back to a plain
                // main-looper handler.
                if (Build.VERSION.SDK_INT >= 28) {
                    Looper mainLooper = Looper.getMainLooper();
                    mainHandler = Handler.createAsync(mainLooper);
                } else {
                    Looper mainLooper = Looper.getMainLooper();
                    mainHandler = new Handler(mainLooper);
                }
                int delayOffset = 5000;
                int maxDelay = 1000;
                int minRange = Math.max(maxDelay, 1);
                // nextInt requires a positive bound, which Math.max guarantees. With a bound of
                // 1000 the extra delay is 0 to 999 ms, so a draw of 372 posts the task after 5372
                // ms.
                int randomTotalDelay = new Random().nextInt(minRange);
                int finalDelay = delayOffset + randomTotalDelay;
                Runnable initTask = new DelayedInit(appContext, (byte) 6);
                mainHandler.postDelayed(initTask, finalDelay);
        }
    }
}
