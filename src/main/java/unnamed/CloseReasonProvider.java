/*
 * Adds a getReason accessor returning ErrorInfo to ConfigHolder2.
 */
package unnamed;

public interface CloseReasonProvider extends ConfigHolder2 {

    ErrorInfo getReason();
}
