package unnamed;

/**
 * Five token kinds: invalid, token, end of file, end of record and comment.
 */
public enum TokenType {
    INVALID,
    TOKEN,
    EOF,
    EORECORD,
    COMMENT;
}
