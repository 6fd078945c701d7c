/*
 * Contract for opening a DataSource from a SourceRequest; the call may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface StreamOpener {

  DataSource open2(SourceRequest request) throws IOException;
}
