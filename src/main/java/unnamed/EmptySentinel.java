/*
 * Shared single instance of SentinelBase, reached through INSTANCE.
 */
package unnamed;

public final class EmptySentinel extends SentinelBase {
   public static final EmptySentinel INSTANCE = new EmptySentinel();
}
