package unnamed;

import java.util.ArrayList;

/**
 * Recursive traversals over the points of a graph. Starting from a point at a given offset, they follow the
 * linked points of other nodes and the node's own start and end, and return the smallest or largest offset reached.
 */
public final class CriticalPathCalculator {

    public ArrayList pending;
    public GraphNode startNode;

    /**
     * Recursively computes the smallest offset reachable from the given point.
     */
    public static long computeLatest(final GraphPoint point, final long time) {
        final GraphNode node = point.node;
        final ArrayList pending = point.pending;
        // Passive nodes end the walk and return the offset unchanged.
        if (node instanceof PassiveNode) {
            return time;
        } else {
            final int pendingC = pending.size();
            long latest = time;
            for (int i = 0; i < pendingC; i = i + 1) {
                final Object pend = pending.get(i);
                if (pend instanceof GraphPoint) {
                    final GraphPoint pendPoint = (GraphPoint) pend;
                    // Points on the same node are skipped here; the node's own start and end are
                    // handled below.
                    if (pendPoint.node != node) {
                        // A linked point is reached at its occursAt added to the current offset,
                        // e.g. occursAt 5 from offset 10 gives 15.
                        latest = Math.min(latest, computeLatest(pendPoint, pendPoint.occursAt + time));
                    }
                }
            }
            final GraphPoint end = node.end;
            final GraphPoint start = node.start;
            // Only from the end point does the walk step back to the start, e.g. time 100 and
            // length 30 give 70, and 70 minus start.occursAt is another candidate.
            if (point == end) {
                final long atStart = time - node.length();
                return Math.min(Math.min(latest, computeLatest(start, atStart)), atStart - start.occursAt);
            } else {
                return latest;
            }
        }
    }

    /**
     * Recursively computes the largest offset reachable from the given point.
     */
    public static long computeEarliest(final GraphPoint point, final long time) {
        final GraphNode node = point.node;
        final ArrayList variable = point.pending;
        if (node instanceof PassiveNode) {
            return time;
        } else {
            final int childC = variable.size();
            long latest = time;
            int i = 0;
            while (i < childC) {
                final Object pend = variable.get(i);
                if (pend instanceof GraphPoint) {
                    final GraphPoint pendPoint = (GraphPoint) pend;
                    if (pendPoint.node != node) {
                        latest = Math.max(latest, computeEarliest(pendPoint, pendPoint.occursAt + time));
                    }
                }
                i += 1;
            }
            final GraphPoint start = node.start;
            final GraphPoint end = node.end;
            // Mirror of the end case above: from the start point, the end is reached at time plus
            // length.
            if (point == start) {
                final long atEnd = node.length() + time;
                return Math.max(Math.max(latest, computeEarliest(end, atEnd)), atEnd - end.occursAt);
            } else {
                return latest;
            }
        }
    }
}
