package unnamed;

/**
 * Matches exactly one character; its string form mirrors CharMatcher.is.
 */
public final class SingleCharMatcher extends CharPredicate {
    public final char matchingChar;

    public SingleCharMatcher(char matchingChar) {
        this.matchingChar = matchingChar;
    }

    @Override
    public final boolean matches(char c) {
        return c == this.matchingChar;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CharMatcher.is('");
        // Slots 2 to 5 receive the hex digits; 'A' (0x41) fills them with 0, 0, 4, 1. A char has
        // 16 bits, so four digits always suffice.
        char[] charArray = {'\\', 'u', 0, 0, 0, 0};
        int i = 0;
        char c2 = this.matchingChar;
        // Write the char as four hex digits, lowest digit last.
        while (i < 4) {
            charArray[5 - i] = "0123456789ABCDEF".charAt(c2 & 15);
            i++;
            c2 >>= 4;
        }
        return sb.append(String.copyValueOf(charArray)).append("')").toString();
    }
}
