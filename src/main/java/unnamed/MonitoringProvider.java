/*
 * Three constants naming monitoring providers; no other members are declared.
 */
package unnamed;

public enum MonitoringProvider {

    CRASHLYTICS,

    PERFORMANCE,

    MATT_SAYS_HI
}
