/*
 * Wraps a view's existing click listener so that each click is forwarded to it and then reported.
 * The report is a JSON object holding view info and a screen name, and it is handed to an executor
 * as a ReportTask. Views are held weakly, so reporting stops silently once either one is
 * collected. Any tracker present in ErrorReporter2.failedObjects does nothing. Throwables raised
 * along the way go to ErrorReporter2.reportError instead of reaching the caller.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public final class ClickTracker implements android.view.View.OnClickListener {
    public static final HashSet trackedListeners = new HashSet();
    public final String screenName;
    public final View.OnClickListener delegate;
    /**
     * Both views are weak references, so the tracker never keeps them alive; reportClick returns
     * early if either has been cleared.
     */
    public final WeakReference viewRef;
    public final WeakReference parentViewRef;

    /**
     * The first view supplies the delegate listener and is stored in parentViewRef; the second
     * view is stored in viewRef.
     */
    public ClickTracker(View view, View view2, String str) {
        this.delegate = TextUtils2.getOnClickListener(view);
        this.viewRef = new WeakReference(view2);
        this.parentViewRef = new WeakReference(view);
        String lowerCase = str.toLowerCase();
        lowerCase.getClass();
        // Lowercasing first lets the literal "activity" match any casing: for example,
        // "MainActivity" becomes "mainactivity" and then "main".
        this.screenName = StringUtils2.replace(lowerCase, "activity", "", false);
    }

    public final void reportClick() {
        Set set = ErrorReporter2.failedObjects;
        if (!set.contains(this)) {
            try {
                View view = (View) this.viewRef.get();
                View view2 = (View) this.parentViewRef.get();
                if (view == null || view2 == null) {
                    return;
                }
                try {
                    String path = ViewHelper.getPath(view2);
                    String resolveId = ViewIdentifier.resolveId(view2, path);
                    // No report is sent when no id resolves for the parent view or when the
                    // resolved id is just its path.
                    if (resolveId == null || Preconditions2.isEqual(resolveId, path)) {
                        return;
                    }
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("view", ViewHelper.buildInfo(view, view2));
                    jSONObject.put("screenname", this.screenName);
                    // The failed set is checked again after the JSON is built, so a tracker marked
                    // failed in the meantime submits nothing.
                    if (set.contains(this)) {
                        return;
                    }
                    try {
                        ReportTask reportTask = new ReportTask(jSONObject, path, this, resolveId, (byte) 23);
                        try {
                            com.facebook.p.c().execute(reportTask);
                        } catch (Exception ignored) {
                            // a report that can't be submitted is dropped
                        }
                    } catch (Throwable th) {
                        ErrorReporter2.reportError(this, th);
                    }
                } catch (Exception e) {
                    // failures while building the report are ignored
                }
            } catch (Throwable th2) {
                ErrorReporter2.reportError(this, th2);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        Set set = ErrorReporter2.failedObjects;
        if (set.contains(this)) {
            return;
        }
        try {
            if (set.contains(this)) {
                return;
            }
            try {
                view.getClass();
                View.OnClickListener onClickListener = this.delegate;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                // The original listener runs before the report, so the app's own click behavior
                // comes first; if the listener throws, reporting is skipped and the throwable goes
                // to reportError.
                reportClick();
            } catch (Throwable th) {
                ErrorReporter2.reportError(this, th);
            }
        } catch (Throwable th2) {
            ErrorReporter2.reportError(this, th2);
        }
    }
}
