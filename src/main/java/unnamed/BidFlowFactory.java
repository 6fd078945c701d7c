/*
 * Builds the bid-loading flow for one placement and ad type. createFlow reads the configured
 * components, clears cached state for sections no longer configured, and merges one flow per
 * enabled component onto the dispatcher; getBidFlowObject makes each of those flows. Each flow is
 * either a cached result or in-progress loader taken from the shared BidSession, or a new chain
 * that steps the floor price, expands it through a price rule into a ladder of price entries, and
 * loads against them. With reuse on, the new chain is stored in the session's loader map so later
 * calls can pick it up, and clearBid drops all cached state for one section.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class BidFlowFactory implements BidFlowSource {
    public final AdCallbacks context;
    public final String placement;
    public final AdType adType;
    public final BidComponentProvider adapters;
    public final BidEventListener listener;
    public final DispatcherBase dispatcher;
    /**
     * Holds the BidSession shared by every call on this factory; getCache reads it through
     * getValue, so cached bids, loaders and jobs persist from one createFlow call to the next.
     */
    public final Lazy cacheHolder;
    public final Logger2 logger;

    public BidFlowFactory(
            AdCallbacks context,
            String placement,
            AdType adType,
            BidComponentProvider adapters,
            BidEventListener listener) {
        // The dispatcher is not a constructor argument; it is always
        // DispatcherSource.defaultDispatcher, and createFlow runs its merged flow on it.
        DispatcherBase dispatcher = DispatcherSource.defaultDispatcher;
        this.context = context;
        this.placement = placement;
        this.adType = adType;
        this.adapters = adapters;
        this.listener = listener;
        this.dispatcher = dispatcher;

        SupportAction supportAction = new SupportAction(this, (byte) 3);
        this.cacheHolder = new Lazy(supportAction);
        this.logger = Loggers.forCallbacks(context);
    }

    public final BidSession getCache() {
        return (BidSession) this.cacheHolder.getValue();
    }

    /**
     * Returns the merged flow of all enabled components, EmptyFlows.EMPTY when there are no
     * components or none is enabled, and null as soon as any component's flow cannot be built.
     */
    public final Flow3 createFlow(
            AuctionRequest request,
            AdConfig adConfig,
            RateEvent rateEvent,
            FloorPrice price,
            boolean stepEnabled,
            BidParams params,
            long loaderTimeoutMs,
            boolean useBidReuse) {
        LinkedHashSet components = this.adapters.getComponents();
        BidSession cache = this.getCache();

        // Holds the sections of every configured component, enabled or not, so disabled components
        // keep their cached state.
        Collection usedAdNetworks = new LinkedHashSet<>();
        Iterator componentNames = components.iterator();
        while (componentNames.hasNext()) {
            String section = ((AdContext) componentNames.next()).sectionId();
            usedAdNetworks.add(new SectionName(section));
        }

        ConcurrentHashMap cachedBids = cache.cachedBids;
        Set keys1 = ((AbstractMap) cachedBids).keySet();
        ConcurrentHashMap cachedLoaders = cache.cachedLoaders;
        Set keys2 = ((AbstractMap) cachedLoaders).keySet();

        LinkedHashSet bids = SetUtils.union(keys1, (Iterable) keys2);
        ConcurrentHashMap loaderJobs = cache.loaderJobs;
        Set keys3 = ((AbstractMap) loaderJobs).keySet();
        // Every section that has a cached bid, a cached loader or a loader job.
        LinkedHashSet cached = SetUtils.union(bids, (Iterable) keys3);

        // Sections that are cached but no longer configured
        Set missedSections;
        // Missed sections are the cached sections minus the configured ones: with cached {A, B, C}
        // and configured {A}, B and C are cleared; with no components configured, every cached
        // section is cleared.
        if (usedAdNetworks.isEmpty()) {
            missedSections = IterableHelpers.toSet(cached);
        } else {
            LinkedHashSet temp;
            // usedAdNetworks is built as a LinkedHashSet above, so this branch is the one taken,
            // and it keeps the order of the cached sections.
            if (usedAdNetworks instanceof Set) {
                temp = new LinkedHashSet<>();
                for (Object elem : cached) {
                    if (!((Set) usedAdNetworks).contains(elem)) {
                        temp.add(elem);
                    }
                }
            } else {
                temp = new LinkedHashSet<>(cached);
                temp.removeAll(usedAdNetworks);
            }
            missedSections = temp;
        }

        if (!missedSections.isEmpty()) {
            Logger2 logWrapper = cache.logger;
            Level lvl = Level.FINE;
            if (logWrapper.enabled) {
                logWrapper.javaLogger.log(lvl, "[Reuse] clear bids of sections gone from config: " + missedSections);
            }

            for (SectionName sectionName : (Set<SectionName>) missedSections) {
                String value;
                if (sectionName != null) {
                    value = sectionName.value;
                } else {
                    value = null;
                }

                // The job is cancelled before its loader and bid are dropped; each map is keyed by
                // a fresh SectionName built from the same value.
                JobHandle removedJob = (JobHandle) loaderJobs.remove(value != null ? new SectionName(value) : null);
                if (removedJob != null) {
                    removedJob.cancel(null);
                }

                cachedLoaders.remove(value != null ? new SectionName(value) : null);

                CachedBid removedBid = (CachedBid) cachedBids.remove(value != null ? new SectionName(value) : null);
                if (removedBid != null) {
                    // Each removed bid is handed to a StartupCoroutine launched on
                    // AppScope.instance.
                    CoroutineLauncher2.start(AppScope.instance, null, null, new StartupCoroutine(removedBid, null, (byte) 1), 3);
                }
            }
        }

        boolean empty = components.isEmpty();
        AdType configType = this.adType;
        String configString = this.placement;
        Logger2 logWrapper = this.logger;

        // This loop only looks for a first enabled component; once one is found, the body builds
        // flows for all enabled components and returns, so the loop never resumes.
        if (!empty) {
            Iterator enabledCheck = components.iterator();
            while (enabledCheck.hasNext()) {
                if (((AdContext) enabledCheck.next()).isEnabled()) {
                    if (useBidReuse) {
                        BidSession sessionCache = this.getCache();
                        FloorPrice last = sessionCache.lastPrice;
                        // A higher price than the previous one invalidates cached bids
                        if (price != null && (last == null || Double.compare(price.value, last.value) > 0)) {
                            sessionCache.clear();
                            this.listener.onCacheReset();
                        }
                        // lastPrice is stored even when price is null, so after a null price the
                        // next non-null price always clears the cache. Example: with last 1.5, a
                        // price of 2.0 clears the cache and calls onCacheReset, while a price of
                        // 1.0 keeps the cached bids.
                        sessionCache.lastPrice = price;
                    }

                    Level lvl = Level.CONFIG;
                    boolean loggingEnabled = logWrapper.enabled;
                    Logger javaLogger = logWrapper.javaLogger;
                    if (loggingEnabled) {
                        String name = this.context.name;
                        javaLogger.log(lvl, configString + "[" + configType + "] create " + name + " flow. price=" + price
                                + ", stepEnabled=" + stepEnabled + ", reuseEnabled=" + useBidReuse);
                    }

                    ArrayList enabledComponents = new ArrayList<>();
                    Iterator componentIterator = components.iterator();
                    while (componentIterator.hasNext()) {
                        Object element = componentIterator.next();
                        if (((AdContext) element).isEnabled()) {
                            enabledComponents.add(element);
                        }
                    }

                    ArrayList flows = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(enabledComponents, 10));
                    int size = enabledComponents.size();
                    int index = 0;

                    // Flows are built in component order; a single null stops the whole build and
                    // discards the flows made so far.
                    while (index < size) {
                        AdContext adContext = (AdContext) enabledComponents.get(index);
                        index++;
                        Object flow = getBidFlowObject(adContext, request, rateEvent, price, stepEnabled, params, useBidReuse, loaderTimeoutMs);
                        // No flow means an unsupported price mode was met
                        if (flow == null) {
                            return null;
                        }
                        flows.add(flow);
                    }

                    // Merges the per-component flows and moves them onto the factory's dispatcher.
                    return FlowMerger.withDispatcher(ListFlows.merge(flows), this.dispatcher);
                }
            }
        }

        // Reached only when there are no components or none is enabled.
        Level configLevel = Level.CONFIG;
        if (logWrapper.enabled) {
            logWrapper.javaLogger.log(configLevel, configString + "[" + configType + "] loader(" + adConfig + ") adapters disabled");
        }

        return EmptyFlows.EMPTY;
    }

    /**
     * Returns the flow for one component: a cached object when reuse finds one, otherwise a new
     * loading chain, or null when a price rule uses a mode other than the first two.
     */
    private Object getBidFlowObject(
            AdContext adContext,
            AuctionRequest request,
            RateEvent rateEvent,
            FloorPrice price,
            boolean stepEnabled,
            BidParams params,
            boolean isBidReuseEnabled,
            long loaderTimeoutMs) {
        AdType configType = this.adType;
        String configString = this.placement;
        Logger2 logger = this.logger;
        Logger javaLogger = logger.javaLogger;

        if (isBidReuseEnabled) {
            BidSession cache = this.getCache();
            Logger2 cacheLogger = cache.logger;

            ConcurrentHashMap cachedBids = cache.cachedBids;
            String key = adContext.sectionId();
            CachedBid cachedBid = (CachedBid) cachedBids.get(new SectionName(key));

            ConcurrentHashMap cachedLoaders = cache.cachedLoaders;
            String loaderKey = adContext.sectionId();
            LoaderEntry loaderEntry = (LoaderEntry) cachedLoaders.get(new SectionName(loaderKey));

            Object cachedResult;
            // There are three reuse cases: a cached bid with a live loader, a cached bid alone, or
            // an in-progress loader alone; with none of these, cachedResult stays null and a new
            // chain is built below.
            reuse: {
                if (cachedBid != null) {
                    AdLoadSuccess adLoadSuccess = cachedBid.result;
                    // The result's reuse count rises and the reuse callback fires on every reuse
                    // of a cached bid, before the loader check.
                    adLoadSuccess.reuseCount++;
                    cache.reuseCallback.onResultReused(adContext, adLoadSuccess, cachedBid.params, cachedBid.requestData,
                            cachedBid.additionalParameters, cachedBid.measureEvent);

                    if (loaderEntry != null) {
                        ConcurrentHashMap cachedJobs = cache.loaderJobs;
                        String jobKey = adContext.sectionId();
                        JobHandle job = (JobHandle) cachedJobs.get(new SectionName(jobKey));
                        // The loader is reused together with the bid only while its job is active;
                        // a finished or missing job falls through to returning the result alone.
                        if (job != null && job.isActive()) {
                            loaderEntry.reuseCount++;
                            Level fineLevel = Level.FINE;
                            if (cacheLogger.enabled) {
                                Logger cacheJavaLogger = cacheLogger.javaLogger;
                                String section = adContext.sectionId();
                                int loaderCount = loaderEntry.reuseCount;
                                int resultCount = adLoadSuccess.reuseCount;
                                cacheJavaLogger.log(fineLevel,
                                        StringBuilderHelpers.build("[Reuse] ", loaderCount, section,
                                                " reuse cached loader (IN_PROGRESS, reused: ",
                                                ") with result (reused: ").append(resultCount).append(")").toString());
                            }

                            CatchingFlow flow = loaderEntry.loader;
                            SuspendTask3 verificationData = new SuspendTask3(cachedBid, null, (byte) 15);
                            // Combines the cached bid with the still-running loader flow.
                            cachedResult = new ChannelLauncher(verificationData, flow);
                            break reuse;
                        }
                    }

                    Level fineLevel = Level.FINE;
                    if (cacheLogger.enabled) {
                        cacheLogger.javaLogger.log(fineLevel,
                                StringHelpers.concat("[Reuse] ", adContext.sectionId(),
                                        " reuse cached result (COMPLETED, reused: ", adLoadSuccess.reuseCount, ")"));
                    }
                    // Wraps the completed result alone.
                    cachedResult = new TaggedFlow(adLoadSuccess, (byte) 17);
                } else if (loaderEntry != null) {
                    loaderEntry.reuseCount++;
                    Level fineLevel = Level.FINE;
                    if (cacheLogger.enabled) {
                        cacheLogger.javaLogger.log(fineLevel,
                                StringHelpers.concat("[Reuse] ", adContext.sectionId(),
                                        " reuse cached loader (IN_PROGRESS, reused: ", loaderEntry.reuseCount, ")"));
                    }
                    // With no cached bid, the in-progress loader flow is returned as is.
                    cachedResult = loaderEntry.loader;
                } else {
                    cachedResult = null;
                }
            }

            if (cachedResult != null) {
                return cachedResult;
            }
        }

        double floorPrice;
        // A null or non-positive price falls back to the request's floor; a positive price is used
        // as is unless stepping is on.
        if (price != null) {
            floorPrice = price.value;
            if (!(floorPrice <= 0.0)) {
                if (stepEnabled) {
                    Map.Entry stepPriceWrapper;
                    // With a single step, its percent applies whatever its threshold.
                    if (request.getPriceSteps().size() == 1) {
                        Set entries = request.getPriceSteps().entrySet();
                        stepPriceWrapper = (Map.Entry) IterableHelpers.first((Iterable) entries);
                    } else {
                        Set entries = request.getPriceSteps().entrySet();
                        // Last step whose threshold does not exceed the price
                        Object match = null;
                        for (Object entry : entries) {
                            if (floorPrice >= ((Number) ((Map.Entry) entry).getKey()).doubleValue()) {
                                match = entry;
                            }
                        }
                        // Example: steps {0.5: 10, 1.0: 20} and price 1.2 match the 1.0 step,
                        // giving (20 / 100 + 1) × 1.2 = 1.44.
                        stepPriceWrapper = (Map.Entry) match;
                    }

                    if (stepPriceWrapper != null && ((Number) stepPriceWrapper.getValue()).doubleValue() > 0.0) {
                        double steppedPrice = (((Number) stepPriceWrapper.getValue()).doubleValue() / 100.0 + 1.0) * floorPrice;
                        Level fineLevel = Level.FINE;
                        if (logger.enabled) {
                            javaLogger.log(fineLevel,
                                    configString + "[" + configType + "] priceStep percent: " + stepPriceWrapper + ": "
                                            + floorPrice + " -> " + steppedPrice);
                        }
                        floorPrice = steppedPrice;
                    } else {
                        // With no matching step or a non-positive percent, the adapter's fixed
                        // priceStep is added instead; with the steps above, a price of 0.3 matches
                        // nothing and gets priceStep added.
                        floorPrice += adContext.adapter.getConfig().getPriceSettings().priceStep;
                    }
                }
            } else {
                floorPrice = request.getFloorPrice();
            }
        } else {
            floorPrice = request.getFloorPrice();
        }

        PriceRule priceRule;
        rule: {
            // A rule applies only when the component has one and its section is listed, where an
            // empty section list means every section.
            if (adContext.hasPriceRule()) {
                priceRule = request.getPriceRule();
                if (!priceRule.getSections().isEmpty()) {
                    Set sections = priceRule.getSections();
                    String section = adContext.sectionId();
                    if (!sections.contains(new SectionName(section))) {
                        priceRule = null;
                        break rule;
                    }
                }
                // When the request asks for adapter rules and the rule is active, the adapter's
                // own rule replaces it, if the adapter has one.
                if (request.useAdapterPriceRules() && priceRule.isActive()) {
                    PriceRule adTypeDefaultPriceRule = adContext.adapter.getConfig().getPriceSettings().priceRule;
                    if (adTypeDefaultPriceRule != null) {
                        priceRule = adTypeDefaultPriceRule;
                    }
                }
            } else {
                priceRule = null;
            }
        }

        // Without an applicable rule, the mode still comes from the request's rule, and it is
        // passed on to the collector.
        PriceMode priceMode = (priceRule == null ? request.getPriceRule() : priceRule).getMode();
        // Negative ladder prices fall back to this request floor.
        double minPrice = request.getFloorPrice();
        double basePrice;
        List priceList;

        if (priceRule != null) {
            FloorPrice current = new FloorPrice(floorPrice);
            ArrayList entries = new ArrayList<>();
            priceList = entries;

            // Each rule value steps the previous resolved price, so the ladder compounds.
            for (Number nextNumber : (List<Number>) priceRule.getValues()) {
                double nextDouble = nextNumber.doubleValue();
                double currentValue = current.value;
                Double stepValue = nextDouble;
                // An inactive rule still builds the ladder but records a null step in each entry.
                if (!priceRule.isActive()) {
                    stepValue = null;
                }

                // Ordinal 0 adds the value and ordinal 1 applies it as a percent. Example: current
                // 1.00 and value 15 give 115, which is rounded and divided by 100, so 1.15.
                int ordinal = priceRule.getMode().ordinal();
                double newPrice;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        io.bidmachine.g.a();
                        // Any other mode ends with null, which makes createFlow return null too.
                        return null;
                    }
                    // Percent step, rounded to two decimals
                    newPrice = MathHelpers.round((nextDouble / 100.0 + 1.0) * currentValue * 100.0) / 100.0;
                } else {
                    newPrice = currentValue + nextDouble;
                }
                if (newPrice < 0.0) {
                    newPrice = minPrice;
                }

                // The adapter turns the raw price into the price it will use; a null resolution
                // ends the ladder.
                ActivityEvent resolved = adContext.adapter.resolvePrice(newPrice);
                if (resolved != null) {
                    current = (FloorPrice) resolved.value;
                } else {
                    current = null;
                }

                Level fineLevel = Level.FINE;
                if (logger.enabled) {
                    String formatLabel = adContext.format.label;
                    String name = adContext.getName();
                    String currentText = String.valueOf(currentValue);
                    String suffix = priceRule.getMode() == PriceMode.Percent ? "%" : "";
                    String newPriceText = String.valueOf(newPrice);
                    StringBuilder builder = new StringBuilder();
                    builder.append(configString);
                    builder.append(" [");
                    builder.append(formatLabel);
                    builder.append("Pound][");
                    builder.append(configType);
                    AppendHelpers.appendAll(builder, "] ", name, " resolve price ", currentText);
                    javaLogger.log(fineLevel,
                            builder.append(" + ").append(nextDouble).append(suffix).append(" = ")
                                    .append(newPriceText).append(" -> ").append(current).toString());
                }

                // An unresolved price is kept as a final entry with the raw price and the flag
                // false; resolved entries keep the adapter's price and the flag true.
                if (current == null) {
                    entries.add(new PriceEntry(newPrice, stepValue, false));
                    break;
                }
                entries.add(new PriceEntry(current.value, stepValue, true));
            }
            // basePrice is the stepped floor, not a ladder value.
            basePrice = floorPrice;
        } else {
            // Without a rule, the list holds a single resolved entry at the floor price.
            priceList = ListHelpers.singleton(new PriceEntry(basePrice = floorPrice, null, true));
        }

        // Distinct emission only comes from a rule; without one it is off.
        boolean distinct = priceRule != null ? priceRule.isDistinct() : false;

        Iterable priceIterable = (Iterable) priceList;
        IterableFlow priceFlow = new IterableFlow(new SupportAction(priceIterable, (byte) 13), (byte) 1);
        TaggedFlow flow1 = new TaggedFlow(priceFlow, (byte) 16);
        PriceFunction priceFunction = new PriceFunction(this, adContext, basePrice, priceList, null);
        // The price entries are streamed one by one into PriceFunction, which also gets the base
        // price and the whole list.
        ChannelLauncher loadingFlow = new ChannelLauncher(priceFunction, flow1);

        // The collector gets the original price as well as the list.
        BidCollector bidCollector = new BidCollector(loadingFlow, this, rateEvent, adContext, priceMode, params, isBidReuseEnabled, price, priceList);
        DistinctEmitFunction distinctFunction = new DistinctEmitFunction(distinct, null);
        ResumableTask resumableTask = new ResumableTask(bidCollector, distinctFunction, null, (byte) 1);
        LambdaFlow flow = new LambdaFlow(resumableTask);

        // With reuse on, the chain is wrapped and stored before it is returned, so a later call
        // finds it at the loader lookup above and reuses it instead of loading again.
        if (isBidReuseEnabled) {
            BidSession cache = this.getCache();
            // One channel is shared by the caching task, the session init and the job task.
            EventChannel channel = CoroutineHelpers.createChannel(0, 0, 7);
            SuspendTask6 cachingTask = new SuspendTask6(cache, adContext, price, priceMode, channel, null, (byte) 1);
            ChannelLauncher cachingFlow = new ChannelLauncher(flow, cachingTask, (byte) 3);
            TaskDispatcher unusedDispatcher = DispatcherHolder.current;
            // The loader timeout in milliseconds becomes the duration given to DelayedFlow.
            long timeout = CoroutineHelpers.toDuration(loaderTimeoutMs, TimeScale.MILLISECONDS);
            DelayedFlow delayedFlow = new DelayedFlow(timeout, cachingFlow, null);
            TaggedFlow errorHandlingFlow = new TaggedFlow(delayedFlow, (byte) 15);
            SessionInitLambda sessionInit = new SessionInitLambda(channel, cache, adContext, null);
            CatchingFlow catchingFlow = new CatchingFlow(errorHandlingFlow, sessionInit);
            SuspendTaskLambda jobTask = new SuspendTaskLambda(cache, adContext, catchingFlow, null, (byte) 3);
            TransformedFlow timeoutFlow = new TransformedFlow(channel, jobTask);
            UnityEventCoroutine retryTask = new UnityEventCoroutine(2, null, (byte) 5);
            ChannelLauncher retryingFlow = new ChannelLauncher(timeoutFlow, retryTask, (byte) 2);
            SuspendWorker worker = new SuspendWorker(cache, adContext, null);
            CatchingFlow loader = new CatchingFlow(retryingFlow, worker);
            ConcurrentHashMap cachedLoaders = cache.cachedLoaders;
            String section = adContext.sectionId();
            // Replaces any loader already stored for this section.
            cachedLoaders.put(new SectionName(section), new LoaderEntry(loader));
            return loader;
        }

        return flow;
    }

    /**
     * Removes the job, loader and bid for one section, cancelling the job first; unlike config
     * pruning, the removed bid is not handed to a coroutine. A section with nothing cached changes
     * nothing apart from the log line.
     */
    public final void clearBid(String adId) {
        BidSession cache = this.getCache();
        Logger2 cacheLogger = cache.logger;
        Level fineLevel = Level.FINE;
        if (cacheLogger.enabled) {
            LogHelpers.log("[Reuse] clear ", adId, " bid", cacheLogger.javaLogger, fineLevel);
        }

        JobHandle job = (JobHandle) cache.loaderJobs.remove(new SectionName(adId));
        if (job != null) {
            job.cancel(null);
        }

        cache.cachedLoaders.remove(new SectionName(adId));
        cache.cachedBids.remove(new SectionName(adId));
    }

    @Override
    public final AdCallbacks getContext() {
        throw null;
    }
}
