/*
 * Holds the suspended state of loadPrebidFloors: each field keeps a value across a suspension,
 * label tracks the resume point, and invokeSuspend re-enters the loader with this object.
 */
package unnamed;

import android.app.Activity;

import java.util.Iterator;

public final class AsyncPlacementFlow extends ContinuationImpl {
    public CampaignConfig campaign;
    public PlacementConfig placementConfig;
    public PlacementState state;
    public PlacementStorage storage;
    public PlacementJob job;
    public PlacementItem item;
    public Iterator iterator;
    public PlacementCandidate candidate;
    public int index;
    public double floor;
    public Object result;
    public int label;
    public Activity activity;
    public final FloorWaterfallLoader loader;

    public AsyncPlacementFlow(final FloorWaterfallLoader floorWaterfallLoader, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.loader = floorWaterfallLoader;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        // The top bit marks this object as being resumed; the loader gets null arguments because
        // it reads its state back from these fields.
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadPrebidFloors(null, null, null, null, this);
    }
}
