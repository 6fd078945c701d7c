/*
 * Per-child layout parameters for a CoordinatorLayout: the base margins plus gravity, keyline,
 * inset, anchor and dodge settings, and an optional behavior object. The attribute constructor
 * reads these from XML and can create a behavior by class name, through a per-thread constructor
 * cache; the other constructors only set defaults. setBehavior swaps behaviors with detach and
 * attach callbacks, and isBlockingInteraction reports the blocking flag for touch or nested
 * scroll.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public boolean changedState;
    public ViewBehavior behavior;
    public boolean behaviorResolved = false;
    public Object behaviorTag;
    public View anchorView;
    public View dodgeView;
    public int gravity;
    public int keyline;
    public int insetEdge;
    public int anchorId;
    public int anchorGravity;
    public int dodgeInsetEdges;
    public final Rect insetRect;
    public boolean keylineResolved;
    public int insetLeft;
    public int insetTop;
    public boolean nestedScrollBlocked;
    public boolean touchBlocked;

    public CoordinatorLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.gravity = 0;
        this.keyline = 0;
        this.insetEdge = -1;
        this.anchorId = -1;
        this.anchorGravity = 0;
        this.dodgeInsetEdges = 0;
        this.insetRect = new Rect();
        // Attributes that are absent keep their defaults: -1 for the inset edge and the anchor id,
        // and 0 for the rest.
        TypedArray array = context.obtainStyledAttributes(attrs, Styleable.LAYOUT);
        this.gravity = array.getInteger(0, 0);
        this.anchorId = array.getResourceId(1, -1);
        this.keyline = array.getInteger(2, 0);
        this.insetEdge = array.getInteger(6, -1);
        this.anchorGravity = array.getInt(5, 0);
        this.dodgeInsetEdges = array.getInt(4, 0);
        boolean hasValue = array.hasValue(3);
        // behaviorResolved becomes true whenever the attribute is present, even when its string is
        // empty and no behavior is created.
        this.behaviorResolved = hasValue;
        if (hasValue) {
            String name = array.getString(3);
            ViewBehavior viewBehavior = null;
            if (!TextUtils.isEmpty(name)) {
                // Relative names use the app package, bare names the widget package
                if (name.startsWith(".")) {
                    // E.g. ".MyBehavior" in app package app.demo becomes app.demo.MyBehavior; a
                    // name that already contains a dot, such as a.b.C, is used as it is.
                    name = context.getPackageName() + name;
                } else if (name.indexOf('.') < 0) {
                    String packageName = CoordinatorLayout.WIDGET_PACKAGE_NAME;
                    if (!TextUtils.isEmpty(packageName)) {
                        name = packageName + "." + name;
                    }
                }
                try {
                    // Constructors are cached per thread by full class name, so each class is
                    // looked up by reflection at most once on a given thread.
                    ThreadLocal constructors = CoordinatorLayout.sConstructors;
                    Map map = (Map) constructors.get();
                    if (map == null) {
                        map = new HashMap<>();
                        constructors.set(map);
                    }
                    Constructor constructor = (Constructor) map.get(name);
                    if (constructor == null) {
                        // The class is loaded through the context's class loader without being
                        // initialised, and it must have a public constructor with the widget's
                        // parameter types.
                        constructor = Class.forName(name, false, context.getClassLoader())
                                .getConstructor(CoordinatorLayout.CONSTRUCTOR_PARAMS);
                        constructor.setAccessible(true);
                        map.put(name, constructor);
                    }
                    viewBehavior = (ViewBehavior) constructor.newInstance(context, attrs);
                } catch (Exception e) {
                    // A lookup or instantiation failure is rethrown with the class name attached;
                    // no partly built params object is returned.
                    ErrorUtils.rethrow("Could not inflate Behavior subclass ".concat(name), e);
                    throw null;
                }
            }
            this.behavior = viewBehavior;
        }
        array.recycle();
        ViewBehavior viewBehavior = this.behavior;
        if (viewBehavior != null) {
            // The behavior is told about its params only after the array is recycled and every
            // field is set.
            viewBehavior.onAttachedToLayoutParams(this);
        }
    }

    public CoordinatorLayoutParams() {
        // -2 is WRAP_CONTENT, for both width and height.
        super(-2, -2);
        this.gravity = 0;
        this.keyline = 0;
        this.insetEdge = -1;
        this.anchorId = -1;
        this.anchorGravity = 0;
        this.dodgeInsetEdges = 0;
        this.insetRect = new Rect();
    }

    public CoordinatorLayoutParams(CoordinatorLayoutParams coordinatorLayoutParams) {
        // Only the base size and margins come from the source; the coordinator fields start at
        // their defaults, and no behavior is carried over.
        super(coordinatorLayoutParams);
        this.gravity = 0;
        this.keyline = 0;
        this.insetEdge = -1;
        this.anchorId = -1;
        this.anchorGravity = 0;
        this.dodgeInsetEdges = 0;
        this.insetRect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.gravity = 0;
        this.keyline = 0;
        this.insetEdge = -1;
        this.anchorId = -1;
        this.anchorGravity = 0;
        this.dodgeInsetEdges = 0;
        this.insetRect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.gravity = 0;
        this.keyline = 0;
        this.insetEdge = -1;
        this.anchorId = -1;
        this.anchorGravity = 0;
        this.dodgeInsetEdges = 0;
        this.insetRect = new Rect();
    }

    public final void setBehavior(ViewBehavior viewBehavior) {
        ViewBehavior previous = this.behavior;
        // Setting the same instance again does nothing, so its callbacks are not repeated; passing
        // null detaches the old behavior and leaves none.
        if (previous != viewBehavior) {
            if (previous != null) {
                previous.onDetachedFromLayoutParams();
            }
            this.behavior = viewBehavior;
            this.behaviorTag = null;
            this.behaviorResolved = true;
            if (viewBehavior != null) {
                viewBehavior.onAttachedToLayoutParams(this);
            }
        }
    }

    public final boolean isBlockingInteraction(int type) {
        if (type == 0) {
            return this.touchBlocked;
        }
        // Type 0 reads the touch flag and type 1 the nested-scroll flag; any other type returns
        // false.
        if (type != 1) {
            return false;
        }
        return this.nestedScrollBlocked;
    }
}
