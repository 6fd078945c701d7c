/*
 * Bundles three unrelated pieces: an extractor factory offering only an FLV extractor, an IO
 * function that walks a file tree, and two static lookups that map the values 1 to 4 to booleans.
 */
package lifecycle;

import io.bidmachine.media3.extractor.Extractor;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.flv.FlvExtractor;

import java.io.IOException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import org.apache.commons.io.function.IOQuadFunction;

public final class FileWalkConfig implements ExtractorsFactory, IOQuadFunction {
    @Override
    public Extractor[] createExtractors() {
        return new Extractor[]{new FlvExtractor()};
    }

    @Override
    public Object apply(Object o, Object o1, Object o2, Object o3) throws IOException {
        // The arguments are the start path, visit options, maximum depth and visitor, in that
        // order, and the result is the start path that Files.walkFileTree returns.
        return Files.walkFileTree((Path) o, (Set) o1, ((Integer) o2).intValue(), (FileVisitor) o3);
    }

    /**
     * Returns true for 1 and 2 and false for 3 and 4; any other value reaches throw null, which
     * throws NullPointerException.
     */
    public static boolean isFirstGroupFlag(int i) {
        if (i == 1 || i == 2) {
            return true;
        }
        switch (i) {
            case 3:
                return false;
            case 4:
                return false;
            default:
                throw null;
        }
    }

    /**
     * Returns true for 1 and 3 and false for 2 and 4; other values throw NullPointerException.
     */
    public static boolean isSecondGroupFlag(int i) {
        if (i == 1) {
            return true;
        }
        switch (i) {
            case 2:
                return false;
            case 3:
                return true;
            case 4:
                return false;
            default:
                throw null;
        }
    }
}
