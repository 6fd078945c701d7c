/*
 * Two modes, CONSECUTIVE and RANDOM, with no fields or behaviour of their own.
 */
package unnamed;

public enum ScrollMode {
    CONSECUTIVE,
    RANDOM
}
