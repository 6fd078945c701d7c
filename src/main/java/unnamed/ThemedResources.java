/*
 * Value pair of a Resources object and a Theme, compared and hashed on both fields.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

public final class ThemedResources {
   public final Resources.Theme theme;
   public final Resources resources;

   public ThemedResources(Resources resources, Resources.Theme theme) {
      this.resources = resources;
      this.theme = theme;
   }

   @Override
   public final boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (other != null && ThemedResources.class == other.getClass()) {
         ThemedResources themed = (ThemedResources)other;
         // resources must be non-null because equals is called on it directly, while theme may be
         // null because it is compared through Objects.equals.
         return this.resources.equals(themed.resources) && Objects.equals(this.theme, themed.theme);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hash(this.resources, this.theme);
   }
}
