/*
 * Chooses which campaign of a placement to show or cache. resolveSelection checks that the
 * placement is enabled and has campaigns, asks pickCampaign for a candidate and then applies the
 * filter. canShow and selectForShow log and unwrap that result, while selectForCache skips the
 * filter and requires a CacheableCampaign. In mode ordinal 0, pickCampaign works from a map of
 * campaign id to state (-1, 0 or 1), which markShown updates and passes to saveMap. In mode
 * ordinal 1, it keeps a cached random pick that markShown clears. The Context constructor and the
 * listener methods use the same fields for a listener set, a lock and an executor.
 */
package unnamed;

import android.content.Context;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class CampaignSelector implements SelectionStrategy {
    /**
     * Holds the TaggedHolder2 in the campaign constructor, and the ExecutorHolder whose executor
     * runs notifications in the Context constructor.
     */
    public final Object context;
    /**
     * The placement id string used as the log prefix, or the application Context in the Context
     * constructor.
     */
    public final Object placementId;
    /**
     * The filter that resolveSelection applies to the picked campaign, or a plain lock object used
     * by removeListener and setConditions.
     */
    public final Object filter;
    /**
     * A LazyValue read through getValue by pickCampaign and markShown, or the insertion-ordered
     * set of SelectionListener objects in the Context constructor.
     */
    public final Serializable lazyRandom;
    /**
     * The conditions that every campaign must satisfy to stay in the state map; setConditions
     * replaces the value.
     */
    public Object conditions;

    /**
     * The first and last filter arguments become the conditions, while the middle argument is the
     * filter applied after a campaign is picked.
     */
    public CampaignSelector(TaggedHolder2 taggedHolder2, String str, CampaignFilter primary, CampaignFilter campaignFilter, CampaignFilter secondary) {
        this.context = taggedHolder2;
        this.placementId = str;
        this.filter = campaignFilter;
        RandomSelectorFactory factory = new RandomSelectorFactory(this, (byte) 26);
        this.lazyRandom = new LazyValue(factory);
        this.conditions = ArrayUtil.setOf(new CampaignCondition[]{secondary, primary});
    }

    /**
     * Returns true only when resolveSelection succeeds; a result that is neither a failure nor a
     * success returns false after the fallback call.
     */
    @Override
    public boolean canShow(int session) {
        String str = (String) this.placementId;
        SelectionResult selection = resolveSelection();
        if (selection instanceof FailedSelection) {
            LogConfig log = CrossPromoModule.INSTANCE;
            Level level = Level.FINE;
            if (log.enabled) {
                Logger logger = log.logger;
                LogUtils.logConcat(str, " hasCampaignToShow. Select failed: ", ((FailedSelection) selection).reason, logger, level);
            }
            return false;
        }
        if (selection instanceof SuccessSelection) {
            LogConfig log = CrossPromoModule.INSTANCE;
            Level level = Level.FINE;
            if (log.enabled) {
                Logger logger = log.logger;
                LogUtils.logConcat(str, " hasCampaignToShow: ", ((SuccessSelection) selection).campaign.getId(), logger, level);
            }
            return true;
        }
        io.bidmachine.g.a();
        return false;
    }

    /**
     * Builds the state map from getSortOrder(): ids not yet in it are added with -1, ids missing
     * from the placement or rejected by any condition are dropped, and a new round starts when
     * only 1s remain. Example: stored {a=1, b=1} with campaigns a, b, c gives {a=1, b=1, c=-1};
     * stored {a=1, b=1} with campaigns a, b gives {a=0, b=0}.
     */
    public TreeMap buildCampaignMap(Placement placement) {
        // Copies the stored map through the TreeMap(Map) constructor, so keys are ordered by the
        // natural order of the id strings.
        TreeMap treeMap = new TreeMap<>(getSortOrder());
        for (Campaign campaign : (List<Campaign>) placement.getCampaigns()) {
            // Duplicate ids in the placement list get a single entry, and ids that are already
            // tracked keep their stored state.
            if (!treeMap.containsKey(campaign.getId())) {
                treeMap.put(campaign.getId(), -1);
            }
        }
        Iterator it = treeMap.entrySet().iterator();
        entries:
        while (it.hasNext()) {
            String key = (String) ((Map.Entry) it.next()).getKey();
            Campaign found = null;
            for (Object candidate : (Iterable) placement.getCampaigns()) {
                if (Equality.areEqual(((Campaign) candidate).getId(), key)) {
                    found = (Campaign) candidate;
                    break;
                }
            }
            // An id that is no longer in the placement falls through to removal.
            if (found != null) {
                Iterable conditions = (Set) this.conditions;
                // With an empty condition set, every campaign that is still present is kept.
                if (conditions instanceof Collection && ((Collection) conditions).isEmpty()) {
                    continue;
                }
                // keep the entry only when every condition accepts the campaign
                Iterator conditionIterator = conditions.iterator();
                do {
                    if (!conditionIterator.hasNext()) {
                        continue entries;
                    }
                } while (((CampaignCondition) conditionIterator.next()).matches(found));
            }
            it.remove();
        }
        Iterable values = treeMap.values();
        // Returns as soon as any value is not 1; a map holding only 1s falls through to the reset
        // loop, and an empty map stays empty there.
        if (!(values instanceof Collection) || !((Collection) values).isEmpty()) {
            for (Number number : (Iterable<Number>) values) {
                if (number.intValue() == 1) {
                    continue;
                }
                return treeMap;
            }
        }
        // every campaign was already shown: start a new round
        for (String key : (Set<String>) treeMap.keySet()) {
            treeMap.put(key, 0);
        }
        return treeMap;
    }

    /**
     * Works like resolveSelection without the filter: a picked campaign is returned only when it
     * is a CacheableCampaign, otherwise null, and the session appears only in the log line.
     */
    public CacheableCampaign selectForCache(int session) {
        String str = (String) this.placementId;
        Placement placement = getPlacement();
        LogConfig log = CrossPromoModule.INSTANCE;
        Level level = Level.INFO;
        Logger logger = log.logger;
        if (log.enabled) {
            logger.log(level, str + " Select campaign to cache started: session=" + session);
        }
        if (!placement.isEnabled()) {
            if (log.enabled) {
                logger.log(level, str + " Select failed: placement disabled");
            }
            return null;
        }
        if (((Collection) placement.getCampaigns()).isEmpty()) {
            if (log.enabled) {
                logger.log(level, str + " Select failed: empty campaign list");
            }
            return null;
        }
        CacheableCampaign campaign = null;
        Campaign pickCampaign = pickCampaign(placement);
        if (pickCampaign != null && pickCampaign instanceof CacheableCampaign) {
            campaign = (CacheableCampaign) pickCampaign;
        }
        if (log.enabled) {
            if (campaign == null) {
                logger.log(level, str + " Select failed: no campaign satisfies current conditions");
            } else {
                LogUtils.logConcat(str, " Select finished with campaign: ", campaign.getId(), logger, level);
            }
        }
        return campaign;
    }

    public Campaign selectForShow(int session) {
        String str = (String) this.placementId;
        LogConfig log = CrossPromoModule.INSTANCE;
        Level level = Level.INFO;
        Logger logger = log.logger;
        if (log.enabled) {
            logger.log(level, str + " Select campaign to show started: session=" + session);
        }
        SelectionResult selection = resolveSelection();
        if (selection instanceof FailedSelection) {
            if (log.enabled) {
                LogUtils.logConcat(str, " Select failed: ", ((FailedSelection) selection).reason, logger, level);
            }
            return null;
        }
        if (selection instanceof SuccessSelection) {
            if (log.enabled) {
                LogUtils.logConcat(str, " Select finished with campaign: ", ((SuccessSelection) selection).campaign.getId(), logger, level);
            }
            return ((SuccessSelection) selection).campaign;
        }
        io.bidmachine.g.a();
        return null;
    }

    /**
     * Checks run in this order: disabled placement, empty campaign list, then no pick or a pick
     * the filter rejects; each failure carries the fixed reason that callers log.
     */
    public SelectionResult resolveSelection() {
        Placement placement = getPlacement();
        if (!placement.isEnabled()) {
            return new FailedSelection("placement disabled");
        }
        if (((Collection) placement.getCampaigns()).isEmpty()) {
            return new FailedSelection("empty campaign list");
        }
        Campaign pickCampaign = pickCampaign(placement);
        // A null pick fails before the filter is consulted, so the filter never sees null.
        if (pickCampaign == null || !((CampaignFilter) this.filter).matches(pickCampaign)) {
            return new FailedSelection("no campaign satisfies current conditions");
        }
        return new SuccessSelection(pickCampaign);
    }

    /**
     * Dispatches on the mode ordinal: 0 walks the state map, 1 uses the cached random pick, and
     * any other ordinal returns null after the fallback call.
     */
    public Campaign pickCampaign(Placement placement) {
        int ordinal = placement.getMode().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                RandomSelector randomSelector = (RandomSelector) ((LazyValue) this.lazyRandom).getValue();
                List campaigns = placement.getCampaigns();
                // This fast path takes no lock: a cached campaign that is still valid is returned
                // directly.
                Campaign current = (Campaign) randomSelector.cached.get();
                if (randomSelector.isValid(current)) {
                    return current;
                }
                Campaign candidate;
                // Re-reads the cache under its lock so that concurrent callers settle on one pick;
                // an empty cache is filled from the pool, and a missing pool leaves the candidate
                // null.
                synchronized (randomSelector.cached) {
                    candidate = (Campaign) randomSelector.cached.get();
                    if (candidate == null) {
                        RandomPool source = randomSelector.source;
                        if (source != null) {
                            candidate = (Campaign) source.pick();
                        } else {
                            candidate = null;
                        }
                    }
                    // A valid candidate is cached. An invalid one is logged, the pool is reset
                    // from the current campaign list, and a fresh pick is cached and returned
                    // without a second validity check; that pick may be null.
                    if (randomSelector.isValid(candidate)) {
                        randomSelector.cached.set(candidate);
                    } else {
                        LogConfig log = CrossPromoModule.INSTANCE;
                        Level level = Level.FINE;
                        if (log.enabled) {
                            log.logger.log(level, randomSelector.tag + " invalid random campaign: " + candidate);
                        }
                        randomSelector.reset(campaigns);
                        Campaign next = null;
                        RandomPool refreshed = randomSelector.source;
                        if (refreshed != null) {
                            next = (Campaign) refreshed.pick();
                        }
                        randomSelector.cached.set(next);
                        candidate = next;
                    }
                }
                return candidate;
            }
            io.bidmachine.g.a();
            return null;
        }
        TreeMap buildCampaignMap = buildCampaignMap(placement);
        // prefer campaigns never seen before, then those not shown in the current round
        int wanted = -1;
        // The wanted state is -1 while any unseen campaign remains, otherwise 0. Example: {a=1,
        // b=0, c=0} gives wanted 0, and b is picked if it comes before c in the placement list.
        if (!buildCampaignMap.containsValue(-1)) {
            wanted = 0;
        }
        Object selected = null;
        // Scans in placement list order, so the first campaign in the wanted state wins; the
        // result is null when no campaign has it.
        for (Object next : placement.getCampaigns()) {
            Integer num = (Integer) buildCampaignMap.get(((Campaign) next).getId());
            if (num != null && num.intValue() == wanted) {
                selected = next;
                break;
            }
        }
        return (Campaign) selected;
    }

    /**
     * Mode 0 rebuilds the map, sets this campaign to 1 and saves it, so the next pick moves on.
     * Mode 1 clears the cached pick, so the next call draws again. Other modes only make the
     * fallback call.
     */
    public void markShown(Campaign campaign, int session) {
        int ordinal = getPlacement().getMode().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                ((RandomSelector) ((LazyValue) this.lazyRandom).getValue()).cached.set(null);
                return;
            }
            io.bidmachine.g.a();
            return;
        }
        TreeMap buildCampaignMap = buildCampaignMap(getPlacement());
        buildCampaignMap.put(campaign.getId(), 1);
        saveMap(buildCampaignMap);
    }

    /**
     * Under the lock object, onReset runs only when this call removes the last listener; removing
     * a listener that is not in the set changes nothing.
     */
    public void removeListener(SelectionListener selectionListener) {
        synchronized (this.filter) {
            if (((LinkedHashSet) this.lazyRandom).remove(selectionListener) && ((LinkedHashSet) this.lazyRandom).isEmpty()) {
                onReset();
            }
        }
    }

    /**
     * Under the lock, a value equal to the current one changes nothing. A new value, or any value
     * when none is set, is stored, and a NotifyTask built from the listeners and this selector is
     * passed to the executor's execute.
     */
    public void setConditions(Object value) {
        synchronized (this.filter) {
            Object current = this.conditions;
            if (current == null || !current.equals(value)) {
                this.conditions = value;
                List listeners = CollectionUtil.toList((LinkedHashSet) this.lazyRandom);
                ((TaskExecutor) ((ExecutorHolder) this.context).executor).execute(new NotifyTask(listeners, this, (byte) 5));
            }
        }
    }

    /**
     * Stores the application context taken from the given Context, a new lock object and an empty
     * insertion-ordered listener set; conditions stays null until setConditions assigns it.
     */
    public CampaignSelector(Context context2, ExecutorHolder executorHolder) {
        this.context = executorHolder;
        Context applicationContext = context2.getApplicationContext();
        this.placementId = applicationContext;
        this.filter = new Object();
        this.lazyRandom = new LinkedHashSet<>();
    }

    /**
     * Supplies the id-to-state map that buildCampaignMap copies as its starting point.
     */
    public abstract Map getSortOrder();

    public abstract Placement getPlacement();

    public abstract Object getState();

    /**
     * Receives the state map from markShown after the shown campaign has been set to 1.
     */
    public abstract void saveMap(Map map);

    public abstract void onChange();

    public abstract void onReset();
}
