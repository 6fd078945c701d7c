/*
 * Handler callback whose type byte selects one of four message consumers: download-manager state
 * messages, two queues that flush pending results to listeners, or a delegate. For the download
 * manager, messages are applied in order on the handler's thread. what 0 delivers the initial
 * download list, 1 reports processed message counts and active tasks, and 2 reports one download's
 * change or removal. The queue branches stop flushing early when another flush message is already
 * waiting, so that message finishes the walk.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ExoMessageHandler implements Handler.Callback {
    public final byte type;
    public final Object target;

    public ExoMessageHandler(Object obj, byte b) {
        this.type = b;
        this.target = obj;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        byte b = this.type;
        Object obj = this.target;
        switch (b) {
            case 0:
                DownloadManager downloadManager = (DownloadManager) obj;
                CopyOnWriteArraySet copyOnWriteArraySet = downloadManager.listeners;
                int i = message.what;
                // Any what other than 0, 1 or 2 goes to HandlerChecks.onUnknownMessage and returns
                // false, leaving the message unhandled.
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            HandlerChecks.onUnknownMessage();
                            return false;
                        }
                        DownloadMessage downloadMessage = (DownloadMessage) message.obj;
                        // The download list is replaced as a whole and wrapped as unmodifiable
                        // before any listener sees it.
                        downloadManager.downloads = Collections.unmodifiableList(downloadMessage.downloads);
                        Download download = downloadMessage.download;
                        // The requirements state is recomputed before the listener callbacks, but
                        // its change notice is sent only after them.
                        boolean d = downloadManager.updateRequirementsState();
                        if (downloadMessage.removed) {
                            Iterator it = copyOnWriteArraySet.iterator();
                            while (it.hasNext()) {
                                ((DownloadListener) it.next()).onDownloadRemoved(downloadManager, download);
                            }
                        } else {
                            Iterator it2 = copyOnWriteArraySet.iterator();
                            while (it2.hasNext()) {
                                ((DownloadListener) it2.next()).onDownloadChanged(downloadManager, download, downloadMessage.finalException);
                            }
                        }
                        if (d) {
                            downloadManager.notifyRequirementsStateChanged();
                        }
                    } else {
                        // arg1 is subtracted from pendingMessages, and arg2 becomes the active
                        // task count. onIdle fires only when both are zero. For example, pending 3
                        // with arg1 3 and arg2 0 gives 0 and 0, so every listener gets onIdle.
                        int i2 = message.arg1;
                        int i3 = message.arg2;
                        int i4 = downloadManager.pendingMessages - i2;
                        downloadManager.pendingMessages = i4;
                        downloadManager.activeTaskCount = i3;
                        if (i3 == 0 && i4 == 0) {
                            Iterator it3 = copyOnWriteArraySet.iterator();
                            while (it3.hasNext()) {
                                ((DownloadListener) it3.next()).onIdle(downloadManager);
                            }
                        }
                    }
                } else {
                    List list = (List) message.obj;
                    // initialized is set before listeners are told, so onInitialized callbacks
                    // already see it as true.
                    downloadManager.initialized = true;
                    downloadManager.downloads = Collections.unmodifiableList(list);
                    boolean d2 = downloadManager.updateRequirementsState();
                    Iterator it4 = copyOnWriteArraySet.iterator();
                    while (it4.hasNext()) {
                        ((DownloadListener) it4.next()).onInitialized(downloadManager);
                    }
                    if (d2) {
                        downloadManager.notifyRequirementsStateChanged();
                    }
                }
                return true;
            case 1:
                ReadyQueue readyQueue = (ReadyQueue) obj;
                Iterator it5 = readyQueue.entries.iterator();
                while (it5.hasNext()) {
                    ReadyEntry readyEntry = (ReadyEntry) it5.next();
                    ReadyListener readyListener = readyQueue.listener;
                    // Only live entries marked pending are delivered. The holder is swapped for a
                    // fresh one and pending is cleared before the callback runs.
                    if (!readyEntry.released && readyEntry.pending) {
                        ReleasedResult c = readyEntry.resultHolder.toReleasedResult();
                        readyEntry.resultHolder = new ResultHolder2((byte) 1);
                        readyEntry.pending = false;
                        readyListener.onReady(readyEntry.listener, c);
                    }
                    // If a message with what 1 is already queued, the walk stops here, and that
                    // message walks the entries again.
                    if (readyQueue.handlerWrapper.handler.hasMessages(1)) {
                        break;
                    }
                }
                return true;
            case 2:
                PreparedQueue preparedQueue = (PreparedQueue) obj;
                Iterator it6 = preparedQueue.entries.iterator();
                while (it6.hasNext()) {
                    PreparedEntry preparedEntry = (PreparedEntry) it6.next();
                    ValueCallback2 valueCallback2 = preparedQueue.callback;
                    if (!preparedEntry.released && preparedEntry.pending) {
                        PreparedResult b2 = preparedEntry.resultHolder.toPreparedResult();
                        preparedEntry.resultHolder = new ResultHolder2((byte) 0);
                        preparedEntry.pending = false;
                        valueCallback2.onValue(preparedEntry.listener, b2);
                    }
                    // Same early stop as above, keyed on queued messages with what 0.
                    if (preparedQueue.handlerWrapper.handler.hasMessages(0)) {
                        break;
                    }
                }
                return true;
            default:
                // Any other type forwards the message to the target and returns its result.
                return ((com.zmaticoo.sdk.video.exo.util.p) obj).a(message);
        }
    }
}
