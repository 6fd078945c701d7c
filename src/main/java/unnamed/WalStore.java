/*
 * Keeps a map durable as a checksummed base snapshot plus an append-only write-ahead log whose
 * 13-byte header holds the sequence number of the base it extends. Records reach the log either
 * inline through tryAppend, when nothing is queued and the append lock is free, or through the
 * queue filled by enqueue and enqueueAck and drained in batches by flushPending. The main lock
 * guards the queue, the ack list and the sync and compaction flags, and writeSignal wakes whatever
 * waits on them. compact writes a new base from the state supplier and restarts the log under a
 * higher sequence. recover rebuilds the map from both files and replays a log only when its header
 * sequence matches the base footer, or when no base file exists.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;
import java.util.zip.CheckedOutputStream;

public final class WalStore {
    public final File baseFile;
    /**
     * Length of the base file, measured after compaction or a successful recovery; it sets the
     * compaction threshold together with walBytes.
     */
    public long baseBytes;
    public final File baseTempFile;
    /**
     * Set the first time the log passes the size cap so the event is reported once; compact clears
     * it.
     */
    public volatile boolean capExceeded;
    /**
     * Both flags are read and cleared under lock by flushPending; writers set them under the same
     * lock.
     */
    public boolean compactPending;
    public boolean syncPending;
    /**
     * True once walFile holds a header for the current baseSeq; openWal then appends, otherwise it
     * truncates the file and writes a fresh header.
     */
    public boolean walOpen;

    /**
     * Null while the log is closed; openWal reopens lazily, and trimWal and compact null both
     * streams after closing.
     */
    public FileOutputStream walStream;
    public BufferedOutputStream walWriter;
    /**
     * Bytes of records after the 13-byte header; advanced only after a write has flushed, so
     * trimWal can cut the file back to 13 + walBytes.
     */
    public long walBytes;
    public final File walFile;
    public final File walTempFile;
    public final String name;
    public final File dir;
    public final MapSupplier stateSupplier;
    /**
     * baseSeq is stamped into each new log header; compact takes one more than the larger of
     * baseSeq and lastSeq.
     */
    public long baseSeq;
    public long lastSeq;
    public final ReentrantLock lock;
    public final Condition writeSignal;
    /**
     * Held by tryAppend for its whole write; taken with tryLock, so a second inline appender falls
     * back to the queue instead of blocking.
     */
    public final ReentrantLock appendLock;
    /**
     * Raw encoded records in arrival order; pendingAcks holds the callbacks to complete once the
     * batch carrying their record has been written.
     */
    public final ArrayDeque pendingWrites;
    public ArrayList pendingAcks;

    public WalStore(String name, File dir, File baseFile, File baseTempFile, File walFile, File walTempFile, MapSupplier stateSupplier) {
        this.name = name;
        this.dir = dir;
        this.baseFile = baseFile;
        this.baseTempFile = baseTempFile;
        this.walFile = walFile;
        this.walTempFile = walTempFile;
        this.stateSupplier = stateSupplier;
        this.lock = new ReentrantLock();
        this.writeSignal = this.lock.newCondition();
        this.appendLock = new ReentrantLock();
        this.pendingWrites = new ArrayDeque();
        this.pendingAcks = new ArrayList();
        // Both sequences start at 1 until recover or compact sets them.
        this.baseSeq = 1L;
        this.lastSeq = 1L;
        // Daemon thread so it cannot keep the JVM alive on its own.
        Thread thread = new Thread(new DispatchTask3(this, (byte) 4), "easystorage-writer-".concat(name));
        thread.setDaemon(true);
        thread.start();
    }

    public static void moveFile(File from, File to) throws IOException {
        try {
            // Atomic rename first; where the filesystem rejects it, a replacing move is used,
            // which may not be atomic.
            Files.move(from.toPath(), to.toPath(), StandardCopyOption.ATOMIC_MOVE);
        } catch (AtomicMoveNotSupportedException e) {
            Files.move(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Writes directly to the WAL from the calling thread when nothing is queued
     * and the writer is idle; returns false when the caller has to enqueue instead.
     */
    public final boolean tryAppend(byte[] bytes) {
        ReentrantLock lock = this.lock;
        ReentrantLock appendLock = this.appendLock;
        if (!appendLock.tryLock()) {
            return false;
        }
        try {
            boolean empty;
            lock.lock();
            try {
                // Writing inline while records are queued would put this record ahead of earlier
                // ones, so the caller must enqueue behind them.
                empty = this.pendingWrites.isEmpty();
            } finally {
                lock.unlock();
            }
            if (!empty) {
                return false;
            }
            openWal();
            BufferedOutputStream writer = this.walWriter;
            if (writer == null) {
                return false;
            }
            try {
                // Flushing per record pushes it to the file stream before true is returned; no
                // fsync is done on this path.
                writer.write(bytes);
                writer.flush();
            } catch (Throwable th) {
                EventLog.report("es_inline_append_failed", th, diagnostics(), false);
                try {
                    // walBytes has not been advanced yet, so trimWal removes any partial bytes of
                    // this record and closes the writer for a later reopen in append mode.
                    trimWal();
                } catch (Throwable ignored) {
                }
                return false;
            }
            this.walBytes += bytes.length;
            checkWalCap();
            // compact once the WAL reaches 256 KiB or twice the base size
            if (this.walBytes >= Math.max(262144L, 2L * this.baseBytes)) {
                // Only flags the request and signals; flushPending performs the compaction.
                // Example thresholds: a 100 KiB base gives 256 KiB, a 200 KiB base gives 400 KiB.
                lock.lock();
                try {
                    this.compactPending = true;
                    this.writeSignal.signal();
                } finally {
                    lock.unlock();
                }
            }
            return true;
        } catch (Throwable th2) {
            EventLog.report("es_inline_append_failed", th2, diagnostics(), false);
            try {
                trimWal();
            } catch (Throwable ignored) {
            }
            return false;
        } finally {
            appendLock.unlock();
        }
    }

    public final void compact() throws IOException {
        Object renameOutcome = o19.a;
        Map map = (Map) this.stateSupplier.invoke();
        // Example: lastSeq 7 and baseSeq 7 give 8, which goes into both the base footer and the
        // new log header.
        long seq = Math.max(this.lastSeq, this.baseSeq) + 1L;
        ensureDir();
        FileOutputStream stream = new FileOutputStream(this.baseTempFile);
        try {
            BufferedOutputStream stream1 = new BufferedOutputStream(stream);
            CRC32 crc = new CRC32();
            // The CRC covers only bytes passed through the checked stream; the footer written next
            // goes straight to stream1 and is outside it.
            StoreCodec.writeStore(new CheckedOutputStream(stream1, crc), map);
            // Truncated to int because recover compares it with the footer's readInt value.
            int checksum = (int) crc.getValue();
            // footer: magic, sequence number, CRC of the content
            DataOutputStream stream2 = new DataOutputStream(stream1);
            stream2.write(BaseFormat.magicPrefixA);
            stream2.writeLong(seq);
            stream2.writeInt(checksum);
            stream2.flush();
            stream1.flush();
            Object fsyncOutcome;
            try {
                // An fsync failure is reported but not thrown, so compaction goes on.
                stream.getFD().sync();
                fsyncOutcome = o19.a;
            } catch (Throwable th) {
                fsyncOutcome = new ng7(th);
            }
            Throwable fsyncFailure = og7.b(fsyncOutcome);
            if (fsyncFailure != null) {
                EventLog.report("es_fsync_failed", fsyncFailure, diagnostics(), true);
            }
        } catch (Throwable th) {
            // On any write failure the stream is closed and the error rethrown before either live
            // file is touched.
            Closeables.closeOnError(stream, th);
            throw th;
        }
        stream.close();

        FileOutputStream stream1 = new FileOutputStream(this.walTempFile);
        try {
            // WAL header: magic, version byte, sequence number (13 bytes)
            ByteArrayOutputStream stream2 = new ByteArrayOutputStream(13);
            DataOutputStream stream3 = new DataOutputStream(stream2);
            stream3.write(StoreCodec.MAGIC_HEADER);
            stream3.writeByte(1);
            stream3.writeLong(seq);
            stream3.flush();
            byte[] bytes = stream2.toByteArray();
            stream1.write(bytes);
            stream1.flush();
            Object fsyncOutcome;
            try {
                stream1.getFD().sync();
                fsyncOutcome = o19.a;
            } catch (Throwable th) {
                fsyncOutcome = new ng7(th);
            }
            Throwable fsyncFailure = og7.b(fsyncOutcome);
            if (fsyncFailure != null) {
                EventLog.report("es_fsync_failed", fsyncFailure, diagnostics(), true);
            }
        } catch (Throwable th2) {
            Closeables.closeOnError(stream1, th2);
            throw th2;
        }
        stream1.close();

        // The current log is closed before the renames; errors are ignored because the file is
        // about to be replaced.
        try {
            BufferedOutputStream writer = this.walWriter;
            if (writer != null) {
                writer.flush();
            }
            OutputStream writer2 = this.walWriter;
            if (writer2 != null) {
                writer2.close();
            }
        } catch (Throwable th4) {
        }
        this.walWriter = null;
        this.walStream = null;
        // The base is renamed first. If the process stops before the log rename, the old log
        // header keeps the old sequence, which no longer equals the new footer, and recover
        // discards it as stale.
        moveFile(this.baseTempFile, this.baseFile);
        syncDirectory();
        this.baseBytes = this.baseFile.length();
        // Sequences are updated even if the log rename below fails, so any header openWal writes
        // afterwards carries the new sequence.
        this.baseSeq = seq;
        this.lastSeq = seq;
        try {
            moveFile(this.walTempFile, this.walFile);
            syncDirectory();
        } catch (Throwable th6) {
            renameOutcome = new ng7(th6);
        }
        Throwable renameFailure = og7.b(renameOutcome);
        // With the rename failed, the old log is deleted and walOpen cleared so openWal truncates
        // walFile and writes a header for the new sequence; the leftover temp file is removed by
        // recover.
        if (renameFailure != null) {
            EventLog.report("es_compaction_rename_failed", renameFailure, diagnostics(), false);
            try {
                this.walFile.delete();
            } catch (Throwable th7) {
            }
            this.walOpen = false;
        }
        // Zero matches a header-only log, and clearing capExceeded lets a later overrun be
        // reported again.
        this.walBytes = 0L;
        this.capExceeded = false;
    }

    public final void flushPending() {
        boolean ok;
        ArrayDeque pending = this.pendingWrites;
        ReentrantLock lock = this.lock;
        ArrayList pendingListW;
        ArrayList pendingListA;
        boolean syncRequested;
        boolean compactRequested;
        lock.lock();
        try {
            // The queue, ack list and flags are taken and reset in one locked step, so producers
            // can keep enqueuing while this batch is written and anything arriving later goes to
            // the next call.
            pendingListW = new ArrayList(pending);
            pending.clear();
            pendingListA = this.pendingAcks;
            this.pendingAcks = new ArrayList();

            syncRequested = this.syncPending;
            this.syncPending = false;

            compactRequested = this.compactPending;
            this.compactPending = false;
        } finally {
            lock.unlock();
        }

        try {
            Object outcome;
            try {
                if (!pendingListW.isEmpty()) {
                    openWal();
                    BufferedOutputStream writer = this.walWriter;
                    if (writer != null) {
                        long appended = 0L;
                        int iterator = 0;
                        int size = pendingListW.size();
                        while (iterator < size) {
                            Object element = pendingListW.get(iterator);
                            iterator++;
                            byte[] bytes = (byte[]) element;
                            // Records go out back to back with a single flush; walBytes is
                            // advanced only after the whole batch flushed, so a failure mid-batch
                            // leaves it at the pre-batch count.
                            writer.write(bytes);
                            appended += bytes.length;
                        }
                        writer.flush();
                        this.walBytes += appended;
                        checkWalCap();
                    } else {
                        // A writer still null after openWal counts as a failed batch.
                        ProxyDispatcher.throwIoExceptionWithMessage("WAL stream not open");
                    }
                    // fsync runs only when the batch held an enqueueAck record; an fsync failure
                    // is reported but does not fail the batch.
                    if (syncRequested) {
                        BufferedOutputStream writer2 = this.walWriter;
                        if (writer2 != null) {
                            writer2.flush();
                        }
                        Object fsyncOutcome;
                        try {
                            FileOutputStream fileOutputStream = this.walStream;
                            if (fileOutputStream != null) {
                                FileDescriptor fd = fileOutputStream.getFD();
                                if (fd != null) {
                                    fd.sync();
                                }
                            }
                            fsyncOutcome = o19.a;
                        } catch (Throwable th) {
                            fsyncOutcome = new ng7(th);
                        }
                        Throwable fsyncFailure = og7.b(fsyncOutcome);
                        if (fsyncFailure != null) {
                            EventLog.report("es_fsync_failed", fsyncFailure, diagnostics(), true);
                        }
                    }
                }
                outcome = o19.a;
            } catch (Throwable th2) {
                outcome = new ng7(th2);
                try {
                    // Cuts the file back to 13 + walBytes, removing whatever part of this batch
                    // reached the file before the failure.
                    trimWal();
                } catch (Throwable ignored) {
                }
            }
            Throwable appendFailure = og7.b(outcome);
            if (appendFailure != null) {
                EventLog.report("es_wal_append_failed", appendFailure, diagnostics(), false);
            }
            // Every callback in this batch receives the same result: false on any write failure,
            // true otherwise.
            ok = !(outcome instanceof ng7);
        } catch (Throwable th3) {
            // If anything escapes the handling above, the batch's callbacks are completed with
            // false before rethrowing, so none is left uncompleted.
            int iterator3 = 0;
            int size3 = pendingListA.size();
            while (iterator3 < size3) {
                Object element3 = pendingListA.get(iterator3);
                iterator3++;
                ((AckCallback) element3).complete(false);
            }
            throw th3;
        }

        int iterator2 = 0;
        int size2 = pendingListA.size();
        while (iterator2 < size2) {
            Object element2 = pendingListA.get(iterator2);
            iterator2++;
            ((AckCallback) element2).complete(ok);
        }
        // Compacts on request or when the log has reached the size threshold; a compaction failure
        // is reported and swallowed.
        if (compactRequested || this.walBytes >= Math.max(262144L, 2L * this.baseBytes)) {
            Object compactOutcome = o19.a;
            try {
                compact();
            } catch (Throwable th4) {
                compactOutcome = new ng7(th4);
            }
            Throwable compactFailure = og7.b(compactOutcome);
            if (compactFailure != null) {
                EventLog.report("es_compaction_failed", compactFailure, diagnostics(), false);
            }
        }
    }

    /**
     * Queues a record without asking for fsync or a callback.
     */
    public final void enqueue(byte[] bytes) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            this.pendingWrites.addLast(bytes);
            this.writeSignal.signal();
        } finally {
            lock.unlock();
        }
    }

    public final AckCallback enqueueAck(byte[] bytes) {
        AckCallback callback = new AckCallback();
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            this.pendingWrites.addLast(bytes);
            this.pendingAcks.add(callback);
            // Marks the batch for fsync so the record is synced before its callback completes.
            this.syncPending = true;
            this.writeSignal.signal();
            return callback;
        } finally {
            lock.unlock();
        }
    }

    public final void ensureDir() {
        File file = this.dir;
        // Exists is checked again after a failed mkdirs because another thread or process may have
        // created the directory in between.
        if (!file.exists() && !file.mkdirs() && !file.exists()) {
            ProxyDispatcher.throwIoExceptionWithMessage(Messages.withPrefix(file, "Failed to create dir: "));
        }
    }

    public final void openWal() throws IOException {
        if (this.walWriter != null) {
            return;
        }
        ensureDir();
        // A new log is opened with append false, truncating any old content, then gets a 13-byte
        // header: 4 magic bytes, version 1 and baseSeq.
        if (!this.walOpen) {
            FileOutputStream walStream = new FileOutputStream(this.walFile, false);
            try {
                long seq = this.baseSeq;
                ByteArrayOutputStream stream = new ByteArrayOutputStream(13);
                DataOutputStream stream2 = new DataOutputStream(stream);
                stream2.write(StoreCodec.MAGIC_HEADER);
                stream2.writeByte(1);
                stream2.writeLong(seq);
                stream2.flush();
                byte[] bytes = stream.toByteArray();
                walStream.write(bytes);
                walStream.flush();
            } catch (Throwable th0) {
                Closeables.closeOnError(walStream, th0);
                throw th0;
            }
            Object fsyncOutcome;
            try {
                walStream.getFD().sync();
                fsyncOutcome = o19.a;
            } catch (Throwable th) {
                fsyncOutcome = new ng7(th);
            }
            Throwable fsyncFailure = og7.b(fsyncOutcome);
            if (fsyncFailure != null) {
                EventLog.report("es_fsync_failed", fsyncFailure, diagnostics(), true);
            }
            // The directory is synced so the new file's entry survives a crash along with its
            // header.
            syncDirectory();
            this.walStream = walStream;
            this.walWriter = new BufferedOutputStream(walStream);
            this.walOpen = true;
            // The count resets only for a new file; the append path below keeps walBytes so 13 +
            // walBytes still matches the file.
            this.walBytes = 0L;
            return;
        }
        // Append path: the header was already written here or checked by recover.
        FileOutputStream fileOutputStream = new FileOutputStream(this.walFile, true);
        this.walStream = fileOutputStream;
        this.walWriter = new BufferedOutputStream(fileOutputStream);
    }

    public final Map diagnostics() {
        // Context attached to every event this store reports.
        return xg5.b0(new kk6[]{
                new kk6("name", this.name),
                new kk6("baseBytes", String.valueOf(this.baseBytes)),
                new kk6("walBytes", String.valueOf(this.walBytes))});
    }

    public final void checkWalCap() {
        // reported once when the WAL grows past 32 MiB
        if (this.walBytes >= 33554432L && !this.capExceeded) {
            // Report only; appends continue past the cap.
            this.capExceeded = true;
            EventLog.report("es_wal_cap_exceeded", null, diagnostics(), false);
        }
    }

    /** Closes the WAL and cuts off anything written past the last counted record. */
    public final void trimWal() {
        File walFile = this.walFile;
        try {
            BufferedOutputStream writer = this.walWriter;
            if (writer != null) {
                writer.flush();
            }
            OutputStream writer2 = this.walWriter;
            if (writer2 != null) {
                writer2.close();
            }
        } catch (Throwable th) {
        }
        // walOpen is left as is, so the next openWal reopens the same file in append mode.
        this.walWriter = null;
        this.walStream = null;
        long expected;
        RandomAccessFile file;
        try {
            if (!walFile.exists()) {
                return;
            }
            // 13-byte header plus the records counted so far
            expected = 13L + this.walBytes;
            file = new RandomAccessFile(walFile, "rw");
        } catch (Throwable th4) {
            // A missing file or one that cannot be opened ends the trim without reporting.
            return;
        }
        try {
            // Example: walBytes 100 and a 150-byte file after a partial write cut the file to 113;
            // a file at or below the expected length is left alone.
            if (file.length() > expected) {
                file.setLength(expected);
                Object fsyncOutcome;
                try {
                    file.getFD().sync();
                    fsyncOutcome = o19.a;
                } catch (Throwable th2) {
                    fsyncOutcome = new ng7(th2);
                }
                Throwable fsyncFailure = og7.b(fsyncOutcome);
                if (fsyncFailure != null) {
                    EventLog.report("es_fsync_failed", fsyncFailure, diagnostics(), true);
                }
            }
        } catch (Throwable th3) {
            try {
                Closeables.closeOnError(file, th3);
            } catch (Throwable ignored) {
            }
            return;
        }
        try {
            file.close();
        } catch (Throwable th5) {
        }
    }

    public final void syncDirectory() {
        Object outcome;
        try {
            // Forcing the directory makes renames and file creations durable; any failure is
            // reported, not thrown.
            FileChannel channel = FileChannel.open(this.dir.toPath(), new StandardOpenOption[]{StandardOpenOption.READ});
            try {
                channel.force(true);
            } catch (Throwable th) {
                Closeables.closeOnError(channel, th);
                throw th;
            }
            channel.close();
            outcome = o19.a;
        } catch (Throwable th2) {
            outcome = new ng7(th2);
        }
        Throwable failure = og7.b(outcome);
        if (failure != null) {
            EventLog.report("es_fsync_failed", failure, diagnostics(), true);
        }
    }

    /**
     * Loads the base file and replays a matching WAL into the map.
     * Returns true when the base file could not be read and the store runs degraded.
     */
    public final boolean recover(ConcurrentHashMap map) {
        File walTmp = this.walTempFile;
        File baseTmp = this.baseTempFile;
        try {
            // Temp files are leftovers of an interrupted compaction that never replaced the live
            // files, so they are dropped first.
            if (baseTmp.exists()) {
                baseTmp.delete();
            }
        } catch (Throwable th) {
        }
        try {
            if (walTmp.exists()) {
                walTmp.delete();
            }
        } catch (Throwable th2) {
        }

        File baseFile = this.baseFile;
        boolean baseExists = baseFile.exists();
        File walFile = this.walFile;
        Long storeSeq;
        if (baseExists) {
            CRC32 crc = new CRC32();
            Object readOutcome;
            try {
                BufferedInputStream stream = new BufferedInputStream(new FileInputStream(baseFile));
                try {
                    // Records go into the map as they are parsed, with the CRC accumulated over
                    // the bytes read through the checked stream.
                    map.putAll(StoreCodec.readStore(new CheckedInputStream(stream, crc)));
                } catch (Throwable th3) {
                    Closeables.closeOnError(stream, th3);
                    throw th3;
                }
                stream.close();
                readOutcome = o19.a;
            } catch (Throwable th4) {
                readOutcome = new ng7(th4);
            }
            Throwable readFailure = og7.b(readOutcome);
            if (readFailure == null) {
                long baseLen = baseFile.length();
                BaseHeader baseHeader;
                // footer: 4 magic bytes, 8-byte sequence number, 4-byte CRC
                if (baseLen < 16L) {
                    baseHeader = null;
                } else {
                    Object footerOutcome;
                    try {
                        RandomAccessFile file = new RandomAccessFile(baseFile, "r");
                        BaseHeader parsed;
                        try {
                            // The footer is read separately from the file's last 16 bytes.
                            file.seek(baseLen - 16L);
                            byte[] bytes = new byte[16];
                            file.readFully(bytes);
                            int i = 0;
                            while (true) {
                                if (i >= 4) {
                                    DataInputStream stream2 = new DataInputStream(new ByteArrayInputStream(bytes));
                                    stream2.skipBytes(4);
                                    long seq = stream2.readLong();
                                    int checksum = stream2.readInt();
                                    parsed = new BaseHeader(seq, checksum);
                                    break;
                                }
                                // Any mismatch in the 4 magic bytes means no footer, which leads
                                // to the reset path below.
                                if (bytes[i] != BaseFormat.magicPrefixA[i]) {
                                    parsed = null;
                                    break;
                                }
                                i++;
                            }
                        } catch (Throwable th5) {
                            Closeables.closeOnError(file, th5);
                            throw th5;
                        }
                        file.close();
                        footerOutcome = parsed;
                    } catch (Throwable th6) {
                        footerOutcome = new ng7(th6);
                    }
                    baseHeader = (BaseHeader) (footerOutcome instanceof ng7 ? null : footerOutcome);
                }
                // The base is accepted only with a footer whose CRC equals the one computed while
                // parsing; otherwise the map is emptied and both files deleted, since the log
                // extends a base that is gone.
                if (baseHeader != null && baseHeader.checksum == (int) crc.getValue()) {
                    storeSeq = baseHeader.seq;
                    this.baseBytes = baseFile.length();
                } else {
                    EventLog.report("es_base_reset", null, diagnostics(), false);
                    map.clear();
                    try {
                        baseFile.delete();
                    } catch (Throwable th7) {
                    }
                    try {
                        if (walFile.exists()) {
                            walFile.delete();
                        }
                    } catch (Throwable th8) {
                    }
                    storeSeq = null;
                }
            } else {
                // Errors other than a format error or EOF leave both files on disk, empty the map
                // and return true so the store runs degraded.
                if (!(readFailure instanceof StoreFormatException) && !(readFailure instanceof EOFException)) {
                    map.clear();
                    EventLog.report("es_base_unreadable_degraded", readFailure, diagnostics(), false);
                    return true;
                }
                // A format error or early EOF is treated as a corrupt base and reset like a
                // checksum mismatch.
                map.clear();
                EventLog.report("es_base_reset", readFailure, diagnostics(), false);
                map.clear();
                try {
                    baseFile.delete();
                } catch (Throwable th9) {
                }
                try {
                    if (walFile.exists()) {
                        walFile.delete();
                    }
                } catch (Throwable th10) {
                }
                storeSeq = null;
            }
        } else {
            storeSeq = null;
        }

        // -1 marks an absent log.
        long walLen = walFile.exists() ? walFile.length() : -1L;

        boolean hadDataBlocks;
        // WAL header: 4 magic bytes, version byte, 8-byte sequence number
        if (walLen >= 13L) {
            Long seq = null;
            int replayedBytes = 0;
            boolean useWal = false;
            Object walOutcome;
            try {
                BufferedInputStream stream3 = new BufferedInputStream(new FileInputStream(walFile));
                try {
                    byte[] header = new byte[13];
                    int offset = 0;
                    // Read loops because a single read may return fewer bytes than asked.
                    while (offset < 13) {
                        int read = stream3.read(header, offset, 13 - offset);
                        if (read < 0) {
                            break;
                        }
                        offset += read;
                    }
                    if (offset == 13) {
                        int i = 0;
                        while (true) {
                            if (i < 4) {
                                if (header[i] == StoreCodec.MAGIC_HEADER[i]) {
                                    i++;
                                    continue;
                                }
                            } else {
                                DataInputStream stream5 = new DataInputStream(new ByteArrayInputStream(header));
                                stream5.skipBytes(4);
                                // Only version 1 headers are accepted; any other version, like a
                                // magic mismatch, leaves seq null.
                                if (stream5.readUnsignedByte() == 1) {
                                    seq = stream5.readLong();
                                    break;
                                }
                            }
                            seq = null;
                            break;
                        }
                        boolean matches;
                        // A log is replayed when its sequence equals the footer's, or when no base
                        // file existed at all; a base that existed but was reset gives storeSeq
                        // null with baseExists true, so the log is refused.
                        if (seq != null) {
                            if (storeSeq != null) {
                                matches = seq.equals(storeSeq);
                            } else {
                                matches = !baseExists;
                            }
                        } else {
                            matches = false;
                        }
                        if (matches) {
                            // Returns the byte count of the valid blocks it replayed, which
                            // becomes walBytes.
                            replayedBytes = StoreCodec.readChecksummedBlocks(stream3, map);
                            useWal = true;
                        } else {
                            replayedBytes = 0;
                            useWal = false;
                        }
                    } else {
                        seq = null;
                        replayedBytes = 0;
                        useWal = false;
                    }
                } catch (Throwable th11) {
                    Closeables.closeOnError(stream3, th11);
                    throw th11;
                }
                stream3.close();
                walOutcome = o19.a;
            } catch (Throwable th12) {
                walOutcome = new ng7(th12);
            }
            Throwable walFailure = og7.b(walOutcome);
            if (walFailure != null) {
                EventLog.report("es_wal_read_failed", walFailure, diagnostics(), false);
                // walOpen stays false after a read failure, so the next openWal truncates the log
                // and writes a fresh header.
                hadDataBlocks = false;
            } else if (useWal) {
                this.walBytes = replayedBytes;
                this.walOpen = true;
                this.baseSeq = seq.longValue();
                // Drops a torn tail. Example: a 500-byte file with 450 replayed bytes is cut to
                // 463.
                if (this.walBytes < walLen - 13L) {
                    try {
                        RandomAccessFile rFile = new RandomAccessFile(walFile, "rw");
                        try {
                            rFile.setLength(replayedBytes + 13);
                            Object fsyncOutcome = o19.a;
                            try {
                                rFile.getFD().sync();
                            } catch (Throwable th13) {
                                fsyncOutcome = new ng7(th13);
                            }
                            Throwable fsyncFailure = og7.b(fsyncOutcome);
                            if (fsyncFailure != null) {
                                EventLog.report("es_fsync_failed", fsyncFailure, diagnostics(), true);
                            }
                        } catch (Throwable th14) {
                            Closeables.closeOnError(rFile, th14);
                            throw th14;
                        }
                        rFile.close();
                    } catch (Throwable th15) {
                    }
                    EventLog.report("es_wal_truncated", null, diagnostics(), false);
                }
                hadDataBlocks = true;
            } else {
                try {
                    // A log from another base, or with a bad header, is deleted as stale.
                    walFile.delete();
                } catch (Throwable th16) {
                }
                EventLog.report("es_wal_discarded_stale", null, diagnostics(), false);
                hadDataBlocks = false;
            }
        } else {
            // A file too short to hold a header is removed.
            if (0L <= walLen && walLen < 13L) {
                try {
                    walFile.delete();
                } catch (Throwable th17) {
                }
            }
            hadDataBlocks = false;
        }

        // The base footer's sequence wins; a log-only store takes the sequence from its header;
        // with neither, both restart at 1.
        if (storeSeq != null) {
            this.baseSeq = storeSeq.longValue();
            this.lastSeq = storeSeq.longValue();
        } else if (hadDataBlocks) {
            this.lastSeq = this.baseSeq;
        } else {
            this.baseSeq = 1L;
            this.lastSeq = 1L;
        }

        // A replayed log that is already over the threshold schedules a compaction right away.
        if (this.walBytes >= Math.max(262144L, 2L * this.baseBytes)) {
            ReentrantLock lock = this.lock;
            lock.lock();
            try {
                this.compactPending = true;
                this.writeSignal.signal();
            } finally {
                lock.unlock();
            }
        }
        // Every path that gets here returns false; only an unreadable base returns true above.
        return false;
    }

}
