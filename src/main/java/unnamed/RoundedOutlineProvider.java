/*
 * Gives a view a rounded-rectangle outline with a fixed radius. Depending on the CornerShape, the
 * top edge, the bottom edge or both are pushed past the view by the radius, placing those rounded
 * corners outside the view's bounds.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public CornerShape shape;
    public final float radius;

    public RoundedOutlineProvider(CornerShape cornerShape, float radius) {
        this.shape = cornerShape;
        this.radius = radius;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        view.getClass();
        outline.getClass();
        CornerShape shape = this.shape;
        // branch number for each CornerShape constant
        int[] mapping = CornerShapeMappings.$EnumSwitchMapping$0;
        // Branch 1 extends neither edge, 2 only the bottom, 3 both, and 4 only the top. An
        // unmapped shape calls io.bidmachine.g.a() and returns without setting the outline.
        int branch = mapping[shape.ordinal()];
        float radius = this.radius;
        int bottomExtension = 0;
        int topExtension;
        switch (branch) {
            case 1:
            case 2:
                topExtension = 0;
                break;
            case 3:
            case 4:
                topExtension = (int) radius;
                break;
            default:
                io.bidmachine.g.a();
                return;
        }
        // Example: radius 12.5 with branch 3 gives top -12 and bottom height+12, because the casts
        // truncate. The corner radius itself stays 12.5.
        int top = 0 - topExtension;
        int width = view.getWidth();
        int height = view.getHeight();
        switch (mapping[this.shape.ordinal()]) {
            case 1:
            case 4:
                break;
            case 2:
            case 3:
                bottomExtension = (int) radius;
                break;
            default:
                io.bidmachine.g.a();
                return;
        }
        outline.setRoundRect(0, top, width, height + bottomExtension, this.radius);
    }
}
