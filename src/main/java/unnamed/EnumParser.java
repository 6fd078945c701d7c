/*
 * Contract for reading an Enum from a ParseSource, with a ParseContinuation passed alongside.
 */
package unnamed;

public interface EnumParser {
   Enum parse(ParseSource source, ParseContinuation continuation);
}
