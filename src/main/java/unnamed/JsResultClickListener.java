/*
 * Answers a JavaScript dialog from a click: mode 0 cancels the JsResult and any other mode
 * confirms it, whatever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsResultClickListener implements DialogInterface.OnClickListener {
   public final JsResult result;
   public final byte mode;
   
   public JsResultClickListener(JsResult result, byte mode) {
	  super();
	  this.mode = mode;
      this.result = result;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
	   if(mode == 0)
      this.result.cancel();
         else
      this.result.confirm();
   }
}
