/*
 * Provides one shared IDENTIFICATION_MODULE instance, built once in the static initializer by
 * passing a module name and package name to Logger2.
 */
package unnamed;

public final class IdentificationModule extends Logger2 {
   public static final IdentificationModule IDENTIFICATION_MODULE;

   public IdentificationModule(String moduleName, String packageName) {
      super(moduleName, packageName);
   }

   static {
      IdentificationModule module = new IdentificationModule("IdentificationModule", "com.lorrafen.identification");
      IDENTIFICATION_MODULE = module;
   }
}
