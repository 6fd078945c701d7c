/*
 * A Loggable value holding one text message, with equality and hashing based on that text.
 */
package unnamed;

public final class LogMessage extends Loggable {

    public final String content;

    public LogMessage(String str) {
        this.content = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof Loggable) {
                Object object = obj;
                return this.content.equals(((LogMessage) (Loggable) object).content);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int content = this.content.hashCode();
        // XORs the content hash with 1000003; e.g. "a" hashes to 97, giving 999970.
        return content ^ 1000003;
    }

    @Override
    public final String toString() {
        return StringFormatter.appendAndBuild(new StringBuilder("Log{content="), this.content, "}");
    }
}
