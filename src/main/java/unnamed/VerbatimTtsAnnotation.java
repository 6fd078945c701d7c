/*
 * Text annotation holding one verbatim string, with value equality on that string. equals and
 * hashCode call methods on verbatim, so it must be non-null for them to work.
 */
package unnamed;

public final class VerbatimTtsAnnotation implements TextAnnotation {

  public final String verbatim;

  public VerbatimTtsAnnotation(String verbatim) {
    this.verbatim = verbatim;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof VerbatimTtsAnnotation)) {
      return false;
    }
    VerbatimTtsAnnotation that = (VerbatimTtsAnnotation) o;
    return this.verbatim.equals(that.verbatim);
  }

  @Override
  public int hashCode() {
    return verbatim.hashCode();
  }

  @Override
  public String toString() {
    return StringHelper.concat("VerbatimTtsAnnotation(verbatim=", verbatim, ")");
  }
}
