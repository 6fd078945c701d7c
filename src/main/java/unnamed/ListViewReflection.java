/*
 * Looks up three hidden list view methods once, in the static initializer, makes them accessible
 * and publishes them as static fields. reflectionAvailable tells callers whether all three were
 * found.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public abstract class ListViewReflection {
    public static Method positionSelectorMethod;
    public static Method setSelectedPositionIntMethod;
    public static Method setNextSelectedPositionIntMethod;

    // Stays false when one of the hidden methods cannot be found.
    public static boolean reflectionAvailable;

    static {
        // getDeclaredMethod searches only the named class and not its superclasses. So
        // positionSelector must be declared on AbsListView itself, and both position setters on
        // AdapterView.
        try {
            Class<AbsListView> absListViewClass = AbsListView.class;
            Class<AdapterView> adapterViewClass = (Class<AdapterView>) (Class<?>) AdapterView.class;

            Class<?>[] setNextSelectedParamTypes = new Class[]{int.class};
            Class<?>[] positionSelectorParamTypes = new Class[]{int.class, View.class, boolean.class, float.class, float.class};
            Class<?>[] setSelectedParamTypes = new Class[]{int.class};

            Method positionSelectorMethod = absListViewClass.getDeclaredMethod("positionSelector", positionSelectorParamTypes);
            ListViewReflection.positionSelectorMethod = positionSelectorMethod;
            positionSelectorMethod.setAccessible(true);

            Method setSelectedPositionIntMethod = adapterViewClass.getDeclaredMethod("setSelectedPositionInt", setSelectedParamTypes);
            ListViewReflection.setSelectedPositionIntMethod = setSelectedPositionIntMethod;
            setSelectedPositionIntMethod.setAccessible(true);

            Method setNextSelectedPositionIntMethod = adapterViewClass.getDeclaredMethod("setNextSelectedPositionInt", setNextSelectedParamTypes);
            ListViewReflection.setNextSelectedPositionIntMethod = setNextSelectedPositionIntMethod;
            setNextSelectedPositionIntMethod.setAccessible(true);

            // Set only after all three lookups succeed. A NoSuchMethodException on a later lookup
            // leaves the earlier fields assigned while this flag stays false.
            reflectionAvailable = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
}
