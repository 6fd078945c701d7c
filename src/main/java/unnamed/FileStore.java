/*
 * Abstract FileResource subclass that only forwards its file to the superclass.
 */
package unnamed;

import java.io.File;

public abstract class FileStore extends FileResource {
    public FileStore(File file) {
        super(file);
    }
}
