/*
 * Holds the state for parsing a route: the shared ':' and '*' delimiters, a growing list of
 * segments, a state byte and a position.
 */
package unnamed;

import java.util.ArrayList;

public final class RoutePattern {

    public static final StrategyHolder PARAM_DELIMITER = StrategyHolder.ofChar(':');
    public static final StrategyHolder WILDCARD_DELIMITER = StrategyHolder.ofChar('*');
    public final ArrayList segments = new ArrayList();
    public byte state = 0;
    public int position;
}
