/*
 * Base listener for fragment lifecycle callbacks reported by a FragmentManager. Every callback has
 * an empty body except onFragmentResumed and onFragmentPaused, which are abstract. A subclass
 * therefore overrides only the events it cares about, but must always handle resume and pause.
 * Each callback receives the reporting FragmentManager and the affected Fragment, plus a Context,
 * Bundle or View where the event has one.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Callbacks for {@link Fragment} lifecycle events reported by a {@link FragmentManager}.
 */
public abstract class FragmentLifecycleListener {
    public void onFragmentPreAttached(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment,
            @NonNull Context context) {
    }

    public void onFragmentAttached(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment,
            @NonNull Context context) {
    }

    public void onFragmentPreCreated(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment,
            @Nullable Bundle savedInstanceState) {
    }

    public void onFragmentCreated(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment,
            @Nullable Bundle savedInstanceState) {
    }

    /**
     * Marked deprecated, with an empty body like the other optional callbacks.
     */
    @Deprecated
    public void onFragmentActivityCreated(@NonNull FragmentManager fragmentManager,
            @NonNull Fragment fragment, @Nullable Bundle savedInstanceState) {
    }

    public void onFragmentViewCreated(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment,
            @NonNull View v, @Nullable Bundle savedInstanceState) {
    }

    /**
     * Abstract unlike the other callbacks, so every concrete subclass must supply a resume
     * handler.
     */
    public abstract void onFragmentResumed(FragmentManager fragmentManager, Fragment fragment);

    /**
     * Pause handler, which every concrete subclass must also supply.
     */
    public abstract void onFragmentPaused(FragmentManager fragmentManager, Fragment fragment);

    public void onFragmentStopped(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment) {
    }

    /**
     * outState is the Bundle a subclass may add data to while the fragment's state is being saved.
     */
    public void onFragmentSaveInstanceState(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment,
            @NonNull Bundle outState) {
    }

    public void onFragmentViewDestroyed(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment) {
    }

    public void onFragmentDestroyed(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment) {
    }

    public void onFragmentDetached(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment) {
    }

    public void onFragmentStarted(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment) {
    }
}
