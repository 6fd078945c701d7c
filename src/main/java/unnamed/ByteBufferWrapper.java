/*
 * A final subclass that adds nothing to AbstractBufferWrapper.
 */
package unnamed;

public final class ByteBufferWrapper extends AbstractBufferWrapper {
}
