/*
 * Adapts the AdsManager constructor to a ValueTransform: invoke casts its argument to Application,
 * null-checks it through getClass and returns a new AdsManager built from it.
 */
package unnamed;

import android.app.Application;

public final class ApplicationFactory extends FunctionReference implements ValueTransform {
    public static final ApplicationFactory factory = new ApplicationFactory(1,(Class) AdsManager.class,"<init>", "<init>(Landroid/app/Application;)V", 0);

    public ApplicationFactory(int n, Class clazz, String string, String string2, int n2) {
        super(n, clazz, string, string2, n2);
    }

    @Override
    public final Object invoke(Object object) {
        object = (Application)object;
        object.getClass();
        return new AdsManager((Application)object);
    }
}
