/*
 * Parses the file through a StreamParser on each readFile call until close() sets the closed flag.
 * After that, readFile throws IllegalStateException.
 */
package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Reads [file] through [reader]; falls back to the reader's default value when the file does not exist.
 */
internal open class FileStreamReader(
    private val file: File,
    private val reader: StreamParser,
) : ScopeCloseable {
    private val closed = AtomicBoolean(false)

    open suspend fun readFile(): Any? {
        if (closed.get()) {
            error("This scope has already been closed.")
        }

        return try {
            FileInputStream(file).use { reader.readFrom(it) }
        } catch (e: FileNotFoundException) {
            if (file.exists()) {
                FileInputStream(file).use { reader.readFrom(it) }
            } else {
                reader.defaultValue
            }
        }
    }

    override fun close() {
        closed.set(true)
    }
}
