/*
 * Singleton constructor reference for UserAgentConfig whose invoke builds a new config on every
 * call, with its agent set to the Ktor http-client string.
 */
package unnamed;

public final class UserAgentFeatureProvider extends ConstructorReference implements Action {
   public static final UserAgentFeatureProvider INSTANCE = new UserAgentFeatureProvider("<init>(Ljava/lang/String;)V", 0, UserAgentConfig.class);

   @Override
   public final Object invoke() {
      UserAgentConfig feature = new UserAgentConfig();
      feature.agent = "Ktor http-client";
      return feature;
   }

   public UserAgentFeatureProvider(String desc, int flags, Class baseClass) {
      super(desc, flags, baseClass);
   }
}
