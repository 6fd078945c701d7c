/*
 * Manages a group of child media sources keyed by caller-chosen objects, and passes this source's
 * enable, disable, error-check and release calls on to every child. prepareChildSource registers a
 * child in several steps. It stores a ChildRecord holding the child and two listeners made for it,
 * attaches the info listener to the child's DRM and media event dispatchers on this.handler, and
 * prepares the child with this source's transfer listener and session. The handler and session
 * must be set before any child is prepared. releaseChildSources undoes these registrations and
 * empties the map.
 */
package unnamed;

import android.os.Handler;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class CompositeMediaSource extends BaseMediaSource {
    /**
     * Handler on which both event entries for each child are registered; prepareChildSource throws
     * a NullPointerException through getClass() if it is still null.
     */
    public Handler handler;
    /**
     * Maps each caller key to the ChildRecord of the child prepared under it; a key holds one
     * child until releaseChildSources empties the map.
     */
    public final HashMap childSources = new HashMap();
    public TransferListener transferListener;

    public abstract void prepareChild(Object obj, BaseMediaSource baseMediaSource, Timeline2 timeline2);

    @Override // unnamed.BaseMediaSource
    public final void enableChildSources() {
        Iterator it = this.childSources.values().iterator();
        while (it.hasNext()) {
            // The record's own event listener is passed as the caller token, the same object that
            // was used to prepare that child.
            ChildRecord childRecord = (ChildRecord) it.next();
            MediaSource mediaSource = childRecord.source;
            SourceEventListener sourceEventListener = childRecord.eventListener;
            ((BaseMediaSource) mediaSource).enableSource(sourceEventListener);
        }
    }

    @Override // unnamed.BaseMediaSource
    public final void disableChildSources() {
        Iterator it = this.childSources.values().iterator();
        while (it.hasNext()) {
            ChildRecord childRecord = (ChildRecord) it.next();
            MediaSource mediaSource = childRecord.source;
            SourceEventListener sourceEventListener = childRecord.eventListener;
            ((BaseMediaSource) mediaSource).disableSource(sourceEventListener);
        }
    }

    @Override // unnamed.MediaSource
    public void maybeThrowSourceInfoRefreshError() {
        Iterator it = this.childSources.values().iterator();
        while (it.hasNext()) {
            ((ChildRecord) it.next()).source.maybeThrowSourceInfoRefreshError();
        }
    }

    @Override // unnamed.BaseMediaSource
    public void releaseChildSources() {
        HashMap hashMap = this.childSources;
        for (ChildRecord childRecord : (Collection<ChildRecord>) hashMap.values()) {
            MediaSource mediaSource = childRecord.source;
            SourceInfoListener sourceInfoListener = childRecord.infoListener;
            SourceEventListener sourceEventListener = childRecord.eventListener;
            ((BaseMediaSource) mediaSource).releaseSource(sourceEventListener);
            BaseMediaSource baseMediaSource = (BaseMediaSource) mediaSource;
            baseMediaSource.removeEventListener(sourceInfoListener);
            baseMediaSource.removeDrmEventListener(sourceInfoListener);
        }
        // Clearing after the loop lets the same keys be prepared again without failing the
        // duplicate-key check.
        hashMap.clear();
    }

    public abstract ValueOrNull updateTimeline(Object obj, ValueOrNull periodId);

    /**
     * Identity mappings by default: a child's window index and time pass through unchanged unless
     * a subclass overrides them.
     */
    public int translateWindowIndex(Object obj, int windowIndex) {
        return windowIndex;
    }

    public long translateTime(Object obj, long referencePosition) {
        return referencePosition;
    }

    public final void prepareChildSource(Object obj, MediaSource mediaSource) {
        HashMap hashMap = this.childSources;
        // Rejects a key that is already present.
        Preconditions3.checkArgument(!hashMap.containsKey(obj));
        SourceEventListener sourceEventListener = new SourceEventListener(this, obj);
        SourceInfoListener sourceInfoListener = new SourceInfoListener(this, obj);
        hashMap.put(obj, new ChildRecord(mediaSource, sourceEventListener, sourceInfoListener));
        Handler handler = this.handler;
        handler.getClass();
        BaseMediaSource baseMediaSource = (BaseMediaSource) mediaSource;
        baseMediaSource.getClass();
        DrmEventDispatcher drmEventDispatcher = baseMediaSource.drmEvents;
        CopyOnWriteArrayList drmListeners = (CopyOnWriteArrayList) drmEventDispatcher.listeners;
        // Both entries pair this.handler with the same SourceInfoListener, so media and DRM events
        // from the child reach that one listener through the handler.
        DrmEventHandlerEntry drmEntry = new DrmEventHandlerEntry();
        drmEntry.handler = handler;
        drmEntry.listener = sourceInfoListener;
        drmListeners.add(drmEntry);
        Handler handler2 = this.handler;
        handler2.getClass();
        MediaEventDispatcher mediaEventDispatcher = baseMediaSource.mediaEvents;
        CopyOnWriteArrayList mediaListeners = mediaEventDispatcher.listeners;
        MediaEventHandlerEntry mediaEntry = new MediaEventHandlerEntry();
        mediaEntry.handler = handler2;
        mediaEntry.listener = sourceInfoListener;
        mediaListeners.add(mediaEntry);
        TransferListener transferListener = this.transferListener;
        LogSessionHolder session = this.session;
        // This source's session must already be set before any child is prepared.
        Preconditions3.checkNotNull(session);
        baseMediaSource.prepareSource(sourceEventListener, transferListener, session);
        // The child is disabled at once only when enabledSources is empty. Otherwise it is left
        // prepared and enabled here.
        if (enabledSources.isEmpty()) {
            baseMediaSource.disableSource(sourceEventListener);
        }
    }
}
