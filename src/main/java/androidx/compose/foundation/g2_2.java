/*
 * Places a RenderNode at the origin with the given width and height as its bounds.
 */
package androidx.compose.foundation;

import android.graphics.RenderNode;

public final class g2_2 {
   public static void a(RenderNode node, int width, int height) {
      node.setPosition(0, 0, width, height);
   }
}
