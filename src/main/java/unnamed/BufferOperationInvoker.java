/*
 * Transform that applies one of three static LayoutPass operations to a fixed SizedLayout. The
 * LayoutPass comes in as the argument, the operation is picked by a selector byte, and
 * Unit.INSTANCE is always returned.
 */
package unnamed;

public final class BufferOperationInvoker implements ValueTransform {
    public final byte selector;
    public final SizedLayout target;

    public BufferOperationInvoker(SizedLayout sizedLayout, byte selector) {
        this.selector = selector;
        this.target = sizedLayout;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.selector;
        // The argument must be a LayoutPass; any other type throws ClassCastException.
        LayoutPass layoutPass = (LayoutPass) obj;
        Unit unit = Unit.INSTANCE;
        SizedLayout sizedLayout = this.target;
        // Selectors 0, 5 and 6 call layoutFirst, and 3 calls layoutThird. Selectors 1, 2 and 4,
        // and any other byte value, call layoutSecond. layoutFirst and layoutSecond always receive
        // 0, 0 as their extra arguments.
        switch (i) {
            case 0:
                LayoutPass.layoutFirst(layoutPass, sizedLayout, 0, 0);
                return unit;
            case 1:
                LayoutPass.layoutSecond(layoutPass, sizedLayout, 0, 0);
                return unit;
            case 2:
                LayoutPass.layoutSecond(layoutPass, sizedLayout, 0, 0);
                return unit;
            case 3:
                LayoutPass.layoutThird(layoutPass, sizedLayout);
                return unit;
            case 4:
                LayoutPass.layoutSecond(layoutPass, sizedLayout, 0, 0);
                return unit;
            case 5:
                LayoutPass.layoutFirst(layoutPass, sizedLayout, 0, 0);
                return unit;
            case 6:
                LayoutPass.layoutFirst(layoutPass, sizedLayout, 0, 0);
                return unit;
            default:
                LayoutPass.layoutSecond(layoutPass, sizedLayout, 0, 0);
                return unit;
        }
    }
}
