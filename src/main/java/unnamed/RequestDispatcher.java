/*
 * Implements one single-argument function whose behavior is fixed by the opcode byte given at
 * construction and which works on the function-reference receiver. Opcodes 0 to 6 turn a section
 * name into an interstitial loader built from an InterstitialSourceFactory's fields, and 12 to 23
 * do the same for rewarded loaders from a RewardedSourceFactory. Opcodes 9 to 11 repackage a
 * LoadSuccess as a typed result, 7 fans table invalidations out to remote clients, and 8 forwards
 * an error. Any other opcode parses a JSON string with Gson. The receiver's type must match the
 * opcode, or the cast throws ClassCastException.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.lorrafen.ads.controller.interstitial.InterstitialImpl;
import com.lorrafen.ads.controller.rewarded.RewardedImpl;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * this.receiver, which every branch reads, comes from the FunctionReference base.
 */
public final class RequestDispatcher extends FunctionReference implements ValueTransform {
    /**
     * Selects the branch of invoke; it is final, so it cannot change after construction.
     */
    public final byte opcode;

    /**
     * The first six arguments go unchanged to FunctionReference; opcode must agree with the
     * receiver's runtime type, which is checked only when invoke casts it.
     */
    public RequestDispatcher(
            int arity,
            Object receiver,
            Class owner,
            String name,
            String signature,
            int flags,
            byte opcode
    ) {
        super(arity, receiver, (Class) owner, name, (String) signature, flags);
        this.opcode = opcode;
    }

    /**
     * Returns a loader, a result object, Unit or a parsed DTO depending on opcode; obj's expected
     * type also depends on opcode, and a wrong type fails with ClassCastException at the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        byte b = this.opcode;
        // Shared return value for branches 7 and 8, which are run only for their side effects.
        Unit unit = Unit.INSTANCE;
        // Used by opcodes 14 and 20; opcode 2 uses INTERSTITIAL instead.
        AdContext2 adContext2 = AdContext2.REWARDED;
        switch (b) {
            // The interstitial builders (0 to 6) share one shape: null-check the section name,
            // take the callbacks plus one provider field from the factory, build a source for
            // sectionName.value, wrap it in a holder with the factory's payloadHolder and a byte
            // tag, then wrap that holder in a loader.
            case 0:
                SectionName sectionName = (SectionName) obj;
                // getClass() is called only for the NullPointerException it throws on a null
                // argument; the same pattern recurs in every branch.
                sectionName.getClass();
                InterstitialSourceFactory interstitialFactory = (InterstitialSourceFactory) this.receiver;
                AdCallbacks adCallbacks = interstitialFactory.callbacks;
                // Each interstitial opcode reads a different provider field, so the opcode alone
                // decides which provider backs the source.
                NetworkSdkProvider networkSdkProvider = interstitialFactory.networkSdkProvider;
                NetworkInterstitialSource networkInterstitialSource =
                        new NetworkInterstitialSource(
                                adCallbacks,
                                networkSdkProvider, sectionName.value);
                PayloadHolder payloadHolder =
                        interstitialFactory.payloadHolder;
                return new NetworkInterstitialLoader(
                        new TaggedRequestHolder(networkInterstitialSource, payloadHolder, (byte) 22));

            case 1:
                SectionName sectionName2 = (SectionName) obj;
                sectionName2.getClass();
                InterstitialSourceFactory interstitialFactory2 = (InterstitialSourceFactory) this.receiver;
                AdCallbacks adCallbacks2 = interstitialFactory2.callbacks;
                BidderSdkProvider bidderSdkProvider = interstitialFactory2.bidderSdkProvider;
                BidderInterstitialSource bidderInterstitialSource =
                        new BidderInterstitialSource(
                                adCallbacks2,
                                bidderSdkProvider, sectionName2.value);
                PayloadHolder payloadHolder2 =
                        interstitialFactory2.payloadHolder;
                // This loader constructor takes an extra byte 0, unlike the one-argument form used
                // by opcode 4; opcode 5 uses the same two-argument form.
                return new InterstitialLoader(
                        new TaggedSourceHolder(bidderInterstitialSource, payloadHolder2, (byte) 26), (byte) 0);

            case 2:
                SectionName sectionName3 = (SectionName) obj;
                sectionName3.getClass();
                InterstitialSourceFactory interstitialFactory3 = (InterstitialSourceFactory) this.receiver;
                AdCallbacks adCallbacks3 = interstitialFactory3.callbacks;
                AdapterSdkWrapper adapterSdkWrapper = interstitialFactory3.adapterSdkWrapper;
                // The adapter source also takes an ad context, and its arguments put the wrapper
                // before the callbacks.
                AdContext2 adContext2InterstitialValue = AdContext2.INTERSTITIAL;
                AdapterInterstitialSource adapterInterstitialSource =
                        new AdapterInterstitialSource(
                                adapterSdkWrapper,
                                adCallbacks3,
                                adContext2InterstitialValue,
                                sectionName3.value);
                PayloadHolder payloadHolder3 =
                        interstitialFactory3.payloadHolder;
                return new AdapterInterstitialLoader(
                        new TaggedSourceHolder(adapterInterstitialSource, payloadHolder3, (byte) 29));

            case 3:
                SectionName sectionName4 = (SectionName) obj;
                sectionName4.getClass();
                InterstitialSourceFactory interstitialFactory4 = (InterstitialSourceFactory) this.receiver;
                AdCallbacks adCallbacks4 = interstitialFactory4.callbacks;
                AudienceNetworkBiddingInitializer audienceNetworkBiddingInitializer =
                        interstitialFactory4.audienceNetworkInitializer;
                MetaInterstitialSource metaInterstitialSource =
                        new MetaInterstitialSource(
                                adCallbacks4,
                                audienceNetworkBiddingInitializer,
                                sectionName4.value);
                // Opcodes 3 to 6 use TaggedHolder as the wrapper, while 0 to 2 use
                // TaggedRequestHolder or TaggedSourceHolder.
                TaggedHolder taggedHolder =
                        new TaggedHolder(
                                metaInterstitialSource,
                                interstitialFactory4.payloadHolder, (byte) 6);
                return new MetaInterstitialLoader(taggedHolder);

            case 4:
                SectionName sectionName5 = (SectionName) obj;
                sectionName5.getClass();
                InterstitialSourceFactory interstitialFactory5 = (InterstitialSourceFactory) this.receiver;
                AdCallbacks adCallbacks5 = interstitialFactory5.callbacks;
                AdSdkInitializer adSdkInitializer = interstitialFactory5.sdkInitializer;
                SdkInterstitialSource sdkInterstitialSource =
                        new SdkInterstitialSource(
                                adCallbacks5,
                                adSdkInitializer,
                                sectionName5.value);
                TaggedHolder taggedHolder2 =
                        new TaggedHolder(
                                sdkInterstitialSource,
                                interstitialFactory5.payloadHolder, (byte) 15);
                return new InterstitialLoader(taggedHolder2);

            case 5:
                SectionName sectionName6 = (SectionName) obj;
                sectionName6.getClass();
                InterstitialSourceFactory interstitialFactory6 = (InterstitialSourceFactory) this.receiver;
                AdCallbacks adCallbacks6 = interstitialFactory6.callbacks;
                PangleSdkInitializer pangleSdkInitializer = interstitialFactory6.pangleInitializer;
                PangleInterstitialSource pangleInterstitialSource =
                        new PangleInterstitialSource(
                                adCallbacks6,
                                pangleSdkInitializer,
                                sectionName6.value);
                TaggedHolder taggedHolder3 =
                        new TaggedHolder(
                                pangleInterstitialSource,
                                (PayloadHolder) interstitialFactory6.payloadHolder, (byte) 19);
                return new InterstitialLoader(taggedHolder3, (byte) 0);

            case 6:
                SectionName sectionName7 = (SectionName) obj;
                sectionName7.getClass();
                InterstitialSourceFactory interstitialFactory7 = (InterstitialSourceFactory) this.receiver;
                AdCallbacks adCallbacks7 = interstitialFactory7.callbacks;
                VerveSdkProvider verveSdkProvider = interstitialFactory7.verveSdkProvider;
                VerveInterstitialSource verveInterstitialSource =
                        new VerveInterstitialSource(
                                adCallbacks7,
                                verveSdkProvider, sectionName7.value);
                TaggedHolder taggedHolder4 =
                        new TaggedHolder(
                                verveInterstitialSource,
                                interstitialFactory7.payloadHolder, (byte) 28);
                return new VerveInterstitialLoader(taggedHolder4);

            // obj is the set of changed table ids; contains is called with boxed Integer ids, so
            // only Integer elements match.
            case 7:
                Set set = (Set) obj;
                set.getClass();
                TableInvalidationTracker tableInvalidationTracker = (TableInvalidationTracker) this.receiver;
                // Only the snapshot copy is taken under the lock, so observers added or removed
                // during the broadcast loop do not affect this pass, and the lock is not held
                // during remote calls.
                ReentrantLock reentrantLock = tableInvalidationTracker.lock;
                reentrantLock.lock();
                List tables;
                // The finally block releases the lock even if the copy throws.
                try {
                    tables =
                            CollectionsKt.toList(
                                    tableInvalidationTracker.observers.values());
                } finally {
                    reentrantLock.unlock();
                }
                for (Table table : (List<Table>) tables) {
                    table.getClass();
                    // tableIds and tableNames are parallel arrays: index k in one matches index k
                    // in the other.
                    int[] tableIds = table.tableIds;
                    int size = tableIds.length;
                    // Starts as the empty result; with zero tracked ids it stays empty and the
                    // observer is skipped.
                    Object invalidatedTables = ModuleResult.EMPTY;
                    if (size != 0) {
                        if (size != 1) {
                            // With several tracked ids, the names of every id present in the set
                            // are collected; ids [3, 5, 7] with names [a, b, c] and the set {5, 7}
                            // give {b, c}.
                            NameSetBuilder invalidatedTablesSet = new NameSetBuilder();
                            int count = tableIds.length;
                            int tableId = 0;
                            // nameIndex advances together with tableId, keeping the two arrays in
                            // step.
                            int nameIndex = 0;
                            while (tableId < count) {
                                int id = tableIds[tableId];
                                tableId++;
                                if (set.contains(id)) {
                                    invalidatedTablesSet.add(table.tableNames[nameIndex]);
                                }
                                nameIndex++;
                            }
                            invalidatedTables =
                                    ContextUtils2.build(invalidatedTablesSet);
                        } else if (set.contains(tableIds[0])) {
                            // A single tracked id reuses the observer's prebuilt singleTableSet
                            // instead of building a new set; if that id is absent, the result
                            // stays empty.
                            invalidatedTables = table.singleTableSet;
                        }
                    }
                    // Observers none of whose tables changed are not notified.
                    if (!((Collection) invalidatedTables).isEmpty()) {
                        TaggedHolder taggedHolder5 =
                                table.observer;
                        taggedHolder5.getClass();
                        invalidatedTables.getClass();
                        // The observer's target must be an InvalidationClient; stopped clients are
                        // skipped.
                        InvalidationClient client =
                                (InvalidationClient)
                                        taggedHolder5.target;
                        if (!client.stopped.get()) {
                            try {
                                InvalidationService service =
                                        client.service;
                                // A null service means nothing is sent and no error is raised.
                                if (service != null) {
                                    // The changed names are copied into a String array and sent
                                    // together with the client's clientId.
                                    service.broadcastInvalidation(
                                            client.clientId,
                                            (String[])
                                                    ((Collection) invalidatedTables)
                                                            .toArray(
                                                                    new String[0]));
                                }
                            } catch (RemoteException e) {
                                // A RemoteException is logged under the tag ROOM and swallowed, so
                                // the loop continues with the remaining observers.
                                Log.w(
                                        "ROOM",
                                        "Cannot broadcast invalidation",
                                        e);
                            }
                        }
                    }
                }
                // Returns Unit only after every observer has been processed.
                return unit;

            // Hands the Throwable to the receiver's onError and returns Unit; a non-Throwable obj
            // fails the cast.
            case 8:
                ((ErrorListener) this.receiver).onError((Throwable) obj);
                return unit;

            // Opcodes 9 to 11 differ only in receiver and result types; the receiver is
            // null-checked, but none of its fields are read.
            case 9:
                LoadSuccess loadResult = (LoadSuccess) obj;
                loadResult.getClass();
                ((AdResultMapper) this.receiver).getClass();
                // The LoadSuccess fields are passed in the order first, third, second, and the
                // trailing 8 is the same constant in all three mappers.
                return new AdControllerResult(
                        (BaseAdController) loadResult.first,
                        loadResult.third,
                        loadResult.second, 8);

            case 10:
                LoadSuccess loadResult2 = (LoadSuccess) obj;
                loadResult2.getClass();
                ((InterstitialResultMapper) this.receiver).getClass();
                // first is cast to InterstitialImpl, so a LoadSuccess holding another controller
                // type throws ClassCastException here.
                return new InterstitialResult(
                        (InterstitialImpl) loadResult2.first,
                        loadResult2.third,
                        loadResult2.second, 8);

            case 11:
                LoadSuccess loadResult3 = (LoadSuccess) obj;
                loadResult3.getClass();
                ((RewardedResultMapper) this.receiver).getClass();
                // The same pattern as opcode 10, with first cast to RewardedImpl.
                return new RewardedResult(
                        (RewardedImpl) loadResult3.first,
                        loadResult3.third,
                        loadResult3.second, 8);

            // The rewarded builders (12 to 23) follow the interstitial pattern with a
            // RewardedSourceFactory, whose dispatchHolder takes the place of payloadHolder beside
            // the source.
            case 12:
                SectionName sectionName8 = (SectionName) obj;
                sectionName8.getClass();
                RewardedSourceFactory rewardedFactory = (RewardedSourceFactory) this.receiver;
                Object typedHolderState =
                        TypedHolder.PROGRESS_DRAWABLE_ATTRS;
                AdCallbacks adCallbacks8 = rewardedFactory.callbacks;
                RequestKey requestKey = rewardedFactory.requestKey;
                KeyedRewardedSource keyedRewardedSource =
                        new KeyedRewardedSource(
                                adCallbacks8,
                                requestKey, sectionName8.value);
                DispatchHolder2 dispatchHolder2 =
                        rewardedFactory.dispatchHolder;
                // Opcodes 12 and 13 wrap the source in TypedHolder and return format-specific
                // loaders, while 14, 15, 16, 17, 19, 22 and 23 all return RewardedAdAdapter.
                return new KeyedRewardedLoader(
                        new TypedHolder(
                                keyedRewardedSource,
                                dispatchHolder2, (byte) 7));

            case 13:
                SectionName sectionName9 = (SectionName) obj;
                sectionName9.getClass();
                RewardedSourceFactory rewardedFactory2 = (RewardedSourceFactory) this.receiver;
                Object typedHolderState2 =
                        TypedHolder.PROGRESS_DRAWABLE_ATTRS;
                AdCallbacks adCallbacks9 = rewardedFactory2.callbacks;
                AdFormatSdkProvider adFormatSdkProvider = rewardedFactory2.adFormatSdkProvider;
                AdFormatRequest adFormatRequest =
                        new AdFormatRequest(
                                adCallbacks9,
                                adFormatSdkProvider, sectionName9.value);
                DispatchHolder2 dispatchHolder22 =
                        rewardedFactory2.dispatchHolder;
                return new AdFormatRewardedLoader(
                        new TypedHolder(
                                adFormatRequest,
                                dispatchHolder22, (byte) 9));

            case 14:
                SectionName sectionName10 = (SectionName) obj;
                sectionName10.getClass();
                RewardedSourceFactory rewardedFactory3 = (RewardedSourceFactory) this.receiver;
                Object dispatchHolderState = DispatchHolder.instance;
                AdCallbacks adCallbacks10 = rewardedFactory3.callbacks;
                AppLovinMaxAdapter appLovinMaxAdapter = rewardedFactory3.appLovinMaxAdapter;
                // As in opcode 2, the adapter source takes the wrapper first, then the callbacks,
                // then the REWARDED context read at the top of invoke.
                MaxRewardedSource maxRewardedSource =
                        new MaxRewardedSource(
                                appLovinMaxAdapter,
                                adCallbacks10,
                                adContext2,
                                sectionName10.value);
                DispatchHolder2 dispatchHolder23 =
                        rewardedFactory3.dispatchHolder;
                // This DispatchHolder constructor takes an extra boolean, passed here as false.
                return new RewardedAdAdapter(
                        new DispatchHolder(
                                maxRewardedSource,
                                dispatchHolder23, false, (byte) 16));

            case 15:
                SectionName sectionName11 = (SectionName) obj;
                sectionName11.getClass();
                RewardedSourceFactory rewardedFactory4 = (RewardedSourceFactory) this.receiver;
                Object typedHolderState3 =
                        TypedHolder.PROGRESS_DRAWABLE_ATTRS;
                AdCallbacks adCallbacks11 = rewardedFactory4.callbacks;
                AdSdkInitializer sdkWrapperManager = rewardedFactory4.sdkInitializer;
                SdkRewardedSource sdkRewardedSource =
                        new SdkRewardedSource(
                                adCallbacks11,
                                sdkWrapperManager, sectionName11.value);
                DispatchHolder2 dispatchHolder24 =
                        rewardedFactory4.dispatchHolder;
                return new RewardedAdAdapter(
                        new TypedHolder(
                                sdkRewardedSource,
                                dispatchHolder24, (byte) 24));

            case 16:
                SectionName sectionName12 = (SectionName) obj;
                sectionName12.getClass();
                RewardedSourceFactory rewardedFactory5 = (RewardedSourceFactory) this.receiver;
                AdCallbacks adCallbacks12 = rewardedFactory5.callbacks;
                // Opcodes 15, 16, 17 and 22 each read a different AdSdkInitializer field from the
                // same factory, so the opcode decides which initializer backs the source.
                AdSdkInitializer cancellationCallback = rewardedFactory5.cancellationSdkInitializer;
                CancellationRewardedSource cancellationRewardedSource =
                        new CancellationRewardedSource(
                                adCallbacks12,
                                cancellationCallback, sectionName12.value);
                TaggedSourceHolder sourceHolder =
                        new TaggedSourceHolder(
                                cancellationRewardedSource,
                                rewardedFactory5.dispatchHolder, (byte) 19);
                return new RewardedAdAdapter(sourceHolder);

            case 17:
                SectionName sectionName13 = (SectionName) obj;
                sectionName13.getClass();
                RewardedSourceFactory rewardedFactory6 = (RewardedSourceFactory) this.receiver;
                AdCallbacks adCallbacks13 = rewardedFactory6.callbacks;
                AdSdkInitializer cancellationCallback2 = rewardedFactory6.fallbackSdkInitializer;
                FallbackRewardedSource fallbackRewardedSource =
                        new FallbackRewardedSource(
                                adCallbacks13,
                                cancellationCallback2, sectionName13.value);
                TaggedRequestHolder requestHolder =
                        new TaggedRequestHolder(
                                fallbackRewardedSource,
                                rewardedFactory6.dispatchHolder, (byte) 21);
                return new RewardedAdAdapter(requestHolder);

            case 18:
                SectionName sectionName14 = (SectionName) obj;
                sectionName14.getClass();
                RewardedSourceFactory rewardedFactory7 = (RewardedSourceFactory) this.receiver;
                AdCallbacks adCallbacks14 = rewardedFactory7.callbacks;
                NetworkSdkProvider networkSdkProvider2 = rewardedFactory7.networkSdkProvider;
                NetworkRewardedSource networkRewardedSource =
                        new NetworkRewardedSource(
                                adCallbacks14,
                                networkSdkProvider2, sectionName14.value);
                TaggedSourceHolder sourceHolder2 =
                        new TaggedSourceHolder(
                                networkRewardedSource,
                                rewardedFactory7.dispatchHolder, (byte) 25);
                return new NetworkRewardedLoader(sourceHolder2);

            case 19:
                SectionName sectionName15 = (SectionName) obj;
                sectionName15.getClass();
                RewardedSourceFactory rewardedFactory8 = (RewardedSourceFactory) this.receiver;
                AdCallbacks adCallbacks15 = rewardedFactory8.callbacks;
                // The provider passed in is the factory's bidderSdkProvider, the same field opcode
                // 1 uses for interstitials.
                BidderSdkProvider dispatchHolder = rewardedFactory8.bidderSdkProvider;
                TypedSourceEntry typedSourceEntry2 =
                        new TypedSourceEntry(
                                adCallbacks15,
                                dispatchHolder, sectionName15.value);
                TaggedRequestHolder requestHolder2 =
                        new TaggedRequestHolder(
                                typedSourceEntry2,
                                rewardedFactory8.dispatchHolder, (byte) 24);
                // Like opcodes 1, 5 and 23, this form takes a trailing byte 0.
                return new RewardedAdAdapter(requestHolder2, (byte) 0);

            case 20:
                SectionName sectionName16 = (SectionName) obj;
                sectionName16.getClass();
                RewardedSourceFactory rewardedFactory9 = (RewardedSourceFactory) this.receiver;
                AdCallbacks adCallbacks16 = rewardedFactory9.callbacks;
                AdapterSdkWrapper sourceContextFactory = rewardedFactory9.adapterSdkWrapper;
                AdapterRewardedSource adapterRewardedSource =
                        new AdapterRewardedSource(
                                sourceContextFactory,
                                adCallbacks16,
                                adContext2, sectionName16.value);
                TaggedHolder taggedHolder6 =
                        new TaggedHolder(
                                adapterRewardedSource,
                                rewardedFactory9.dispatchHolder, (byte) 0);
                // The adapter source follows the same argument order as in opcodes 2 and 14, but
                // its holder is a TaggedHolder with tag 0.
                return new AdapterRewardedLoader(taggedHolder6);

            case 21:
                SectionName sectionName17 = (SectionName) obj;
                sectionName17.getClass();
                RewardedSourceFactory rewardedFactory10 = (RewardedSourceFactory) this.receiver;
                AdCallbacks adCallbacks17 = rewardedFactory10.callbacks;
                AudienceNetworkBiddingInitializer connectivityAwareImpressionIdGeneratorFactory =
                        rewardedFactory10.audienceNetworkInitializer;
                MetaRewardedSource metaRewardedSource =
                        new MetaRewardedSource(
                                adCallbacks17,
                                connectivityAwareImpressionIdGeneratorFactory,
                                sectionName17.value);
                DispatchHolder2 dispatchHolder25 =
                        rewardedFactory10.dispatchHolder;
                // Opcodes 21, 22 and 23 wrap the source in a new DispatchHolder2 that holds the
                // factory's own dispatchHolder.
                return new MetaRewardedLoader(
                        new DispatchHolder2(
                                metaRewardedSource,
                                dispatchHolder25, (byte) 2));

            case 22:
                SectionName sectionName18 = (SectionName) obj;
                sectionName18.getClass();
                RewardedSourceFactory rewardedFactory11 = (RewardedSourceFactory) this.receiver;
                AdCallbacks adCallbacks18 = rewardedFactory11.callbacks;
                AdSdkInitializer impressionCallback = rewardedFactory11.impressionSdkInitializer;
                ImpressionRewardedSource impressionRewardedSource =
                        new ImpressionRewardedSource(
                                adCallbacks18,
                                impressionCallback, sectionName18.value);
                DispatchHolder2 dispatchHolder26 =
                        rewardedFactory11.dispatchHolder;
                return new RewardedAdAdapter(
                        new DispatchHolder2(
                                impressionRewardedSource,
                                dispatchHolder26, (byte) 8));

            case 23:
                SectionName sectionName19 = (SectionName) obj;
                sectionName19.getClass();
                RewardedSourceFactory rewardedFactory12 = (RewardedSourceFactory) this.receiver;
                AdCallbacks adCallbacks19 = rewardedFactory12.callbacks;
                PangleSdkInitializer pangleSdkInitializer3 = rewardedFactory12.pangleInitializer;
                ProfileSource profileSource =
                        new ProfileSource(
                                adCallbacks19,
                                pangleSdkInitializer3, sectionName19.value);
                DispatchHolder2 dispatchHolder27 =
                        rewardedFactory12.dispatchHolder;
                return new RewardedAdAdapter(
                        new DispatchHolder2(
                                profileSource,
                                dispatchHolder27, (byte) 12), (byte) 0);

            // Every opcode outside 0 to 23, negative byte values included, lands here: obj must be
            // a JSON string, which the receiver's Gson parses into MetaConfigDto.
            default:
                String dtoString = (String) obj;
                dtoString.getClass();
                Object config =
                        ((VendorListRepository) this.receiver).gson.fromJson(dtoString, MetaConfigDto.class);
                // Turns a null parse result into a NullPointerException instead of returning null.
                config.getClass();
                return (MetaConfigDto) config;
        }
    }
}
