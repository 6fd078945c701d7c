/*
 * Routes a two-coordinate callback to one of six static handlers chosen by the type byte, always
 * passing the stored end-card view along with x and y.
 */
package unnamed;

public final class EndCardAnimationTask implements com.zmaticoo.sdk.flow.components.endcard.template.a {
   public final byte type;
   public final com.zmaticoo.sdk.flow.components.endcard.v view;

   public EndCardAnimationTask(final com.zmaticoo.sdk.flow.components.endcard.o view, final byte type) {
      this.type = type;
      this.view = view;
   }

   @Override
   public final void a(final float x, final float y) {
      byte b = this.type;
      final com.zmaticoo.sdk.flow.components.endcard.v view = this.view;
      // Types 0 to 2 go to h.a, h.b and h.c, types 3 and 4 to i.a and i.b; every other value,
      // negatives included, falls through to i.c.
      switch (b) {
         case 0 -> com.zmaticoo.sdk.flow.components.endcard.template.h.a(view, x, y);
         case 1 -> com.zmaticoo.sdk.flow.components.endcard.template.h.b(view, x, y);
         case 2 -> com.zmaticoo.sdk.flow.components.endcard.template.h.c(view, x, y);
         case 3 -> com.zmaticoo.sdk.flow.components.endcard.template.i.a(view, x, y);
         case 4 -> com.zmaticoo.sdk.flow.components.endcard.template.i.b(view, x, y);
         default -> com.zmaticoo.sdk.flow.components.endcard.template.i.c(view, x, y);
      }
   }
}
