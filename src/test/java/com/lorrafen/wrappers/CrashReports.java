package com.lorrafen.wrappers;

import static org.junit.Assert.assertTrue;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;
import java.util.stream.Stream;

/**
 * What the crash reporter kept: the files of its sessions (log, keys, events), which it writes on
 * its own workers under the files of the Firebase app that it started with.
 */
public final class CrashReports {

    /** Waits until one of the reporter's files holds {@code text}, and returns that file's content. */
    public static String keeping(String text) throws InterruptedException {
        File dir = new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), ".crashlytics.v3");
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            try (Stream<Path> files = Files.walk(dir.toPath())) {
                Optional<String> kept = files.filter(Files::isRegularFile).map(CrashReports::read).filter(s -> s.contains(text)).findFirst();
                if (kept.isPresent()) {
                    return kept.get();
                }
            } catch (IOException | UncheckedIOException e) {
                // A file the reporter moved while it was read; read again.
            }
            assertTrue("the crash reporter kept no " + text, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    private static String read(Path file) {
        try {
            return new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            return "";
        }
    }
}
