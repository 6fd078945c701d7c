/*
 * Final subclass that passes an old file, a new file and a charset straight to its base
 * constructor.
 */
package unnamed;

import java.io.File;

public final class DualFileStore extends DualFileStoreBase {

    public DualFileStore(File oldFile, File newFile, String charset) {
        super(oldFile, newFile, charset);
    }
}
