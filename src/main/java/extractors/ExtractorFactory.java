/*
 * Implements two unrelated single-method interfaces plus a string helper. As an extractor factory
 * it offers only a FLAC extractor, and as an IO function it deletes a path if it exists.
 */
package extractors;

import io.bidmachine.media3.extractor.Extractor;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.flac.FlacExtractor;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.io.function.IOFunction;

public final class ExtractorFactory implements ExtractorsFactory, IOFunction {
    /**
     * The argument order differs from the output order: last is appended after both strings, so
     * concat('!', "a", "b") gives "ab!".
     */
    public static String concat(char last, String first, String second) {
        return new StringBuilder(first).append(second).append(last).toString();
    }

    @Override
    public Extractor[] createExtractors() {
        return new Extractor[]{new FlacExtractor()};
    }

    @Override
    public Object apply(Object o) throws IOException {
        // Returns a boxed Boolean that is true only if something was deleted; a non-empty
        // directory makes Files.deleteIfExists throw.
        return Files.deleteIfExists((Path) o);
    }

}
