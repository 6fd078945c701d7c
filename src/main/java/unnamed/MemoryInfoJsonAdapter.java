/*
 * Converts DeviceResourcesInfo to and from a flat JSON object with six keys, four for RAM and two
 * for disk. serialize and deserialize use the same key names, so a serialized value reads back
 * with equal fields.
 */
package unnamed;

import java.lang.reflect.Type;

public final class MemoryInfoJsonAdapter implements ElementSerializer, ObjectDeserializer {

    @Override
    public final JsonElement serialize(Object obj, Type sourceType, TypedHolder2 context) {
        DeviceResourcesInfo src = (DeviceResourcesInfo) obj;

        // Null arguments throw NullPointerException before any output is built.
        src.getClass();

        sourceType.getClass();

        context.getClass();

        JsonObject result = new JsonObject();
        RamInfo ram = src.ram;

        // putValue takes the value first and the key second.
        result.putValue(ram.available, "ram_available");
        result.putValue(ram.total, "ram_total");
        result.putValue(ram.threshold, "ram_threshold");
        result.putFlag("ram_is_low", ram.isLow);

        DiskInfo disk = src.disk;

        result.putValue(disk.available, "disk_available");
        result.putValue(disk.total, "disk_total");

        return result;
    }

    @Override
    public final Object deserialize(JsonElement json, Type targetType, TypedHolder2 context) {

        json.getClass();

        targetType.getClass();

        context.getClass();

        JsonObject obj = json.asJsonObject();

        // The arguments follow the field order used in serialize: available, total, threshold and
        // then the low-memory flag for RAM, then available and total for disk.
        return new DeviceResourcesInfo(new RamInfo(
                obj.get("ram_available").asLong(),
                obj.get("ram_total").asLong(),
                obj.get("ram_threshold").asLong(),
                obj.get("ram_is_low").asBoolean()
        ), new DiskInfo(
                obj.get("disk_available").asLong(),
                obj.get("disk_total").asLong()
        ));
    }
}
