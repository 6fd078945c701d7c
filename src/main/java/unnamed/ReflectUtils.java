/*
 * Keeps primitive-to-wrapper class lookups in both directions, built once in the static
 * initializer, plus a helper that opens public fields of package-private classes to reflection.
 * The reverse map is derived from the forward one, so any primitive added there also appears in
 * reverse unless it maps to itself.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Set;

public abstract class ReflectUtils {

   public static final HashMap primitiveToWrapper;
   public static final HashMap wrapperToPrimitive;

   static {
      primitiveToWrapper = new HashMap();
      primitiveToWrapper.put(Boolean.TYPE, Boolean.class);
      primitiveToWrapper.put(Byte.TYPE, Byte.class);
      primitiveToWrapper.put(Character.TYPE, Character.class);
      primitiveToWrapper.put(Short.TYPE, Short.class);
      primitiveToWrapper.put(Integer.TYPE, Integer.class);
      primitiveToWrapper.put(Long.TYPE, Long.class);
      primitiveToWrapper.put(Double.TYPE, Double.class);
      primitiveToWrapper.put(Float.TYPE, Float.class);
      // void maps to itself, so the loop below leaves it out of the reverse map, which ends with
      // eight entries.
      primitiveToWrapper.put(Void.TYPE, Void.TYPE);
      wrapperToPrimitive = new HashMap();

      for (Class primitive : (Set<Class>) primitiveToWrapper.keySet()) {
         Class wrapper = (Class) primitiveToWrapper.get(primitive);
         if (!primitive.equals(wrapper)) {
            wrapperToPrimitive.put(wrapper, primitive);
         }
      }
   }

   // Only public fields declared in package-private classes are made accessible.
   public static void makeAccessible(final Field field) {
      // The mask covers the public, private and protected bits, so zero means the declaring class
      // is package-private.
      if (field != null && !field.isAccessible() && !field.isAccessible() && Modifier.isPublic(field.getModifiers()) && (field.getDeclaringClass().getModifiers() & (Modifier.PUBLIC | Modifier.PRIVATE | Modifier.PROTECTED)) == 0) {
         try {
            field.setAccessible(true);
         } catch (SecurityException e) {
            // If the security manager refuses, the field simply stays inaccessible.
            return;
         }
      }

   }
}
