/*
 * Pairs a Zendesk MediaFileResolver with an ExecutorService in two final fields set at
 * construction.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

import zendesk.core.MediaFileResolver;

public final class MediaResolverHolder {
    public final MediaFileResolver mediaFileResolver;

    public final ExecutorService executor;

    public MediaResolverHolder(MediaFileResolver mediaFileResolver, ExecutorService executor) {
        this.mediaFileResolver = mediaFileResolver;
        this.executor = executor;
    }
}
