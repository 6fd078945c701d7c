/*
 * Routes a view click to one of three static click handlers, picked by the kind byte fixed at
 * construction; kinds 0 and 1 pick their own handlers, and any other value falls to the third.
 */
package unnamed;

import android.view.View;

import com.zmaticoo.sdk.flow.components.BaseBannerContainer;

public final class ClickDispatcher implements View.OnClickListener {
   public final byte kind;

   public ClickDispatcher(byte kind) {
      this.kind = kind;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         BaseBannerContainer.a(view);
         break;
      case 1:
         com.zmaticoo.sdk.flow.components.video.a.g(view);
         break;
      default:
         com.zmaticoo.sdk.flow.components.banner.g.e(view);
      }

   }
}
