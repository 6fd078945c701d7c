/*
 * Configures an ad network adapter by a type byte that picks both the base spec passed to the
 * superclass and the delegate object. Each override returns the delegate only for the types it was
 * built for and falls back to the superclass otherwise. Example: type 4 uses InvokerAdSpec and a
 * DispatchFunction5 that binaryHandler returns, while its transforms come from the superclass.
 */
package unnamed;

import android.content.Context;

public final class TypedDelegate extends AdNetworkAdapter {
    public final byte type;
    public final ExoListenerBase delegate;

    public static Integer sharedId = null;

    public TypedDelegate(Context context, byte type) {
        // the base spec depends on the type; only type 2 passes the extra flag and options
        super((type != 2 ? (type != 1 ? (type != 3 ? (type != 4 ? (type != 5 ? DefaultAdSpec.SPEC : TransformAdSpec.SPEC) : InvokerAdSpec.SPEC) : DispatchAdSpec.SPEC) : ConverterAdSpec.SPEC) : ExtendedAdSpec.SPEC), context, (type == 2), (type == 2 ? ExtendedAdOptions.DEFAULT : null));
        this.type = type;
        // Unknown types such as 7 get DefaultAdSpec and a CallbackHandler, but secondaryTransform
        // returns that handler only for type 0.
        switch (type) {
            case 1:
                this.delegate = new ValueConverter((byte) 14);
                return;
            case 3:
                this.delegate = new DispatchFunction3(this, (byte) 11);
                return;
            case 5:
                this.delegate = new DispatchFunction3(this, (byte) 17);
                return;
            case 2:
                this.delegate = new DispatchFunction3(this, (byte) 6);
                return;
            case 4:
                this.delegate = new DispatchFunction5(this, (byte) 26);
                return;
            default:
                this.delegate = new CallbackHandler(this, (byte) 6);
                return;
        }
    }

    @Override
    public BinaryInvoker binaryHandler() {
        switch (this.type) {
            case 4:
                return (DispatchFunction5) this.delegate;
            default:
                return super.binaryHandler();
        }
    }

    @Override
    public ValueTransform primaryTransform() {
        switch (this.type) {
            case 1:
                // Type 1 holds a ValueConverter; every other type defers to the superclass here.
                return (ValueConverter) this.delegate;
            default:
                return super.primaryTransform();
        }
    }

    @Override
    public ValueTransform secondaryTransform() {
        switch (this.type) {
            // Types 2, 3 and 5 each hold a DispatchFunction3 built with a different code, so each
            // is returned here.
            case 0:
                return (CallbackHandler) this.delegate;
            case 2:
                return (DispatchFunction3) this.delegate;
            case 3:
                return (DispatchFunction3) this.delegate;
            case 5:
                return (DispatchFunction3) this.delegate;
            default:
                return super.secondaryTransform();
        }
    }
}
