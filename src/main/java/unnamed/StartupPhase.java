/*
 * Three startup phases declared in the order Initial, Main, Final, so their ordinals and compareTo
 * follow that order.
 */
package unnamed;

public enum StartupPhase {
    Initial,
    Main,
    Final
}
