/*
 * Builds an ItemMediaSource for each media item, sharing the data source factory, the
 * extractor-backed provider, the load policy and one cached session manager across calls, and
 * passing drmConfiguration along as it stands at that moment.
 */
package unnamed;

import androidx.media3.common.MediaItem;

import java.util.Objects;

/** Creates media sources for media items, reusing the session manager while an item's settings stay the same. */
public final class MediaSourceFactory implements MediaSourceCreator {
  public final DataSourceProvider dataSourceFactory;
  public final MultiAction drmSessionManagerProvider;
  public final LoadPolicy loadErrorHandlingPolicy;
  public final SessionManagerCache drmSessionCache;
  /**
   * Public and mutable; it is read on every createMediaSource call, so a change affects only
   * sources created afterwards.
   */
  public androidx.media3.common.d drmConfiguration;

  public MediaSourceFactory(DataSourceProvider dataSourceFactory, ExtractorFactory extractorsFactory) {
    MultiAction provider = new MultiAction(extractorsFactory, (byte) 24);
    SessionManagerCache cache = new SessionManagerCache();
    LoadPolicy policy = new LoadPolicy((byte) 16);
    this.dataSourceFactory = dataSourceFactory;
    this.drmSessionManagerProvider = provider;
    this.drmSessionCache = cache;
    this.loadErrorHandlingPolicy = policy;
  }

  @Override
  public final ItemMediaSource createMediaSource(MediaItem mediaItem) {
    // Items without a local configuration fail here with a NullPointerException.
    Objects.requireNonNull(mediaItem.localConfiguration);

    DrmSettings settings = mediaItem.localConfiguration.b;
    SessionManager sessionManager;
    if (settings == null) {
      // Items without settings share SessionManager.NONE and never touch the cache.
      sessionManager = SessionManager.NONE;
    } else {
      // Holding the lock makes the compare and replace of configuration and manager one step, so
      // concurrent callers never get a manager paired with other settings.
      synchronized (drmSessionCache.lock) {
        // rebuild the manager only when the settings change
        if (!settings.equals(drmSessionCache.configuration)) {
          drmSessionCache.configuration = settings;
          drmSessionCache.manager = SessionManagerCache.createManager(settings);
        }
        sessionManager = drmSessionCache.manager;
        Objects.requireNonNull(sessionManager);
      }
    }

    return new ItemMediaSource(
        mediaItem,
        dataSourceFactory,
        drmSessionManagerProvider,
        sessionManager,
        loadErrorHandlingPolicy,
        drmConfiguration);
  }
}
