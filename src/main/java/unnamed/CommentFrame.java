/*
 * ID3 "COMM" frame holding a language code, a description and the comment text. Instances compare
 * by value, and toString prefixes the frame id from Id3Frame.
 */
package unnamed;

import java.util.Objects;

public final class CommentFrame extends Id3Frame {
    public final String language;
    public final String description;
    public final String text;

    public CommentFrame(String language, String description, String text) {
        super("COMM");
        this.language = language;
        this.description = description;
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CommentFrame.class != obj.getClass()) {
            return false;
        }
        CommentFrame commentFrame = (CommentFrame) obj;
        // language and description are dereferenced and must be non-null, while text may be null
        // on either side.
        return this.description.equals(commentFrame.description) && this.language.equals(commentFrame.language) && Objects.equals(this.text, commentFrame.text);
    }

    @Override
    public final int hashCode() {
        // Starts from 527 and folds language, then description, in with a factor of 31.
        int hashCombineString = MathUtil.hashCombineString(MathUtil.hashCombineString(527, 31, this.language), 31, this.description);
        String text = this.text;
        // A null text adds 0, matching the null-tolerant comparison in equals.
        return hashCombineString + (text != null ? text.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return this.id + ": language=" + this.language + ", description=" + this.description + ", text=" + this.text;
    }
}
