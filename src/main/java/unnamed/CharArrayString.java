/*
 * Presents a char array as a CharSequence and caches its String form. The type byte is stored, but
 * every method behaves the same for each value of it.
 */
package unnamed;

public final class CharArrayString implements CharSequence {
    public final byte type;
    /**
     * Must be set before any method is called, since every method reads it without a null check.
     */
    public char[] chars;
    public String string;

    public CharArrayString(byte b) {
        this.type = b;
    }

    @Override
    public final char charAt(int i) {
        switch (this.type) {
            case 0:
                return this.chars[i];
            default:
                return this.chars[i];
        }
    }

    @Override
    public final int length() {
        switch (this.type) {
            case 0:
                return this.chars.length;
            default:
                return this.chars.length;
        }
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        switch (this.type) {
            case 0:
                // end is exclusive and a new String is made on each call, e.g. chars abcd with 1
                // and 3 gives bc.
                return new String(this.chars, start, end - start);
            default:
                return new String(this.chars, start, end - start);
        }
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 0:
                String string = this.string;
                if (string != null) {
                    return string;
                }
                // The String is built once and cached, so changes to chars after the first call
                // show in charAt but not in toString.
                String created = new String(this.chars);
                this.string = created;
                return created;
            default:
                String string2 = this.string;
                if (string2 != null) {
                    return string2;
                }
                String created2 = new String(this.chars);
                this.string = created2;
                return created2;
        }
    }
}
