/*
 * Builds type descriptors: static factories wrap a Class in a ReflectedClass and pair it with a
 * list of type arguments to form a KTypeImpl, such as a Map type from a key and a value argument.
 * The static initializer picks the reflection factory once, at class load.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class TypeUtils {

   public static final BasicReflectionFactory reflectionFactory;

   static {
      BasicReflectionFactory factory = null;

      try {
         // Tries the full factory by name; if it is missing, can't be created or isn't a
         // BasicReflectionFactory, factory stays null and the basic one is used instead.
         factory = (BasicReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
      } catch (ClassCastException ignored) {
      } catch (ClassNotFoundException ignored) {
      } catch (InstantiationException ignored) {
      } catch (IllegalAccessException ignored) {
      }

      if (factory == null) {
         factory = new BasicReflectionFactory();
      }

      reflectionFactory = factory;
   }

   public static ReflectedClass classTypeOf(Class type) {
      return new ReflectedClass(type);
   }

   /**
    * Returns a copy with the 2 bit set in flags and leaves the input unchanged; flags 1 becomes 3,
    * and applying it twice gives the same result.
    */
   public static KTypeImpl withFlagSet(KTypeImpl type) {
      return new KTypeImpl(type.classifier, type.arguments, type.flags | 2);
   }

   /**
    * Upper bounds may be set only once: a second call keeps the existing list and reports failure
    * through Checks.failWithMessage.
    */
   public static void setUpperBounds(TypeParameterImpl parameter, KTypeImpl bound) {
      List bounds = Collections.singletonList(bound);
      if (parameter.upperBounds == null) {
         parameter.upperBounds = bounds;
         return;
      }
      Checks.failWithMessage(parameter, "' have already been initialized.", "Upper bounds of type parameter '");
   }

   public static KTypeImpl mapTypeOf(TypeArgument key, TypeArgument value) {
      ReflectedClass mapClass = classTypeOf(Map.class);
      List arguments = Arrays.asList(new TypeArgument[]{key, value});
      return new KTypeImpl(mapClass, arguments, 0);
   }

   public static KTypeImpl typeOfRaw(Class type) {
      ReflectedClass classifier = classTypeOf(type);
      // A raw type gets an empty argument list and flags 0.
      List empty = Collections.EMPTY_LIST;
      return new KTypeImpl(classifier, empty, 0);
   }

   public static KTypeImpl typeOfSingle(Class type, TypeArgument argument) {
      ReflectedClass classifier = classTypeOf(type);
      List arguments = Collections.singletonList(argument);
      return new KTypeImpl(classifier, arguments, 0);
   }

   public static KTypeImpl typeOfVarargs(Class type, TypeArgument... arguments) {
      ReflectedClass classifier = classTypeOf(type);
      List argumentList = ArrayUtil.asList(arguments);
      return new KTypeImpl(classifier, argumentList, 0);
   }

}
