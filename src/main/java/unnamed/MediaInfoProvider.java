/*
 * Optional hooks whose defaults return null bytes and format and ignore events.
 */
package unnamed;

public interface MediaInfoProvider {
  default byte[] getWrappedBytes() {
    return null;
  }
  
  default androidx.media3.common.d getWrappedFormat() {
    return null;
  }
  
  default void onEvent(MediaEvent paramMediaEvent) {}
}
