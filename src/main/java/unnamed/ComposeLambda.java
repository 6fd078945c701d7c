/*
 * Content lambda for an AndroidComposeView. Opcode 0 sets up content through ComposeHost with the
 * loader's bids and the state holder, while opcode 1 asks the loader to render into the view. The
 * constructor used fixes the opcode, so one instance always takes the same branch.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeLambda implements BinaryInvoker {

    public final byte opcode;
    public final AndroidComposeView composeView;
    public final AdLoader3 content;
    public final StateHolder stateHolder;

    /**
     * This constructor fixes opcode 1; the int argument is not stored.
     */
    public ComposeLambda(AdLoader3 operator, AndroidComposeView campaignState, StateHolder campaignState2, int n) {
        this.opcode = 1;
        this.content = operator;
        this.composeView = campaignState;
        this.stateHolder = campaignState2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        byte b = this.opcode;
        o19 unit = o19.a;

        StateHolder s = this.stateHolder;
        AndroidComposeView campaignState = this.composeView;
        AdLoader3 op = this.content;

        switch (b) {
            case 0: {
                Composer2 c = (Composer2)object;
                int i = (Integer)object2;
                // bl is true when the low two bits of the flags are anything but 2: a value of 3
                // gives true and 2 gives false. Bit 0 is passed along with bl to cc.P.
                boolean bl = (i & 3) != 2;
                l14 cc = (l14)c;

                if (cc.P(i & 1, bl)) {
                    cc.X(866651995);
                    ComposeHost.setContent(campaignState, op.bids, s, cc, 0);
                    cc.r(false);
                } else {
                    cc.S();
                }

                return unit;
            }
            default: {
                Composer2 c = (Composer2)object;
                Integer n = (Integer)object2;

                // Throws NullPointerException on a null flags value, though the value itself is
                // not used; the flags passed to render come from AdapterBase.createFlags(1).
                n.getClass();
                op.render(campaignState, s, c, AdapterBase.createFlags(1));
            }
        }

        return unit;
    }

    public ComposeLambda(AndroidComposeView campaignState, AdLoader3 operator, StateHolder campaignState2) {
        this.opcode = 0;
        this.composeView = campaignState;
        this.content = operator;
        this.stateHolder = campaignState2;
    }
}
