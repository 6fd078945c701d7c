/*
 * Fills a cache with the byte range of a DataSpec. It walks nextPosition toward endPosition, skips
 * spans that LocalCache already holds, and reads each missing span through the CachingDataSource
 * into a reusable 128 KiB buffer. The listener receives the total length (or -1), the running
 * bytesDownloaded and the bytes just read. cancelled is volatile so another thread can set it, and
 * it is checked before opens and reads, raising InterruptedIOException. endPosition may be -1 when
 * the length is unknown, and it is corrected once the last block reports a length or reaches end
 * of data.
 */
package unnamed;

import com.adsurge.adn.cache.CacheLoader;

import java.io.InterruptedIOException;

public final class StreamDownloadTask {
    public final Cache cache;
    public final CachingDataSource dataSource;
    public final DataSpec dataSpec;
    public final String cacheKey;
    public final CacheLoader.ProgressCallback progressListener;
    public final byte[] buffer;

    public long bytesDownloaded;
    public long endPosition;
    public volatile boolean cancelled;
    public long nextPosition;

    public StreamDownloadTask(CachingDataSource dataSource, DataSpec dataSpec, CacheLoader.ProgressCallback listener) {
        this.dataSource = dataSource;
        this.cache = dataSource.cache;
        this.dataSpec = dataSpec;
        this.buffer = new byte[131072];
        this.progressListener = listener;
        String key = dataSpec.key;
        // Without an explicit key, the URI string identifies the cached content.
        this.cacheKey = key == null ? dataSpec.uri.toString() : key;
        this.nextPosition = dataSpec.position;
    }

    public final void download() throws InterruptedIOException, DataSourceException {
        if (this.cancelled) {
            throw new InterruptedIOException();
        }
        LocalCache localCache = (LocalCache) this.cache;
        // Bytes already cached count as downloaded, so progress starts from them.
        this.bytesDownloaded = localCache.getCachedBytes(this.dataSpec.position, this.dataSpec.length, this.cacheKey);
        long end;
        if (this.dataSpec.length != -1) {
            end = this.dataSpec.position + this.dataSpec.length;
        } else {
            // With an open-ended spec, the length comes from cached metadata and may stay -1.
            end = ContentMetadataUtil.getContentLength(localCache.getContentMetadata(this.cacheKey));
        }
        this.endPosition = end;
        this.progressListener.onProgress(end != -1 ? end - this.dataSpec.position : -1, this.bytesDownloaded, 0L);
        // With an unknown end, the loop stops only after a last block sets endPosition to where
        // reading ended.
        while (this.endPosition == -1 || this.nextPosition < this.endPosition) {
            if (this.cancelled) {
                throw new InterruptedIOException();
            }
            // The cache query is bounded by the remaining range, or unbounded when the end is
            // unknown.
            long maxLength = this.endPosition != -1 ? this.endPosition - this.nextPosition : Long.MAX_VALUE;
            long cachedLength = localCache.getCachedLength(this.cacheKey, this.nextPosition, maxLength);
            if (cachedLength > 0) {
                this.nextPosition += cachedLength;
            } else {
                // A non-positive result is the negated length of the range missing from the cache.
                long missingLength = -cachedLength;
                // A gap of Long.MAX_VALUE means everything from here is missing, so it becomes -1,
                // the unknown-length marker.
                if (missingLength == Long.MAX_VALUE) {
                    missingLength = -1;
                }
                long position = this.nextPosition;
                CachingDataSource source = this.dataSource;
                // Only a gap that reaches the end, or is unbounded, may redefine endPosition from
                // what the source reports.
                boolean isLastBlock = position + missingLength == this.endPosition || missingLength == -1;
                boolean opened = true;
                long resolvedLength;
                if (missingLength != -1) {
                    RequestBuilder2 builder = this.dataSpec.buildUpon();
                    builder.offset = position;
                    builder.limit = missingLength;
                    DataSpec blockSpec = builder.build();
                    try {
                        resolvedLength = source.open(blockSpec);
                    } catch (Exception e) {
                        CoroutineLauncher.closeQuietly(source);
                        resolvedLength = -1;
                        opened = false;
                    }
                } else {
                    resolvedLength = -1;
                    opened = false;
                }
                // When a bounded open failed or was never tried, the source is reopened from
                // position with no limit, and a failure here propagates.
                if (!opened) {
                    if (this.cancelled) {
                        throw new InterruptedIOException();
                    }
                    RequestBuilder2 builder2 = this.dataSpec.buildUpon();
                    builder2.offset = position;
                    builder2.limit = -1;
                    DataSpec unboundedSpec = builder2.build();
                    try {
                        resolvedLength = source.open(unboundedSpec);
                    } catch (Exception e2) {
                        CoroutineLauncher.closeQuietly(source);
                        throw e2;
                    }
                }
                long totalBytesRead;
                try {
                    // A length reported by the source fixes the end early, and the listener is
                    // told the new total.
                    if (isLastBlock && resolvedLength != -1) {
                        long newEnd = resolvedLength + position;
                        if (this.endPosition != newEnd) {
                            this.endPosition = newEnd;
                            this.progressListener.onProgress(newEnd != -1 ? newEnd - this.dataSpec.position : -1, this.bytesDownloaded, 0L);
                        }
                    }
                    int bytesRead = 0;
                    totalBytesRead = 0;
                    while (bytesRead != -1) {
                        if (this.cancelled) {
                            throw new InterruptedIOException();
                        }
                        byte[] buf = this.buffer;
                        bytesRead = source.read(buf, 0, buf.length);
                        if (bytesRead != -1) {
                            this.bytesDownloaded += bytesRead;
                            long currentEnd = this.endPosition;
                            this.progressListener.onProgress(currentEnd != -1 ? currentEnd - this.dataSpec.position : -1, this.bytesDownloaded, bytesRead);
                            totalBytesRead += bytesRead;
                        }
                    }
                    // The bytes actually read settle the end: from position 1000, reading 500
                    // bytes sets endPosition to 1500, which ends the outer loop.
                    if (isLastBlock) {
                        long newEnd = totalBytesRead + position;
                        if (this.endPosition != newEnd) {
                            this.endPosition = newEnd;
                            this.progressListener.onProgress(newEnd != -1 ? newEnd - this.dataSpec.position : -1, this.bytesDownloaded, 0L);
                        }
                    }
                } catch (Exception e3) {
                    CoroutineLauncher.closeQuietly(source);
                    throw e3;
                }
                // The source is closed normally only after a full read. On an exception it is
                // closed quietly and the error is rethrown.
                source.close();
                // Advances by the bytes actually read, which can differ from the gap length.
                this.nextPosition = position + totalBytesRead;
            }
        }
    }
}
