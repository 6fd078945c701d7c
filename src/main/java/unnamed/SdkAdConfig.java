/*
 * Ad network adapter holding two value sources created in the constructor. getDefaultSource
 * returns a ContinuationTask bound to the context and this adapter, and getSource returns a
 * TypedValueSource with selector 29.
 */
package unnamed;

import android.content.Context;

public final class SdkAdConfig extends AdNetworkAdapter {
    public final ContinuationTask layoutNode;
    public final TypedValueSource lookaheadDelegate;

    public SdkAdConfig(Context context) {
        super(AdNetworkKeys.ADAPTER, context);
        layoutNode = new ContinuationTask(context, this, (byte) 0);
        lookaheadDelegate = new TypedValueSource((byte) 29);
    }

    @Override
    public final ValueSource getDefaultSource() {
        return this.layoutNode;
    }

    @Override
    public final ValueSource getSource() {
        return this.lookaheadDelegate;
    }
}
