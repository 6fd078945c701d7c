/*
 * Shared singleton holding a fixed display name and package name, both handed to the base
 * constructor.
 */
package unnamed;

public final class EasyBatteryInfo extends Logger2 {
   public static final EasyBatteryInfo EASY_BATTERY = new EasyBatteryInfo("EasyBattery", "com.lorrafen.battery");

   public EasyBatteryInfo(String name, String packageName) {
      super(name, packageName);
   }
}
