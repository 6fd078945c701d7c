/*
 * Three list actions, in ordinal order: no-op, add and remove.
 */
package unnamed;

public enum ListAction {
    NO_OP, ADD, REMOVE
}
