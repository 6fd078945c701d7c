/*
 * Holds the JobHandle passed to the constructor in the final field manager.
 */
package unnamed;

public final class ServiceHolder {
    public final JobHandle manager;

    public ServiceHolder(JobHandle service) {
        this.manager = service;
    }
}
