/*
 * Adapts platform window-insets animation callbacks to an InsetsDispatcher that works with
 * InsetsAnimationHelper wrappers. Each platform animation gets one helper, created on first sight
 * and cached in controllers until onEnd removes it, so prepare, start, progress and end all refer
 * to the same wrapper. onProgress refreshes each helper's fraction and hands the dispatcher a
 * read-only view of the running helpers. onStart converts the dispatcher's returned bounds back to
 * platform form.
 */
package unnamed;

import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
    public List animationList;
    public ArrayList runningAnimations;
    public final HashMap controllers = new HashMap();
    public final InsetsDispatcher dispatcher;

    public InsetsAnimationCallback(InsetsDispatcher insetsWindowInsetsCompatCb) {
        // The dispatcher's dispatchMode is passed to the platform callback as its dispatch mode.
        super(insetsWindowInsetsCompatCb.dispatchMode);
        this.dispatcher = insetsWindowInsetsCompatCb;
    }

    public final InsetsAnimationHelper getOrCreateState(WindowInsetsAnimation windowInsetsAnimation) {
        InsetsAnimationHelper insetsAnimationHelper = (InsetsAnimationHelper) this.controllers.get(windowInsetsAnimation);
        if (insetsAnimationHelper != null) {
            return insetsAnimationHelper;
        }
        InsetsAnimationHelper insetsAnimationHelper2 = new InsetsAnimationHelper(0, null, 0L);
        // The helper's impl is set only on API 30 or later, where WindowInsetsAnimation exists.
        if (Build.VERSION.SDK_INT >= 30) {
            insetsAnimationHelper2.impl = new WindowInsetsAnimationCompatImpl(windowInsetsAnimation);
        }
        this.controllers.put(windowInsetsAnimation, insetsAnimationHelper2);
        return insetsAnimationHelper2;
    }

    @Override
    public final void onEnd(WindowInsetsAnimation windowInsetsAnimation) {
        this.dispatcher.end(getOrCreateState(windowInsetsAnimation));
        // Removal comes after dispatching end so that the dispatcher still receives the cached
        // helper.
        this.controllers.remove(windowInsetsAnimation);
    }

    @Override
    public final void onPrepare(WindowInsetsAnimation windowInsetsAnimation) {
        getOrCreateState(windowInsetsAnimation);
        this.dispatcher.prepare();
    }

    @Override
    public final WindowInsets onProgress(WindowInsets windowInsets, List list) {
        ArrayList arrayList = this.runningAnimations;
        // The list is allocated once and cleared on later frames. animationList is an unmodifiable
        // view of that same list, so it reflects each refill.
        if (arrayList == null) {
            ArrayList arrayList2 = new ArrayList(list.size());
            this.runningAnimations = arrayList2;
            this.animationList = Collections.unmodifiableList(arrayList2);
        } else {
            arrayList.clear();
        }
        // Animations are walked from last to first, so runningAnimations holds them in reverse of
        // the platform order; e.g. platform [A, B] gives [B, A].
        for (int size = list.size() - 1; size >= 0; size--) {
            WindowInsetsAnimation windowInsetsAnimation = (WindowInsetsAnimation) list.get(size);
            InsetsAnimationHelper orCreateState = getOrCreateState(windowInsetsAnimation);
            orCreateState.impl.setFraction(windowInsetsAnimation.getFraction());
            this.runningAnimations.add(orCreateState);
        }
        WindowInsetsCompat createForView = WindowInsetsCompat.createForView(null, windowInsets);
        return this.dispatcher.progress(createForView, this.animationList).toWindowInsets();
    }

    @Override
    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation windowInsetsAnimation, WindowInsetsAnimation.Bounds bounds) {
        InsetsAnimationHelper orCreateState = getOrCreateState(windowInsetsAnimation);
        IntPreference intWrapperProperty = new IntPreference(bounds);
        IntPreference start = this.dispatcher.start(orCreateState, intWrapperProperty);
        BoundsFactory.ensureSupported();
        return BoundsFactory.create(((Insets2) start.lower).toPlatform(), ((Insets2) start.upper).toPlatform());
    }
}
