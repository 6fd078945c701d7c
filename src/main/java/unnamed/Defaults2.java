/*
 * Shared default dispatcher, encoder and codec, each taken from its singleton holder.
 */
package unnamed;

public abstract class Defaults2 {
    public static final Dispatcher DEFAULT_DISPATCHER = Dispatcher.DEFAULT;
    public static final DefaultDispatcher DEFAULT_ENCODER = DispatcherHolder.DEFAULT;
    public static final Codec DEFAULT_CODEC = CodecImpl.INSTANCE;
}
