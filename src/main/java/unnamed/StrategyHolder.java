/*
 * Serves several unrelated roles over the shared fields callback, target, posted and state, chosen
 * by the kind each constructor sets. Kinds 0 and 3 post a settle runnable on a bottom or side
 * sheet's view through postSettle, and kind 4 splits text through splitToList. Kind 2 wraps a
 * GestureDetector, and the size constructor only allocates an array. Each method works only for
 * the kinds whose constructor fills the fields it casts.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.View;

import com.google.android.gms.internal.ads.zzamx;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class StrategyHolder {
    public final byte kind;
    /**
     * Holds the per-kind payload: an array, the settle runnable, a char predicate or the swipe
     * callback.
     */
    public final Object callback;
    public Object target;
    /**
     * For sheets this turns true once a runnable is posted and is not reset here; kind 4 stores
     * its constructor flag in it.
     */
    public boolean posted = false;
    public int state = 0;

    /**
     * Kinds 5 and 6 get arrays of their imported element types, and any other kind gets a BoxEntry
     * array, all of length size; target stays null.
     */
    public StrategyHolder(byte kind, int size) {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.callback = new io.bidmachine.media3.extractor.mp4.o[size];
                return;
            case 6:
                this.callback = new zzamx[size];
                return;
            default:
                this.callback = new BoxEntry[size];
                return;
        }
    }

    /**
     * Builds a kind 4 holder matching the single char c, with posted false, the default predicate
     * and state Integer.MAX_VALUE.
     */
    public static StrategyHolder ofChar(char c) {
        SingleCharMatcher singleCharMatcher = new SingleCharMatcher(c);
        return new StrategyHolder(new ObjectHolder(singleCharMatcher, (byte) 18), false, DefaultCharPredicate.INSTANCE, Integer.MAX_VALUE);
    }

    // Remembers the target state and posts the settle runnable once while the view is alive
    public final void postSettle(int i) {
        byte kind = this.kind;
        Object obj = this.callback;
        switch (kind) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                Reference reference = bottomSheetBehavior.W;
                if (reference != null && reference.get() != null) {
                    // state is overwritten on each call, but the runnable is posted only while
                    // posted is false. For example, postSettle(3) then postSettle(5) before it
                    // runs leaves state 5 and a single post.
                    this.state = i;
                    if (!this.posted) {
                        ((View) bottomSheetBehavior.W.get()).postOnAnimation((DispatchRunnable) obj);
                        this.posted = true;
                    }
                }
                return;
            // Any kind other than 0 is handled as a side sheet.
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                Reference reference2 = sideSheetBehavior.p;
                if (reference2 != null && reference2.get() != null) {
                    this.state = i;
                    if (!this.posted) {
                        ((View) sideSheetBehavior.p.get()).postOnAnimation((ShowAdTask) obj);
                        this.posted = true;
                    }
                }
                return;
        }
    }

    public final List splitToList(CharSequence charSequence) {
        // Throws NullPointerException on null input before any split work.
        charSequence.getClass();
        Iterator it = ((ObjectHolder) this.target).split(this, charSequence);
        ArrayList arrayList = new ArrayList();
        while (((SplitIterator) it).hasNext()) {
            arrayList.add((String) ((SplitIterator) it).next());
        }
        // Collects every piece the split iterator yields, in order, into a list the caller cannot
        // modify.
        return Collections.unmodifiableList(arrayList);
    }

    public StrategyHolder(SideSheetBehavior sideSheetBehavior) {
        this.kind = (byte) 3;
        this.target = sideSheetBehavior;
        this.callback = new ShowAdTask(this, (byte) 8);
    }

    public StrategyHolder(BottomSheetBehavior bottomSheetBehavior) {
        this.kind = (byte) 0;
        this.target = bottomSheetBehavior;
        this.callback = new DispatchRunnable(this, (byte) 6);
    }

    public StrategyHolder(ObjectHolder objectHolder, boolean z, CharPredicate charPredicate, int i) {
        this.kind = (byte) 4;
        this.target = objectHolder;
        this.posted = z;
        this.callback = charPredicate;
        this.state = i;
    }

    public StrategyHolder(Context context, SwipeCallback swipeCallback) {
        this.kind = (byte) 2;
        this.callback = swipeCallback;
        this.state = 0;
        this.target = new GestureDetector(context, new SwipeGestureListener(this));
    }
}
