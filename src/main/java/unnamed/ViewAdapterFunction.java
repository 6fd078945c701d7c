/*
 * ValueTransform bound to one View that applies one of two Up functions to an Mj input. Kind 0
 * selects Up.a, and any other kind selects Up.b.
 */
package unnamed;

import android.view.View;

import com.inmobi.media.Mj;
import com.inmobi.media.Up;

public final class ViewAdapterFunction implements ValueTransform {

    private final byte kind;
    private final View view;

    public ViewAdapterFunction( View view, byte kind ) {

        this.kind = kind;
        this.view = view;

    }

    @Override
    public final Object invoke(Object input ) {

        byte kind = this.kind;
        View view = this.view;
        Mj mj = (Mj) input;

        // The input must be an Mj, otherwise the cast above throws ClassCastException.
        switch ( kind ) {

            case 0: {

                return Up.a( view, mj );

            }

            default: {

                return Up.b( view, mj );

            }

        }

    }

}
