/*
 * Implements file moves and metadata lookups with java.nio. Each FilePath's bytes are decoded to a
 * string to build a platform Path. atomicMove renames in one step and replaces an existing target.
 * metadataOrNull reads attributes without following links and returns null when the file system
 * reports an error. Checked exceptions from either method escape unwrapped through
 * rethrowUnchecked.
 */
package unnamed;

import java.nio.file.FileSystemException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;

public final class NioFileSystem extends LocalFileSystemBase {
   /**
    * A time of exactly 0 milliseconds becomes null, so an epoch time reads as unavailable; any
    * other value is boxed unchanged.
    */
   public static Long toNullableMillis(FileTime time) {
      long millis = time.toMillis();
      Long result = millis;
      if (millis != 0L) {
         return result;
      }

      return null;
   }

   @Override
   public final void atomicMove(FilePath source, FilePath target) {
      try {
         target.getClass();

         try {
            Path sourcePath = Paths.get(source.bytes.decodeToString());
            sourcePath.getClass();
            Path targetPath = Paths.get(target.bytes.decodeToString());
            targetPath.getClass();
            // REPLACE_EXISTING lets the move overwrite the target. ATOMIC_MOVE makes the move
            // happen as a single step or fail.
            Files.move(sourcePath, targetPath, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
            return;
         } catch (NoSuchFileException e) {
            // A NoSuchFileException does not propagate; its message goes to
            // IoErrors.reportMissingFile instead.
            IoErrors.reportMissingFile(e.getMessage());
            return;
         } catch (UnsupportedOperationException e) {
            ProxyDispatcher.throwIoExceptionWithMessage("atomic move not supported");
            return;
         }
      } catch (Throwable thrown) {
         // The helper throws by itself and keeps the original exception type; the throw keyword
         // only tells the compiler this path ends.
         throw rethrowUnchecked(thrown);
      }
   }

   @Override
   public final FileMetadata metadataOrNull(FilePath filePath) {
      try {
         filePath.getClass();
         Path path = Paths.get(filePath.bytes.decodeToString());
         path.getClass();
         Long noTime = null;
         BasicFileAttributes attributes;

         try {
            // NOFOLLOW_LINKS makes a symlink report its own attributes, which is why
            // isSymbolicLink can be true and the link target is read separately.
            LinkOption[] options = {LinkOption.NOFOLLOW_LINKS};
            attributes = Files.readAttributes(path, BasicFileAttributes.class, options);
         } catch (FileSystemException e) {
            // Any FileSystemException, such as a missing file or denied access, yields null
            // instead of metadata.
            return null;
         }

         Path linkTarget;
         if (attributes.isSymbolicLink()) {
            // readSymbolicLink sits outside the inner try, so a failure to read the link target
            // propagates instead of returning null.
            linkTarget = Files.readSymbolicLink(path);
         } else {
            linkTarget = null;
         }

         boolean regularFile = attributes.isRegularFile();
         boolean directory = attributes.isDirectory();
         FilePath symlinkTarget;
         if (linkTarget != null) {
            String separator = FilePath.SEPARATOR;
            symlinkTarget = FilePaths.toPath(linkTarget.toString());
         } else {
            symlinkTarget = null;
         }

         Long size = attributes.size();
         FileTime creationTime = attributes.creationTime();
         // Each of the three times may be absent or zero; both cases reach FileMetadata as null.
         Long createdAt = creationTime != null ? toNullableMillis(creationTime) : null;
         FileTime modifiedTime = attributes.lastModifiedTime();
         Long modifiedAt = modifiedTime != null ? toNullableMillis(modifiedTime) : null;
         FileTime accessTime = attributes.lastAccessTime();
         Long accessedAt = accessTime != null ? toNullableMillis(accessTime) : noTime;
         return new FileMetadata(regularFile, directory, symlinkTarget, size, createdAt, modifiedAt, accessedAt);
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   @Override
   public final String toString() {
      return "NioSystemFileSystem";
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to T is unchecked, so the original throwable is thrown as is, without wrapping.
      throw (T)thrown;
   }
}
