package unnamed;

public abstract class ViewBinder {
    /**
     * target is unused; a binder of any other type throws ClassCastException.
     */
    public static void bind(ViewBinder binder, BindingTarget target) {
        // Only verifies that the binder is a ViewBinderImpl
        ((ViewBinderImpl) binder).getClass();
    }
}
