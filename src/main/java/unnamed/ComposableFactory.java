/*
 * Produces an iz5 from the stored fields. invoke gets a y36 through the l14 passed as its second
 * argument and chooses a base iz5 by the kind of config. It returns that base's f applied to an
 * ip1 carrying the same y36 with the enabled flag, label, scope and shape.
 */
package unnamed;

public final class ComposableFactory implements h04 {
    public final qk7 interactionScope;
    public final boolean enabled;
    public final fl4 config;
    public final String label;
    public final pz3 shape;

    public ComposableFactory(fl4 config, boolean enabled, String label, qk7 interactionScope, pz3 shape) {
        this.config = config;
        this.enabled = enabled;
        this.label = label;
        this.interactionScope = interactionScope;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object modifier, Object composerArg, Object changed) {
        y36 eventEmitter;
        iz5 clickable;
        l14 composer = (l14) composerArg;
        composer.X(-1525724089);
        // The object from M() is kept unless it is the yw1.a marker; in that case a new y36 is
        // created and passed to h0 before use.
        Object remembered = composer.M();
        if (remembered == yw1.a) {
            remembered = new y36();
            composer.h0(remembered);
        }
        eventEmitter = (y36) remembered;
        c43 indicationLocal = il4.a;

        fl4 config = this.config;
        iz5 indicated;
        // A null config gives fz5.b, an ml4 is paired with the y36 in a kl4, and any other fl4 is
        // wrapped first in hl4 and then in xw1.
        if (config == null) {
            indicated = fz5.b;
        } else if (config instanceof ml4) {
            ml4 ml = (ml4) config;
            indicated = new kl4(eventEmitter, ml);
        } else {
            hl4 hl = new hl4(config, eventEmitter, (byte) 0);
            indicated = new xw1(hl);
        }
        qk7 role = this.interactionScope;
        pz3 onClick = this.shape;
        boolean enabled = this.enabled;
        String label = this.label;
        clickable = indicated.f(new ip1(eventEmitter, null, enabled, label, role, onClick));
        // No path returns early, so the X(-1525724089) call at the start is always followed by
        // this r(false).
        composer.r(false);
        return clickable;
    }
}
