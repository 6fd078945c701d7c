/*
 * Adds nothing to BaseAdSession; the constructor only passes its four arguments to the superclass.
 */
package unnamed;

public final class ConsentRequestSession extends BaseAdSession {
    public ConsentRequestSession(AppLovinMaxAdapter adapter, AdCallbacks callbacks, AdContext2 adContext, String adMarkup) {
        super(adapter, callbacks, adContext, adMarkup);
    }

}
