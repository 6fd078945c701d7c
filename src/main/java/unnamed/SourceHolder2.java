/*
 * Mutable holder pairing a source item with an int priority and an event log.
 */
package unnamed;

public final class SourceHolder2 {

    public SourceItem source;
    public int priority;
    public EventLog listener;

}
