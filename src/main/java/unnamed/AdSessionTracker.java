/*
 * Keeps a map of playback sessions under generated string IDs and matches each incoming event, by
 * window index and period or ad identity, to an existing session or a new one. getSessionId,
 * onPositionDiscontinuity and onAdProgress all go through getOrCreateSession, which returns the
 * matching session with the lowest window sequence number. currentId names the session that is
 * playing now, and lastEndPosition holds the sequence number of the last session that ended.
 * onPositionDiscontinuity makes the event's session current and then calls onAdProgress, which can
 * report a session through listener.onSessionActive. listener must be set before these two methods
 * run, because the listener.getClass() calls throw NullPointerException on null.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Random;

public final class AdSessionTracker {
    public final androidx.media3.common.f window = new androidx.media3.common.f();
    public final TimelinePeriod period = new TimelinePeriod();
    public final HashMap sessions = new HashMap<>();
    public SessionListener listener;
    public Timeline2 timeline = Timeline2.EMPTY;
    /**
     * -1 means no session has ended yet, so the earliest reference position used by the matching
     * code (lastEndPosition + 1) starts at 0.
     */
    public long lastEndPosition = -1;
    public String currentId;

    /**
     * Supplies the IDs for new sessions through get().
     */
    public static final ValueSupplier idGenerator = new ValueSupplier((byte) 1);
    public static final Random random = new Random();

    /**
     * A sequence number of -1 means the session never got one, so it leaves the last end position
     * as it was; currentId is cleared in both cases.
     */
    public final void updateLastEnd(PlaybackSession session) {
        if (session.windowSequenceNumber != -1) {
            lastEndPosition = session.windowSequenceNumber;
        }
        currentId = null;
    }

    /**
     * Returns the matching session with the lowest assigned sequence number, or creates and stores
     * one when nothing matches; while it scans, it can also give a sequence number to sessions
     * that still have none.
     */
    public final PlaybackSession getOrCreateSession(int eventWindow, PeriodId ad) {
        PlaybackSession bestSession = null;
        HashMap sessions = this.sessions;
        long lastEnd = Long.MAX_VALUE;
        for (PlaybackSession session : (Collection<PlaybackSession>) sessions.values()) {
            long sessionEnd = session.windowSequenceNumber;
            PeriodId sessionAd = session.adPeriodId;
            // A session in the event's window that still has no sequence number takes the ad's
            // number, but only when that number is not behind the current session's. Example: no
            // current session and lastEndPosition 4 gives a reference of 5, so an ad at 5 is
            // assigned and an ad at 3 is not.
            if (sessionEnd == -1L && eventWindow == session.windowIndex && ad != null) {
                long adPos = ad.windowSequenceNumber;
                AdSessionTracker owner = session.owner;
                PlaybackSession current = (PlaybackSession) owner.sessions.get(owner.currentId);
                long currentEnd;
                if (current == null || (currentEnd = current.windowSequenceNumber) == -1L) {
                    currentEnd = owner.lastEndPosition + 1;
                }
                if (adPos >= currentEnd) {
                    session.windowSequenceNumber = adPos;
                }
            }
            boolean matches;
            // With no period id, only the window index must match; a session without an ad id
            // matches a non-ad event with the same sequence number; otherwise sequence number, ad
            // group and index in group must all be equal.
            if (ad == null) {
                matches = eventWindow == session.windowIndex;
            } else {
                long adPos = ad.windowSequenceNumber;
                if (sessionAd == null) {
                    matches = !ad.isAd() && adPos == session.windowSequenceNumber;
                } else {
                    matches = adPos == sessionAd.windowSequenceNumber && ad.adGroupIndex == sessionAd.adGroupIndex
                            && ad.adIndexInGroup == sessionAd.adIndexInGroup;
                }
            }
            if (!matches) {
                continue;
            }
            long adPos = session.windowSequenceNumber;
            // A session whose number is not lower than the best so far is skipped. On a tie it
            // replaces the best only when both have ad ids. A matching session still at -1 never
            // takes this branch, so it always becomes the best and blocks any assigned session
            // seen after it.
            if (adPos != -1L && adPos >= lastEnd) {
                if (adPos == lastEnd) {
                    String str = Constants6.LABEL;
                    if (bestSession.adPeriodId != null && sessionAd != null) {
                        bestSession = session;
                    }
                }
                continue;
            }
            bestSession = session;
            lastEnd = adPos;
        }
        if (bestSession == null) {
            String id = (String) idGenerator.get();
            bestSession = new PlaybackSession(this, id, eventWindow, ad);
            sessions.put(id, bestSession);
        }
        return bestSession;
    }

    /**
     * Looks up the period's window index by uid, writing into the shared period object, and then
     * resolves the session for that window and period.
     */
    public final synchronized String getSessionId(Timeline2 timeline, PeriodId ad) {
        int windowIndex = timeline.getPeriodByUid(ad.periodUid, period).windowIndex;
        return getOrCreateSession(windowIndex, ad).id;
    }

    public final void onPositionDiscontinuity(EventTime event) {
        Timeline2 timeline = event.timeline;
        int windowIndex = event.windowIndex;
        PeriodId ad = event.periodId;
        // An empty timeline only ends the current session, if there is one; no session is created.
        if (timeline.isEmpty()) {
            if (currentId != null) {
                PlaybackSession session = (PlaybackSession) sessions.get(currentId);
                updateLastEnd(session);
            }
            return;
        }
        // Read before currentId is replaced, so the previous session's ad can be compared with the
        // new one.
        PlaybackSession currentSession = (PlaybackSession) sessions.get(currentId);
        currentId = getOrCreateSession(windowIndex, ad).id;
        onAdProgress(event);
        // When the new period is the same ad as the previous current session (same sequence
        // number, group and index in group), nothing more is done.
        if (ad != null && ad.isAd()) {
            long adPos = ad.windowSequenceNumber;
            if (currentSession != null && currentSession.windowSequenceNumber == adPos) {
                PeriodId currentAd = currentSession.adPeriodId;
                if (currentAd != null && currentAd.adGroupIndex == ad.adGroupIndex
                        && currentAd.adIndexInGroup == ad.adIndexInGroup) {
                    return;
                }
            }
            // Makes sure a session exists for the period id built from just the uid and sequence
            // number.
            getOrCreateSession(windowIndex, new PeriodId(ad.periodUid, adPos));
            listener.getClass();
        }
    }

    public final synchronized void onAdProgress(EventTime event) {
        listener.getClass();
        if (event.timeline.isEmpty()) {
            return;
        }
        PeriodId ad = event.periodId;
        if (ad != null) {
            long adPos = ad.windowSequenceNumber;
            PlaybackSession currentSession = (PlaybackSession) sessions.get(currentId);
            // Events whose sequence number is behind the current session's, or behind
            // lastEndPosition + 1 when there is no current session or it has none, are ignored.
            long referencePos = (currentSession == null || currentSession.windowSequenceNumber == -1L)
                    ? lastEndPosition + 1 : currentSession.windowSequenceNumber;
            if (adPos < referencePos) {
                return;
            }
            currentSession = (PlaybackSession) sessions.get(currentId);
            // The event is also ignored when the current session exists, has no sequence number
            // yet and belongs to a different window.
            if (currentSession == null || currentSession.windowSequenceNumber != -1L
                    || currentSession.windowIndex == event.windowIndex) {
                // proceed
            } else {
                return;
            }
        }
        PlaybackSession session = getOrCreateSession(event.windowIndex, event.periodId);
        // The first session seen becomes current when nothing is current.
        if (currentId == null) {
            currentId = session.id;
        }
        PeriodId ad2 = event.periodId;
        if (ad2 != null && ad2.isAd()) {
            // A second session is looked up or created for an id built from the ad's uid, sequence
            // number and group index; isCreated makes its setup run once.
            PeriodId fullAd = new PeriodId(event.periodId.periodUid, event.periodId.windowSequenceNumber,
                    event.periodId.adGroupIndex);
            PlaybackSession adSession = getOrCreateSession(event.windowIndex, fullAd);
            if (!adSession.isCreated) {
                adSession.isCreated = true;
                event.timeline.getPeriodByUid(event.periodId.periodUid, period);
                period.getAdGroupTime(event.periodId.adGroupIndex);
                String str = Constants6.LABEL;
                listener.getClass();
            }
        }
        if (!session.isCreated) {
            session.isCreated = true;
            listener.getClass();
        }
        // onSessionActive fires only for the current session, and only once, because isActive
        // stays set.
        if (!session.id.equals(currentId) || session.isActive) {
            return;
        }
        session.isActive = true;
        listener.onSessionActive(event, session.id);
    }
}
