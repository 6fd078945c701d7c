/*
 * Pretty-printing writer that tracks nesting depth and writes one indent string per level after
 * each newline. increaseIndent marks the next endLine as the first line of the block, so that
 * endLine writes nothing; every later endLine starts a new indented line.
 */
package unnamed;

public final class IndentingPrinter extends TextComposer {
    public int indentLevel;
    public final TypeAdapterBase options;

    public IndentingPrinter(TextWriter textWriter, TypeAdapterBase typeAdapterBase) {
        super(textWriter);
        this.options = typeAdapterBase;
    }

    public final void decreaseIndent() {
        this.indentLevel--;
    }

    public final void endLine() {
        if (this.writingFirst) {
            this.writingFirst = false;
        } else {
            writeNewline();
        }
    }

    public final void increaseIndent() {
        this.writingFirst = true;
        this.indentLevel++;
    }

    /**
     * At depth 2 with an indent of two spaces, this writes a newline followed by four spaces.
     */
    public final void writeNewline() {
        this.writingFirst = false;
        TextWriter textWriter = (TextWriter) this.writer;
        textWriter.write("\n");
        for (int i = 0; i < this.indentLevel; i++) {
            textWriter.write(this.options.configuration.prettyPrintIndent);
        }
    }

    public final void writeSpace() {
        print(' ');
    }
}
