/*
 * Concrete TypeAdapterBase that only passes its binding context and view binder to the superclass.
 */
package unnamed;

public final class ViewBindingAdapter extends TypeAdapterBase {
    public ViewBindingAdapter(final BindingContext bindingContext, final ViewBinder viewBinder) {
        super(bindingContext, viewBinder);
    }
}
