/*
 * Filters files by mode: mode 0 accepts only directories, and any other mode leaves the decision
 * to u6$e.a.
 */
package unnamed;

import com.chartboost.sdk.impl.u6$e;

import java.io.File;
import java.io.FileFilter;

public final class ModeFileFilter implements FileFilter {
   public final byte mode;
   
   public ModeFileFilter(byte mode) {
	  this.mode = mode; 
   }
   
   @Override
	public final boolean accept(File file) {
		if (mode == 0)
			return file.isDirectory();
		else
			return u6$e.a(file);
	}
}
