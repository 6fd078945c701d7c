package unnamed;

/**
 * Callback that receives two {@link PairElement} values.
 */
public interface PairCallback {

    /**
     * Receives both elements in a single call, first then second.
     */
    void accept(PairElement first, PairElement second);
}
