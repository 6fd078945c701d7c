/*
 * Forwards a view click to one of four handler methods on the stored template, picked by kind: 0
 * goes to a, 1 to b, 2 to c, and any other value, negative ones included, to d.
 */
package unnamed;

import android.view.View;

public final class TemplateClickListener implements View.OnClickListener {
   public final byte kind;
   public final com.zmaticoo.sdk.flow.components.video.template.p template;

   public TemplateClickListener(com.zmaticoo.sdk.flow.components.video.template.p template, byte kind) {
      this.kind = kind;
      this.template = template;
   }

   @Override
   public final void onClick(View view) {
      byte kind = this.kind;
      com.zmaticoo.sdk.flow.components.video.template.p template = this.template;
      switch(kind) {
      case 0:
         template.a(view);
         break;
      case 1:
         template.b(view);
         break;
      case 2:
         template.c(view);
         break;
      default:
         template.d(view);
      }

   }
}
