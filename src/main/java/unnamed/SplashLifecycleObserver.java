/*
 * Lifecycle observer with two resume behaviors chosen by constructor. Kind 0 runs once; kind 1
 * finishes the splash flow of a SplashConsentActivity on every resume.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.lorrafen.consent2.ui.splash.SplashConsentActivity;

public final class SplashLifecycleObserver implements DefaultLifecycleObserver {
    public final byte kind;
    public final Object owner;

    public SplashLifecycleObserver(EmojiCompatInitializer emojiCompatInitializer, Lifecycle lifecycleOwner) {
        this.kind = 0;
        this.owner = lifecycleOwner;
    }

    @Override
    public final void onResume(LifecycleOwner source) {
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                Looper mainLooper = Looper.getMainLooper();
                // Posts a PurgeTask to the main looper after 500 ms, using an asynchronous handler
                // on SDK 28 and above. It then unregisters itself, so later resumes do nothing.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(mainLooper) : new Handler(mainLooper);
                handler.postDelayed(new PurgeTask((byte) 0), 500L);
                ((Lifecycle) owner).removeObserver(this);
                return;
            default:
                ((SplashConsentActivity) owner).finishSplashFlow();
                return;
        }
    }

    public SplashLifecycleObserver(SplashConsentActivity splashConsentActivity) {
        this.kind = 1;
        this.owner = splashConsentActivity;
    }
}
