/*
 * Holds the icon, title, intent, extras, remote inputs and flags of a single notification action.
 * The int constructor turns a resource id into an IconCompat, or into null for 0, and then
 * delegates to the main constructor. The main constructor normalizes the title, ensures extras is
 * never null and caches a resource id for icons of type 2.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationAction {
    public boolean repliesAllowed;
    public IconCompat icon;
    public final CharSequence title;
    public final PendingIntent intent;
    public final Bundle extras;
    public final InputSpec[] inputs;
    public final boolean dataOnly;
    public final int semanticType;
    public final boolean contextual;
    public final boolean authRequired;
    public int iconResId;

    public NotificationAction(int iconRes, CharSequence title, PendingIntent intent, Bundle extras, InputSpec[] inputs, boolean dataOnly, int semanticType, boolean repliesAllowed, boolean contextual, boolean authRequired) {
        // A resource id of 0 means no icon, so IconCompat.a is never called with 0.
        this(iconRes == 0 ? null : IconCompat.a(iconRes, ""), title, intent, extras, inputs, dataOnly, semanticType, repliesAllowed, contextual, authRequired);
    }

    public NotificationAction(IconCompat icon, CharSequence title, PendingIntent intent, Bundle extras, InputSpec[] inputs, boolean dataOnly, int semanticType, boolean repliesAllowed, boolean contextual, boolean authRequired) {
        this.repliesAllowed = true;
        this.icon = icon;
        // The icon type comes from icon.a, or from ObjectHelper.typeOf(icon.b) when icon.a is -1.
        // iconResId is set only when that type is 2 and otherwise stays 0.
        if (icon != null && (icon.a == -1 ? ObjectHelper.typeOf(icon.b) : icon.a) == 2) {
            this.iconResId = icon.b();
        }
        this.title = NotificationText.normalize(title);
        this.intent = intent;
        // A null argument becomes a new empty Bundle, so extras is never null.
        this.extras = extras == null ? new Bundle() : extras;
        // The inputs array is kept as passed, and so is a null.
        this.inputs = inputs;
        this.dataOnly = dataOnly;
        this.semanticType = semanticType;
        this.repliesAllowed = repliesAllowed;
        this.contextual = contextual;
        this.authRequired = authRequired;
    }
}
