/*
 * Abstract Component holding another Component as its delegate, fixed at construction.
 */
package unnamed;

public abstract class ForwardingBase extends Component {

    public final Component delegate;

    public ForwardingBase(Component impl) {
        this.delegate = impl;
    }
}
