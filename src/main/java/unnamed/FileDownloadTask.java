/*
 * Downloads the body at a URL into a file on an AsyncTask worker and tells a callback when it
 * succeeds. doInBackground passes the params to download, which returns TRUE after copying exactly
 * Content-Length bytes and FALSE when the length is unknown or any step throws an Exception. It
 * returns null while the task is in ErrorReporter2.disabledTasks or after an escaped throwable has
 * been reported. onPostExecute calls the callback with the file only for TRUE. Every stage checks
 * the disabled set before acting and sends unexpected throwables to ErrorReporter2.report instead
 * of rethrowing.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Set;

public final class FileDownloadTask extends AsyncTask {
    public final File file;
    public final DownloadCallback callback;
    public final String url;

    public FileDownloadTask(String url, File file, DownloadCallback callback) {
        // A null url fails here with NullPointerException, before any task state is stored.
        url.getClass();
        this.url = url;
        this.file = file;
        this.callback = callback;
    }

    public final Boolean download(String... params) {
        Set set = ErrorReporter2.disabledTasks;
        if (set.contains(this)) {
            return null;
        }
        try {
            if (set.contains(this)) {
                return null;
            }
            try {
                // params must be non-null; the address actually opened is the url given to the
                // constructor.
                params.getClass();
                try {
                    URL url = new URL(this.url);
                    URLConnection connection = url.openConnection();
                    int contentLength = connection.getContentLength();
                    // A negative length, meaning the size is unknown, yields FALSE before the file
                    // is opened. An HTTP connection is disconnected first.
                    if (contentLength < 0) {
                        if (connection instanceof HttpURLConnection) {
                            ((HttpURLConnection) connection).disconnect();
                        }
                        return Boolean.FALSE;
                    }
                    // Try-with-resources closes both streams even when the copy throws. Opening
                    // the FileOutputStream creates or truncates the target file.
                    try (DataInputStream dataInputStream = new DataInputStream(connection.getInputStream());
                         DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(this.file))) {
                        byte[] buffer = new byte[8192];
                        int remaining = contentLength;
                        while (remaining > 0) {
                            // Never requests more than the bytes still expected. Example: with a
                            // length of 10000, the first read asks for up to 8192 bytes and a
                            // later one for the remaining 1808.
                            int count = dataInputStream.read(buffer, 0, Math.min(buffer.length, remaining));
                            // A stream that ends before the declared length raises EOFException,
                            // which the catch below turns into FALSE. Bytes already written stay
                            // in the file.
                            if (count < 0) {
                                throw new EOFException();
                            }
                            dataOutputStream.write(buffer, 0, count);
                            remaining -= count;
                        }
                        dataOutputStream.flush();
                    }
                    return Boolean.TRUE;
                } catch (Exception e) {
                    return Boolean.FALSE;
                }
            } catch (Throwable th) {
                ErrorReporter2.report(this, th);
                return null;
            }
        } catch (Throwable th2) {
            ErrorReporter2.report(this, th2);
            return null;
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        Set set = ErrorReporter2.disabledTasks;
        if (set.contains(this)) {
            return null;
        }
        try {
            if (set.contains(this)) {
                return null;
            }
            try {
                // The varargs arrive as Object[]; a failed cast is caught below and reported.
                return download(
                        (String[]) objArr
                );
            } catch (Throwable th) {
                ErrorReporter2.report(this, th);
                return null;
            }

        } catch (Throwable th2) {
            ErrorReporter2.report(this, th2);
            return null;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        Set set = ErrorReporter2.disabledTasks;
        if (set.contains(this)) {
            return;
        }
        try {
            if (set.contains(this)) {
                return;
            }
            try {
                // Unboxing a null result, from a disabled or reported run, throws
                // NullPointerException. The outer catch reports that, and the callback is skipped.
                boolean booleanValue = (Boolean) obj;
                if (set.contains(this)) {
                    return;
                }
                try {
                    // Re-checks the disabled set right before the callback, which runs only for a
                    // TRUE result.
                    if (!set.contains(this) && booleanValue) {
                        try {
                            // A throwing callback is reported and not propagated to the AsyncTask
                            // machinery.
                            this.callback.onDownloaded(this.file);
                        } catch (Throwable th) {
                            ErrorReporter2.report(this, th);
                        }
                    }
                } catch (Throwable th2) {
                    ErrorReporter2.report(this, th2);
                }
            } catch (Throwable th2) {
                ErrorReporter2.report(this, th2);
            }
        } catch (Throwable th2) {
            ErrorReporter2.report(this, th2);
        }
    }
}
