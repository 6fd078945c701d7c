/*
 * Extends InputReader with methods that read, peek and skip bytes, report the length and the read
 * and peek positions, and reset the peek position. The overloads that take a boolean end-of-input
 * flag also return a boolean.
 */
package unnamed;

public interface PeekableInput extends InputReader {
    int readBytes(int offset, int length, byte[] buffer);

    void advancePeekPosition(int length);

    long getLength();

    long getPeekPosition();

    long getPosition();

    void peekFully(byte[] buffer, int offset, int length);

    boolean peekFully(byte[] buffer, int offset, int length, boolean allowEndOfInput);

    void readFully(byte[] buffer, int offset, int length);

    boolean readFully(byte[] buffer, int offset, int length, boolean allowEndOfInput);

    void resetPeekPosition();

    int skip(int length);

    void skipFully(int length);

    boolean skipFully(int length, boolean allowEndOfInput);
}
