/*
 * A one-argument function whose behavior is fixed by the opcode given at construction: invoke
 * casts its argument and the stored receiver to the types that opcode expects and acts on them.
 * Opcode 0 takes a Boolean and either clears a TransitionNodeImpl's pending entries or launches a
 * task per entry before emptying them. Opcodes 1 and 2 pass a PointerId to a Processor, 3 to 6 log
 * a lazily built message, and 21 and 22 delegate to a resolver or validator. All remaining opcodes
 * turn a SectionName's name into a request, wrap it with a byte tag and return a new loader.
 */
package unnamed;

import java.util.logging.Level;

public final class DispatchFunction2 extends t04 implements ValueTransform {
    /**
     * Selects the branch of invoke; a value outside 0 to 28 falls through to the default branch
     * rather than failing.
     */
    public final byte opcode;

    /**
     * The first six arguments go unchanged to the t04 constructor; only the opcode is kept here.
     */
    public DispatchFunction2(int arity, Object receiver, Class owner, String name, String signature, int flags, byte opcode) {
        super(arity, receiver, owner, name, signature, flags);
        this.opcode = opcode;
    }

    @Override
    public final Object invoke(Object p0) {
        // The casts in each case throw ClassCastException when the argument or receiver does not
        // match the type that case expects, so each opcode must be paired with the matching
        // receiver type.
        switch (opcode) {
            case 0: {
                // Unboxing means a null argument throws NullPointerException here.
                boolean p = (Boolean) p0;
                TransitionNodeImpl receiver = (TransitionNodeImpl) this.receiver;
                PackedSet entries = receiver.pendingEntries;
                // True clears through clearPending; false may first launch a task for each pending
                // entry and for the current entry, then empties the set itself.
                if (p) {
                    receiver.clearPending();
                } else {
                    // Tasks are launched only while the receiver has an owner; with no owner the
                    // entries are simply discarded by the reset below.
                    if (receiver.owner != null) {
                        Object[] slots = entries.slots;
                        long[] controlBytes = entries.controlBytes;
                        // Each long packs eight control bytes, one per slot; scanning stops at
                        // index length - 2, so the final word is never read, and a set of fewer
                        // than two words is not scanned at all.
                        int lastGroup = controlBytes.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = controlBytes[group];
                                // only groups that may hold occupied slots are visited
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Gives 8 for groups before lastGroup and 7 for lastGroup,
                                    // where group - lastGroup is 0, its complement is -1 and -1
                                    // >>> 31 is 1. With three words, lastGroup is 1, so group 0
                                    // covers slots 0 to 7 and group 1 covers slots 8 to 14.
                                    int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slotsInGroup; slot++) {
                                        // a control byte below 0x80 marks an occupied slot
                                        if ((word & 0xffL) < 128L) {
                                            // The slot index is group * 8 + slot, so slot 3 of
                                            // group 1 reads slots[11].
                                            TransitionEntry entry = (TransitionEntry) slots[(group << 3) + slot];
                                            // Each pending entry gets a task built with the
                                            // receiver, the entry and tag 0; the null arguments
                                            // and the trailing 3 are passed to Launcher.launch as
                                            // they stand.
                                            Launcher.launch(receiver.scope(), null, null, new EntryTask(receiver, entry, null, (byte) 0), 3);
                                        }
                                        // Moves the next slot's control byte into the low eight
                                        // bits tested above.
                                        word >>= 8;
                                    }
                                    // Only lastGroup gets a short count, so this ends the scan
                                    // after the last group's 7 slots.
                                    if (slotsInGroup != 8) {
                                        break;
                                    }
                                }
                                // For lastGroup this is reached only when the test above skipped
                                // that group; otherwise the short count has already broken out.
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        // The current entry is launched separately with tag 1, after all pending
                        // entries.
                        TransitionEntry current = receiver.currentEntry;
                        if (current != null) {
                            Launcher.launch(receiver.scope(), null, null, new EntryTask(receiver, current, null, (byte) 1), 3);
                        }
                    }
                    // Emptying runs after the launches, so each task already holds its entry;
                    // clearing currentEntry means a later false call launches nothing for it.
                    entries.reset();
                    receiver.currentEntry = null;
                }
                // Opcodes that act by side effect return the shared o19.a value instead of a
                // result.
                return o19.a;
            }
            case 1: {
                // Opcodes 1 and 2 behave the same: the stored receiver is cast to Processor and
                // handed the PointerId.
                PointerId p = (PointerId) p0;
                ((Processor) receiver).process(p);
                return o19.a;
            }
            case 2: {
                PointerId p = (PointerId) p0;
                ((Processor) receiver).process(p);
                return o19.a;
            }
            case 3: {
                Action p = (Action) p0;
                // Opcodes 3 to 6 differ only in level (3 SEVERE, 4 WARNING, 5 FINE, 6 CONFIG); the
                // receiver must be a DefaultLogging even though it is used through the Logging
                // type.
                Logging receiver = (DefaultLogging) this.receiver;
                Level level = Level.SEVERE;
                // The message supplier runs only when logging is enabled, so the text is never
                // built while disabled; filtering by level is then left to the java.util.logging
                // Logger.
                if (receiver.isEnabled) {
                    receiver.logger.log(level, (String) p.invoke());
                }
                return o19.a;
            }
            case 4: {
                Action p = (Action) p0;
                Logging receiver = (DefaultLogging) this.receiver;
                Level level = Level.WARNING;
                if (receiver.isEnabled) {
                    receiver.logger.log(level, (String) p.invoke());
                }
                return o19.a;
            }
            case 5: {
                Action p = (Action) p0;
                Logging receiver = (DefaultLogging) this.receiver;
                Level level = Level.FINE;
                if (receiver.isEnabled) {
                    receiver.logger.log(level, (String) p.invoke());
                }
                return o19.a;
            }
            case 6: {
                Action p = (Action) p0;
                Logging receiver = (DefaultLogging) this.receiver;
                Level level = Level.CONFIG;
                if (receiver.isEnabled) {
                    receiver.logger.log(level, (String) p.invoke());
                }
                return o19.a;
            }
            case 7: {
                SectionName p = (SectionName) p0;
                // Opcodes 7 to 20 use a ServiceFactory receiver: each takes the SectionName's name
                // as the zone id, builds a request from the factory's callbacks, one
                // factory-specific source and that id, wraps it with receiver.dispatch and a byte
                // tag, and returns the loader built on top.
                String zoneId = p.name;
                ServiceFactory receiver = (ServiceFactory) this.receiver;
                Object disposable = DispatchHolder.instance;
                // DispatchHolder takes an extra false flag before the tag, while the TypedHolder,
                // TaggedHolder2, HolderWrapper and DispatchHolder2 cases pass only dispatch and
                // tag.
                StateLoader adLoader = new StateLoader(new DispatchHolder(new NamedRequest(receiver.callbacks, receiver.requestKey, zoneId), receiver.dispatch, false, (byte) 5));
                return adLoader;
            }
            case 8: {
                SectionName p = (SectionName) p0;
                String zoneId = p.name;
                ServiceFactory receiver = (ServiceFactory) this.receiver;
                Object disposable = TypedHolder.PROGRESS_DRAWABLE_ATTRS;
                SuspendLoader adLoader = new SuspendLoader(new TypedHolder(new AdCacheRequest(receiver.callbacks, receiver.cache, zoneId), receiver.dispatch, (byte) 8));
                return adLoader;
            }
            case 9: {
                SectionName p = (SectionName) p0;
                String zoneId = p.name;
                ServiceFactory receiver = (ServiceFactory) this.receiver;
                Object disposable = DispatchHolder.instance;
                ContentLoader adLoader = new ContentLoader(new DispatchHolder(new CachedInfoRequest(receiver.callbacks, receiver.store, zoneId), receiver.dispatch, false, (byte) 9));
                return adLoader;
            }
            case 10: {
                SectionName p = (SectionName) p0;
                String zoneId = p.name;
                ServiceFactory receiver = (ServiceFactory) this.receiver;
                Object disposable = DispatchHolder.instance;
                // Besides the factory's adapter and callbacks, this request gets AdContext2.BANNER
                // ahead of the zone id.
                TaskLoader adLoader = new TaskLoader(new DispatchHolder(new PlacementRequest(receiver.adapter, receiver.callbacks, AdContext2.BANNER, zoneId), receiver.dispatch, false, (byte) 15));
                return adLoader;
            }
            case 11: {
                SectionName p = (SectionName) p0;
                String zoneId = p.name;
                ServiceFactory receiver = (ServiceFactory) this.receiver;
                Object disposable = TypedHolder.PROGRESS_DRAWABLE_ATTRS;
                BannerLoader adLoader = new BannerLoader(new TypedHolder(new InitRequest(receiver.callbacks, receiver.primaryInitializer, zoneId), receiver.dispatch, (byte) 23));
                return adLoader;
            }
            case 12: {
                SectionName p = (SectionName) p0;
                String zoneId = p.name;
                ServiceFactory receiver = (ServiceFactory) this.receiver;
                ContentLoader adLoader = new ContentLoader(new TaggedHolder2(new MediaRequest(receiver.callbacks, receiver.secondaryInitializer, zoneId), receiver.dispatch, (byte) 18));
                return adLoader;
            }
            case 13: {
                SectionName p = (SectionName) p0;
                String zoneId = p.name;
                ServiceFactory receiver = (ServiceFactory) this.receiver;
                ConsentLoader adLoader = new ConsentLoader(new HolderWrapper(new DataSourceProvider(receiver.callbacks, receiver.tertiaryInitializer, zoneId), receiver.dispatch, (byte) 20));
                return adLoader;
            }
            case 14: {
                SectionName p = (SectionName) p0;
                String zoneId = p.name;
                ServiceFactory receiver = (ServiceFactory) this.receiver;
                WrappedLoader adLoader = new WrappedLoader(new TaggedHolder2(new AccountRequest(receiver.callbacks, receiver.accessor, zoneId), receiver.dispatch, (byte) 24));
                return adLoader;
            }
            case 15: {
                SectionName p = (SectionName) p0;
                String zoneId = p.name;
                ServiceFactory receiver = (ServiceFactory) this.receiver;
                ContentLoader adLoader = new ContentLoader(new HolderWrapper(new AdConfigSource(receiver.callbacks, receiver.jwSource, zoneId), receiver.dispatch, (byte) 23));
                return adLoader;
            }
            case 16: {
                SectionName p = (SectionName) p0;
                String zoneId = p.name;
                ServiceFactory receiver = (ServiceFactory) this.receiver;
                // Uses the factory's adapterSdk with AdContext2.BANNER, the same context as opcode
                // 10, but wraps it in HolderWrapper with tag 26.
                BidLoader adLoader = new BidLoader(new HolderWrapper(new TokenRequest(receiver.adapterSdk, receiver.callbacks, AdContext2.BANNER, zoneId), receiver.dispatch, (byte) 26));
                return adLoader;
            }
            case 17: {
                SectionName p = (SectionName) p0;
                String zoneId = p.name;
                ServiceFactory receiver = (ServiceFactory) this.receiver;
                MetaBannerAdapter adLoader = new MetaBannerAdapter(new TaggedHolder(new MetaRequest(receiver.callbacks, receiver.biddingInitializer, zoneId), receiver.dispatch, (byte) 5));
                return adLoader;
            }
            case 18: {
                SectionName p = (SectionName) p0;
                String zoneId = p.name;
                ServiceFactory receiver = (ServiceFactory) this.receiver;
                BannerLoader adLoader = new BannerLoader(new DispatchHolder2(new ObserverRequest(receiver.callbacks, receiver.quaternaryInitializer, zoneId), receiver.dispatch, (byte) 7));
                return adLoader;
            }
            case 19: {
                SectionName p = (SectionName) p0;
                String zoneId = p.name;
                ServiceFactory receiver = (ServiceFactory) this.receiver;
                // This BannerLoader gets an extra byte argument 0, whereas opcodes 11 and 18 use
                // the one-argument constructor.
                BannerLoader adLoader = new BannerLoader(new DispatchHolder2(new UnityRequest(receiver.callbacks, receiver.pangleInitializer, zoneId), receiver.dispatch, (byte) 11), (byte) 0);
                return adLoader;
            }
            case 20: {
                SectionName p = (SectionName) p0;
                String zoneId = p.name;
                ServiceFactory receiver = (ServiceFactory) this.receiver;
                VerveBannerAdLoader adLoader = new VerveBannerAdLoader(new DispatchHolder2(new NetworkRequest(receiver.callbacks, receiver.interstitialSource, zoneId), receiver.dispatch, (byte) 19));
                return adLoader;
            }
            case 21: {
                ka2 p = (ka2) p0;
                Resolver receiver = (Resolver) this.receiver;
                // Opcode 21 returns whatever the receiver's resolve gives for the ka2 argument.
                return receiver.resolve(p);
            }
            case 22: {
                ResultHolder p = (ResultHolder) p0;
                Validator receiver = (Validator) this.receiver;
                // Opcode 22 returns Validator.validate's result for the ResultHolder; the receiver
                // cast above still requires a Validator receiver.
                return Validator.validate(p);
            }
            case 23: {
                SectionName p = (SectionName) p0;
                String zoneId = p.name;
                // Opcodes 23 to 28 and the default use a ServiceFactory2 receiver and wrap with
                // receiver.holder where the ServiceFactory cases use dispatch.
                ServiceFactory2 receiver = (ServiceFactory2) this.receiver;
                Object disposable = TypedHolder.PROGRESS_DRAWABLE_ATTRS;
                ActivityLoader adLoader = new ActivityLoader(new TypedHolder(new ActivityRequest(receiver.callbacks, receiver.requestKey, zoneId), receiver.holder, (byte) 6));
                return adLoader;
            }
            case 24: {
                SectionName p = (SectionName) p0;
                String zoneId = p.name;
                ServiceFactory2 receiver = (ServiceFactory2) this.receiver;
                Object disposable = DispatchHolder.instance;
                AdLoader2 adLoader = new AdLoader2(new DispatchHolder(new AdSession2(receiver.callbacks, receiver.cache, zoneId), receiver.holder, false, (byte) 8));
                return adLoader;
            }
            case 25: {
                SectionName p = (SectionName) p0;
                String zoneId = p.name;
                ServiceFactory2 receiver = (ServiceFactory2) this.receiver;
                Object disposable = TypedHolder.PROGRESS_DRAWABLE_ATTRS;
                TableLoader adLoader = new TableLoader(new TypedHolder(new CachedAdLoader(receiver.callbacks, receiver.store, zoneId), receiver.holder, (byte) 10));
                return adLoader;
            }
            case 26: {
                SectionName p = (SectionName) p0;
                String zoneId = p.name;
                ServiceFactory2 receiver = (ServiceFactory2) this.receiver;
                Object disposable = TypedHolder.PROGRESS_DRAWABLE_ATTRS;
                // AdContext2.INTERSTITIAL is passed here, where opcodes 10 and 16 pass BANNER.
                InterstitialLoader adLoader = new InterstitialLoader(new TypedHolder(new ConsentRequestSession(receiver.adapter, receiver.callbacks, AdContext2.INTERSTITIAL, zoneId), receiver.holder, (byte) 16));
                return adLoader;
            }
            case 27: {
                SectionName p = (SectionName) p0;
                String zoneId = p.name;
                ServiceFactory2 receiver = (ServiceFactory2) this.receiver;
                Object disposable = DispatchHolder.instance;
                InterstitialLoader adLoader = new InterstitialLoader(new DispatchHolder(new SdkRequest(receiver.callbacks, receiver.primaryInitializer, zoneId), receiver.holder, false, (byte) 22));
                return adLoader;
            }
            case 28: {
                SectionName p = (SectionName) p0;
                String zoneId = p.name;
                ServiceFactory2 receiver = (ServiceFactory2) this.receiver;
                InterstitialLoader adLoader = new InterstitialLoader(new HolderWrapper(new ExchangeRequest(receiver.callbacks, receiver.secondaryInitializer, zoneId), receiver.holder, (byte) 16));
                return adLoader;
            }
            default: {
                // Any opcode not matched above lands here, so an unexpected value builds a
                // SessionProvider-backed InterstitialLoader and still needs a SectionName argument
                // and a ServiceFactory2 receiver.
                SectionName p = (SectionName) p0;
                String zoneId = p.name;
                ServiceFactory2 receiver = (ServiceFactory2) this.receiver;
                InterstitialLoader adLoader = new InterstitialLoader(new TaggedHolder2(new SessionProvider(receiver.callbacks, receiver.tertiaryInitializer, zoneId), receiver.holder, (byte) 23));
                return adLoader;
            }
        }
    }
}
