package unnamed;

import java.io.Serializable;

// Wraps upstream (ForwardingBase) and subscribes it with a ScanObserver built from a binary folder and a seed from ValueSource
public final class SerializableSubscribe extends ForwardingBase {
    public final BinaryFunction serializer;
    public final ValueSource source; // seed

    public SerializableSubscribe(ObservableSource upstream, ValueSource source, BinaryFunction folder) {
        super(upstream);
        this.serializer = folder;
        this.source = source;
    }

    @Override
    public final void subscribeActual(StreamObserver downstream) {
        Serializable seed;
        try {
            // The seed is read again on every subscribe. Fatal errors are rethrown. Others go
            // downstream as onError, after an empty onSubscribe, because observers expect
            // onSubscribe first.
            seed = (Serializable) this.source.value;
        } catch (Throwable th) {
            AppUtils.rethrowFatal(th);
            downstream.onSubscribe(EmptyDisposable.INSTANCE);
            downstream.onError(th);
            return;
        }
        ScanObserver scanObserver = new ScanObserver(downstream, this.serializer, seed);
        this.delegate.subscribe(scanObserver);
    }
}
