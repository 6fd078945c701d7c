/*
 * Two-argument callback that draws a painter image: the first argument must be a Composer and the
 * second an Integer, and the stored painter, tag, loader and timeout are passed on with adjusted
 * flags.
 */
package unnamed;

public final class CallbackInvoker implements BinaryInvoker {

    public final Painter session;

    public final String tag;

    public final ContentLoader loader;

    public final long timeout;

    public final int flags;

    public CallbackInvoker(Painter painter, String str, ContentLoader contentLoader, long j, int i) {
        this.session = painter;
        this.tag = str;
        this.loader = contentLoader;
        this.timeout = j;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before AdapterBase.updateFlags, so for flags 4 the value handed on is
        // 5.
        int i = AdapterBase.updateFlags(this.flags | 0x1);
        PainterImageKt.drawPainterImage(this.session, this.tag, this.loader, this.timeout, composer, i);
        return Unit.INSTANCE;
    }
}
