/*
 * Immutable value holding nine device attributes, with equals, hashCode and toString computed over
 * all of them.
 */
package unnamed;

public final class DeviceDescriptor extends DeviceInfoBase {
    public final int arch;
    public final String model;
    public final int cores;
    public final long ram;
    public final long diskSpace;
    public final boolean simulator;
    public final int state;
    public final String manufacturer;
    public final String modelClass;

    public DeviceDescriptor(int arch, String model, int cores, long ram, long diskSpace, boolean simulator,
                            int state, String manufacturer, String modelClass) {
        this.arch = arch;
        this.model = model;
        this.cores = cores;
        this.ram = ram;
        this.diskSpace = diskSpace;
        this.simulator = simulator;
        this.state = state;
        this.manufacturer = manufacturer;
        this.modelClass = modelClass;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }

        // Only DeviceDescriptor instances can match, not other DeviceInfoBase types. model,
        // manufacturer and modelClass must be non-null on this side, because their equals is
        // called directly.
        if (o instanceof DeviceDescriptor) {
            final DeviceDescriptor deviceInfoBase = (DeviceDescriptor)o;
            return this.arch == deviceInfoBase.arch && this.model.equals(deviceInfoBase.model)
                    && this.cores == deviceInfoBase.cores && this.ram == deviceInfoBase.ram
                    && this.diskSpace == deviceInfoBase.diskSpace && this.simulator == deviceInfoBase.simulator
                    && this.state == deviceInfoBase.state && this.manufacturer.equals(deviceInfoBase.manufacturer)
                    && this.modelClass.equals(deviceInfoBase.modelClass);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from 1 and, for each field in declaration order, multiplies by 1000003 and then
        // XORs in the field's hash. Longs are folded as high XOR low 32 bits, so a ram of
        // 4294967296 contributes 1. The boolean contributes 1231 or 1237, and the three strings
        // must be non-null.
        return ((((((((1 * 1000003 ^ this.arch) * 1000003 ^ this.model.hashCode()) * 1000003 ^ this.cores) *
                1000003 ^ (int)(this.ram ^ this.ram >>> 32)) * 1000003 ^ (int)(this.diskSpace ^ this.diskSpace >>>
                32)) * 1000003 ^ (this.simulator ? 1231 : 1237)) * 1000003 ^ this.state) * 1000003 ^
                this.manufacturer.hashCode()) * 1000003 ^ this.modelClass.hashCode();
    }

    @Override
    public final String toString() {
        // The output is labelled Device{...} rather than with the class name, and lists the fields
        // in declaration order.
        return new StringBuilder("Device{arch=").append(this.arch).append(", model=").append(this
                .model).append(", cores=").append(this.cores).append(", ram=").append(this.ram)
                .append(", diskSpace=").append(this.diskSpace).append(", simulator=").append
                (this.simulator).append(", state=").append(this.state).append(", manufacturer=").append
                (this.manufacturer).append(", modelClass=").append(this.modelClass)
                .append("}")
                .toString();
    }
}
