/*
 * A single holder whose behaviour depends on which constructor built it: every constructor sets
 * the byte `kind` and the object `target`, and every interface method casts `target` to the one
 * type it needs. Resources drive the track-label methods, an MkvExtractor drives the EBML element
 * callbacks, a ClientCore backs the client delegation methods, and a mutable state backs
 * updateState and getState. The analytics constructor builds a settings task, a lazily created
 * database, event storage, processors and controllers, and then keeps the register-event
 * controller as `target`. A method used with a constructor that stored a different target type
 * throws ClassCastException, so each constructor must be paired with its own methods.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.EditText;

import coil.memory.MemoryCache;

import com.lorrafen.analytics.ets.db.EtsDatabase;
import com.lorrafen.block.puzzle.games.R;
import com.google.gson.GsonBuilder;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

/**
 * Implements many unrelated interfaces at once; for any one instance only the methods whose cast
 * matches the stored `target` can work.
 */
public final class MediaTrackHelper implements
        DataSourceFactory,
        TrackNameProvider,
        DrmSessionContract,
        ValueProvider,
        ValueFunction,
        StrongCache,
        EbmlHandler,
        AudioSinkListener,
        StateHolder,
        ClientDelegate {
    /**
     * Set once by each constructor; only the byte constructor and get() branch on it, and the
     * other constructors fix it at 10, 13, 0, 19, 5 or 7.
     */
    public final byte kind;

    /**
     * The one object that every method casts and uses; it is not final because the analytics
     * constructor assigns it only at the end of its wiring.
     */
    public Object target;

    /**
     * Builds the analytics pipeline step by step and ends with the register-event controller as
     * `target`; the `config` argument is passed only to that controller.
     */
    public MediaTrackHelper(Context context, String appId, EtsConfig config) {
        this.kind = 10;
        // getClass() on a null reference throws NullPointerException, so these calls reject null
        // arguments before any wiring starts.
        context.getClass();
        appId.getClass();
        EtsComponent component = EtsComponent.INSTANCE;
        component.getClass();
        ContextBinding binding = new ContextBinding(context, (byte) 5);
        SharedPreferences preferences = PreferencesProvider.getPreferences(context, "com.lorrafen.analytics.ets.SETTINGS");
        // The settings task gets the preferences and the context binding, and it runs in the
        // settings scope rather than on the constructor's thread.
        CoroutineLauncher.launch(EtsScopes.settingsScope, null, null, new SettingsTask(preferences, binding, null, (byte) 7), 3);
        EtsSession session = (EtsSession) EtsSession.instanceLazy.getValue();
        EtsDatabaseLock lock = EtsDatabase.lock;
        EtsDatabase database = EtsDatabase.instance;
        // Double-checked creation: the unlocked read skips the lock once the database exists, and
        // the second read inside the lock stops two threads that both saw null from each building
        // a database.
        if (database == null) {
            synchronized (lock) {
                database = EtsDatabase.instance;
                if (database == null) {
                    DatabaseBuilder builder = Builders.databaseBuilder(context, EtsDatabase.class, "easy_analytics_ets.db");
                    // The migration is added before build() so that an existing database file is
                    // upgraded rather than opened with an old schema.
                    builder.addMigrations(EtsMigrations.MIGRATION);
                    RoomDb built = builder.build();
                    // The static instance is published before the local copy is used, so later
                    // constructions take the fast path at the first null check.
                    EtsDatabase.instance = (EtsDatabase) built;
                    database = (EtsDatabase) built;
                }
            }
        }
        EventDao eventDao = database.eventDao();
        // Gson gets a Bundle adapter so that Bundle values inside events are serialized through
        // BundleAdapter; the holder is handed to the repository as its serializer.
        DataHolder serializer = new DataHolder(Objects.requireNonNull(new GsonBuilder().registerTypeAdapter(Bundle.class, new BundleAdapter()).create()),
                (byte) 4);
        EventHub hub = new EventHub((ConnectivityService) AppServices.connectivity.getValue(), new EventBuffer(), component.logger);
        DataHolder contextHolder = new DataHolder(context);
        // Two separate storages are made from the same arguments: this one feeds the
        // consent-storage processor and the app event tracker, and the next one goes only to the
        // sender.
        EventStorage storage = component.createEventStorage(context, hub, appId);
        EventStorage senderStorage = component.createEventStorage(context, hub, appId);
        EventSender sender = new EventSender(appId, contextHolder, senderStorage);
        EventRepository repository = new EventRepository(eventDao, serializer, sender, session, component.logger);
        WatchEvent watchEvent = new WatchEvent();
        LazyValue lifecycleLazy = AppLifecycle.instanceLazy;
        AppLifecycle lifecycle = (AppLifecycle) lifecycleLazy.getValue();
        LifecycleState lifecycleState = AppLifecycle.currentState();
        ConsentRepository consent = (ConsentRepository) ConsentRepository.instanceLazy.getValue();
        ConsentProcessor storageProcessor = new ConsentProcessor(storage, contextHolder);
        AppStateSource appState = ((AppLifecycle) lifecycleLazy.getValue()).appState;
        SessionProcessor sessionProcessor = new SessionProcessor(session, appState);
        ConsentProcessor consentProcessor = new ConsentProcessor();
        DataHolder consentStore = consent.store;
        // The processor is seeded with the current consent snapshot before any subscription, so it
        // has a state before the first change arrives.
        consentProcessor.state = consentStore.snapshot();
        // Preference changes and consent changes are collected in the event scope, and both
        // collectors write into the same consentProcessor, told apart only by their last byte
        // argument.
        EventFlow settingsFlow = ((FlowStore) consentStore.source).preferences.changes();
        ConsentCollector onSettingsChange = new ConsentCollector(consentProcessor, null, (byte) 0);
        OnEachFlow settingsChanges = new OnEachFlow(settingsFlow, onSettingsChange, (byte) 3);
        EtsCoroutineScope eventScope = EtsScopes.eventScope;
        CommonUtils.launchIn(settingsChanges, eventScope);
        StateFlowView consentChanges = consent.changes;
        ConsentCollector onConsentChange = new ConsentCollector(consentProcessor, null, (byte) 1);
        CommonUtils.launchIn(new OnEachFlow(consentChanges, onConsentChange, (byte) 3), eventScope);
        // The processors are passed to the controller in this order: consent storage, session,
        // consent, lifecycle events and then the hub.
        List processors = CollectionUtils.listOf(new EventProcessor[]{storageProcessor, sessionProcessor, consentProcessor,
                new ProcessorWrapper(((AppLifecycle) lifecycleLazy.getValue()).eventSource), new ProcessorWrapper(hub)});
        EtsLogger controllerLogger = component.logger;
        component.registerEventController = new RegisterEventController(hub, session, repository, processors, controllerLogger, config);
        EtsLogger batchLogger = component.logger;
        // No reference to this controller is kept, so anything it contributes has to come from its
        // constructor working with the hub and repository it receives.
        new EventBatchController(hub, repository, batchLogger);
        EtsLogger trackerLogger = component.logger;
        new AppEventTracker(hub, session, repository, lifecycleState, storage, consent, trackerLogger);
        EtsLogger watchLogger = component.logger;
        new WatchController(hub, lifecycleState, repository, watchEvent, watchLogger);
        EtsLogger finishLogger = component.logger;
        Level level = Level.INFO;
        level.getClass();
        // The message is logged only when the component's logger is enabled; otherwise
        // initialization finishes silently.
        if (finishLogger.enabled) {
            finishLogger.logger.log(level, "initialization finished");
        }
        RegisterEventController controller = component.registerEventController;
        if (controller == null) {
            KotlinIntrinsics.throwUninitialized("registerEventController");
            throw null;
        }
        // From here on the instance stands for the register-event controller built above.
        this.target = controller;
    }

    /**
     * Generic constructor that takes its target and kind from the caller, so the caller must pick
     * a kind that matches the methods it will call.
     */
    public MediaTrackHelper(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The kind picks the target type; any value without a case gets a mutable state flow that
     * starts at IdleState, which updateState and getState then read.
     */
    public MediaTrackHelper(byte b) {
        kind = b;
        switch (b) {
            case 3:
                target = new PropertyHolder((byte) 19);
                return;
            case 4:
                // An asynchronous handler on the main looper, so posts made through it do not wait
                // for synchronous barriers.
                target = Handlers.createAsync(Looper.getMainLooper());
                return;
            case 6:
                target = new ConcurrentHashMap<>(16);
                return;
            case 12:
                target = new EventDispatcher();
                return;
            case 16:
                target = new ParsableBytes(10);
                return;
            case 20:
                {
                    ValuesStore store = new ValuesStore();
                    target = store;
                    // A disposed store is left as it is; otherwise entering a second time raises
                    // an error, and the entered flag is set only after enter() returns.
                    if (!store.disposed) {
                        if (store.entered) {
                            ComposeErrors.raise("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                        }
                        store.enter();
                        store.entered = true;
                    }
                    return;
                }
            default:
                target = Builders.mutableStateFlow(IdleState.INSTANCE);
                return;
        }
    }

    /**
     * The flag is ignored and `target` stays null, so any method that reads the target fails until
     * it is assigned.
     */
    public MediaTrackHelper(byte b, boolean flag) {
        kind = b;
    }

    /**
     * The owner is only checked for null; the target is a new empty Bundle.
     */
    public MediaTrackHelper(ArgumentsOwner owner) {
        kind = 13;
        owner.getClass();
        this.target = new Bundle();
    }

    public MediaTrackHelper(ValueWrapper wrapper) {
        kind = 0;
        target = wrapper.value;
    }

    /**
     * The client core is built with the fixed name "Default" and the default mode; the client
     * methods below delegate to it.
     */
    public MediaTrackHelper(ClientSettings settings, ClientListener listener) {
        kind = 19;
        ClientName name = new ClientName("Default");
        ClientMode mode = ClientMode.DEFAULT;
        ClientCore core = new ClientCore(settings, mode, name, listener);
        settings.getClass();
        listener.getClass();
        this.target = core;
    }

    /**
     * Keeps Resources as the target, which buildRoleLabel, getTrackName and joinWithSeparator cast
     * to load their strings.
     */
    public MediaTrackHelper(Resources resources) {
        kind = 5;
        resources.getClass();
        this.target = resources;
    }

    public MediaTrackHelper(EditText text) {
        kind = 7;
        target = new PropertyHolder(text);
    }

    /**
     * Builds a label from the display name of the track language plus its role labels, and falls
     * back to format.label only when both are empty.
     */
    public String buildLanguageLabel(TrackFormat format) {
        String language = format.language;
        String label = format.label;
        String displayName;
        // An empty language, or the "und" code, produces no language part at all.
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
            int sdkInt = PlatformUtil.SDK_INT;
            // API 21 and above parse the code as a full language tag; older versions can only
            // build a Locale from a bare language code.
            Locale locale = sdkInt >= 21 ? Locale.forLanguageTag(language) : new Locale(language);
            Locale displayLocale;
            if (sdkInt >= 24) {
                displayLocale = Locale.getDefault(Locale.Category.DISPLAY);
            } else {
                displayLocale = Locale.getDefault();
            }
            // The name is rendered in the user's display locale, so the same track reads
            // differently on devices set to different languages.
            displayName = locale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    // Only the first code point is upper-cased, using code points so that a
                    // surrogate pair is not split; for example a French display locale turns
                    // "anglais" into "Anglais".
                    int offsetByCodePoints = displayName.offsetByCodePoints(0, 1);
                    displayName = displayName.substring(0, offsetByCodePoints).toUpperCase(displayLocale)
                            + displayName.substring(offsetByCodePoints);
                } catch (IndexOutOfBoundsException unused) {
                    // The name is kept as it is when it can't be capitalized.
                }
            } else {
                displayName = "";
            }
        } else {
            displayName = "";
        }
        String s = joinWithSeparator(displayName, buildRoleLabel(format));
        // The joined language and role text wins; for example a track with no language and no role
        // flags but a label "Director" returns "Director".
        return TextUtils.isEmpty(s) ? TextUtils.isEmpty(label) ? "" : label : s;
    }

    /**
     * Each role bit is checked on its own and appended in a fixed order; for example flags 2|8 =
     * 10 give the alternate label joined with the commentary label.
     */
    public String buildRoleLabel(TrackFormat format) {
        Resources c = (Resources) target;
        int roleFlags = format.roleFlags;
        int flags = format.roleFlags;
        String roleFlagLabels;
        if ((roleFlags & 2) != 0) {
            roleFlagLabels = c.getString(R.string.exo_track_role_alternate);
        } else {
            roleFlagLabels = "";
        }
        if ((flags & 4) != 0) {
            roleFlagLabels = joinWithSeparator(roleFlagLabels, c.getString(R.string.exo_track_role_supplementary));
        }
        if ((flags & 8) != 0) {
            roleFlagLabels = joinWithSeparator(roleFlagLabels, c.getString(R.string.exo_track_role_commentary));
        }
        // Mask 1088 covers the two bits 1024 and 64, and either one adds the closed-captions
        // label, which is always placed last.
        if ((flags & 1088) != 0) {
            return joinWithSeparator(roleFlagLabels, c.getString(R.string.exo_track_role_closed_captions));
        }
        return roleFlagLabels;
    }

    /**
     * Works out the track type, builds a type-specific label from the format fields, and returns
     * the unknown-track string when the label comes out empty.
     */
    public String getTrackName(TrackFormat format) {
        Resources c = (Resources) target;
        String res = format.sampleMimeType;
        int bitrate = format.bitrate;
        int channelCount = format.channelCount;
        int heigth = format.height;
        int width = format.width;
        String codec = format.codecs;
        int trackType = MimeTypeUtils.getTrackType(res);
        // When the sample MIME type gives no type, it is inferred from the codecs string: first a
        // video codec, then an audio codec, then video dimensions, then audio fields.
        if (trackType == -1) {
            int audioIndex = 0;
            String videoType;
            findVideo:
            {
                if (codec != null) {
                    String[] types;
                    if (TextUtils.isEmpty(codec)) {
                        types = new String[0];
                    } else {
                        // Splits on commas with any surrounding whitespace; for example "a, b"
                        // gives {"a","b"}, and the -1 limit keeps trailing empty entries.
                        types = codec.trim().split("(\\s*,\\s*)", -1);
                    }
                    int length = types.length;
                    for (int index = 0; index < length; index++) {
                        videoType = MimeTypeUtils.getMediaMimeType(types[index]);
                        if (videoType != null && MimeTypeUtils.isVideo(videoType)) {
                            // The labelled break leaves the block with videoType still set; if no
                            // entry matches, control falls through to the null assignment below.
                            break findVideo;
                        }
                    }
                }
                videoType = null;
            }
            if (videoType == null) {
                String audioType;
                findAudio:
                {
                    if (codec != null) {
                        String[] types;
                        if (TextUtils.isEmpty(codec)) {
                            types = new String[0];
                        } else {
                            types = codec.trim().split("(\\s*,\\s*)", -1);
                        }
                        int length = types.length;
                        for (; audioIndex < length; audioIndex++) {
                            audioType = MimeTypeUtils.getMediaMimeType(types[audioIndex]);
                            if (audioType != null && MimeTypeUtils.isAudio(audioType)) {
                                break findAudio;
                            }
                        }
                    }
                    audioType = null;
                }
                if (audioType == null) {
                    // Without codec hints, any known width or height means type 2 (video);
                    // otherwise a known channel count or sample rate means type 1 (audio), and
                    // having neither keeps -1.
                    if (width != -1 || heigth != -1) {
                        trackType = 2;
                    } else if (channelCount == -1 && format.sampleRate == -1) {
                        trackType = -1;
                    } else {
                        trackType = 1;
                    }
                } else {
                    trackType = 1;
                }
            } else {
                trackType = 2;
            }
        }
        String empty = "";
        String str;
        if (trackType == 2) {
            // Video labels join role, resolution and bitrate; for example 1280x720 at 2500000 bps
            // passes 1280, 720 and 2.5f to the resources.
            str = joinWithSeparator(buildRoleLabel(format),
                    width != -1 && heigth != -1
                    ? c.getString(R.string.exo_track_resolution, Integer.valueOf(width), Integer.valueOf(heigth)) : "",
                    bitrate != -1 ? c.getString(R.string.exo_track_bitrate, Float.valueOf(bitrate / 1E06F)) : empty);
        } else if (trackType == 1) {
            // Audio labels join language, channel layout and bitrate: 1 gives mono, 2 stereo, 6 or
            // 7 give 5.1, 8 gives 7.1, any other count of 3 or more gives surround, and an unknown
            // or zero count adds nothing.
            str = joinWithSeparator(buildLanguageLabel(format),
                    channelCount != -1 && channelCount >= 1
                    ? channelCount != 1
                    ? channelCount != 2
                    ? channelCount != 6 && channelCount != 7
                    ? channelCount != 8 ? c.getString(R.string.exo_track_surround)
                    : c.getString(R.string.exo_track_surround_7_point_1)
                    : c.getString(R.string.exo_track_surround_5_point_1) : c.getString(R.string.exo_track_stereo)
                    : c.getString(R.string.exo_track_mono) : "",
                    bitrate != -1 ? c.getString(R.string.exo_track_bitrate, Float.valueOf(bitrate / 1E06F)) : empty);
        } else {
            // Text and any other type use only the language and role label, with no technical
            // details.
            str = buildLanguageLabel(format);
        }
        return str.length() == 0 ? c.getString(R.string.exo_track_unknown) : str;
    }

    /**
     * Empty items are skipped, the first non-empty item is used as it is, and each later one is
     * merged with the text so far through the item-list string; for example ("", "English",
     * "Commentary") formats once. A null item throws at length().
     */
    public String joinWithSeparator(String... items) {
        String format = "";
        for (String str : items) {
            if (str.length() > 0) {
                if (TextUtils.isEmpty(format)) {
                    format = str;
                } else {
                    format = ((Resources) target).getString(R.string.exo_item_list, format, str);
                }
            }
        }
        return format;
    }

    /**
     * The error is always logged, but it is forwarded to listeners only when the renderer's
     * dispatcher has a handler to post to.
     */
    public void onAudioSinkError(Exception exception) {
        SharedUtils.logError("MediaCodecAudioRenderer", "Audio sink error", exception);
        AudioEventDispatcher dispatcher = ((AudioRenderer) target).eventDispatcher;
        Handler handler = dispatcher.handler;
        if (handler != null) {
            handler.post(new AudioEventRunnable(dispatcher, exception, (byte) 4));
        }
    }

    public void dispatchWatchEvent(WatchEvent event) {
        event.getClass();
        // The result of the dispatch is passed to consume rather than returned to the caller.
        TaskUtils.consume(((EventDispatcher) target).dispatch(event));
    }

    /**
     * No crypto configuration is offered for this DRM session.
     */
    public CryptoConfigInfo getCryptoConfig() {
        return null;
    }

    public void onAdded(DrmEventDispatcher dispatcher) {
    }

    /**
     * Reports that no MIME type needs a secure decoder.
     */
    public boolean requiresSecureDecoder(String mimeType) {
        return false;
    }

    /**
     * Handles binary EBML elements for the extractor in `target`; block elements run a resumable
     * state machine in extractor fields, and the other ids copy their payload into the current
     * track or the seek state.
     */
    public void binaryElement(int id, int contentSize, InputReader input) throws ContainerParseException {
        MkvExtractor extractor = (MkvExtractor) this.target;
        VarintReader varintReader = extractor.varintReader;
        SparseArray tracks = extractor.tracks;
        ParsableBytes seekEntryIdBytes = extractor.seekEntryIdBytes;
        ParsableBytes scratch = extractor.scratch;
        // blockState 0 means no block header has been read yet, 1 means the track number is known,
        // and 2 means the sample sizes and timing are known; the state survives between calls.
        if (id == 161 || id == 163) {
            if (extractor.blockState == 0) {
                // The track number is a varint of at most 8 bytes, and its length is kept because
                // every later size calculation subtracts it from contentSize.
                extractor.blockTrackNumber = (int) varintReader.readUnsignedVarint(input, false, true, 8);
                extractor.blockTrackNumberLength = varintReader.length;
                extractor.blockDurationUs = -9223372036854775807L;
                extractor.blockState = 1;
                scratch.reset(0);
            }
            MkvTrack track = (MkvTrack) tracks.get(extractor.blockTrackNumber);
            if (track == null) {
                // For an unknown track the rest of the element is skipped, which is the content
                // size minus the track-number bytes already read, and the state is reset so the
                // next block starts cleanly.
                input.skipFully(contentSize - extractor.blockTrackNumberLength);
                extractor.blockState = 0;
                return;
            }
            track.output.getClass();
            if (extractor.blockState == 1) {
                extractor.readScratch(input, 3);
                // Bits 1 and 2 of the flags byte select the lacing; for example a flags byte of
                // 0x06 gives (6 & 6) >> 1 = 3.
                int lacing = (scratch.data[2] & 6) >> 1;
                if (lacing == 0) {
                    extractor.blockSampleCount = 1;
                    int[] sizes = extractor.blockSampleSizes;
                    if (sizes == null) {
                        sizes = new int[1];
                    } else if (sizes.length < 1) {
                        // The sizes array is reused across blocks and grows to the larger of
                        // double its length or the size needed, so it is not reallocated for every
                        // block.
                        sizes = new int[Math.max(sizes.length * 2, 1)];
                    }
                    extractor.blockSampleSizes = sizes;
                    // With no lacing the block holds one sample: everything after the track number
                    // and the 3 header bytes (two timecode bytes and one flags byte).
                    sizes[0] = contentSize - extractor.blockTrackNumberLength - 3;
                } else {
                    extractor.readScratch(input, 4);
                    // The lace count byte stores the count minus one, so 0x03 means 4 samples and
                    // a block holds at most 256.
                    int sampleCount = (scratch.data[3] & 0xff) + 1;
                    extractor.blockSampleCount = sampleCount;
                    int[] sizes = extractor.blockSampleSizes;
                    if (sizes == null) {
                        sizes = new int[sampleCount];
                    } else if (sizes.length < sampleCount) {
                        sizes = new int[Math.max(sizes.length * 2, sampleCount)];
                    }
                    extractor.blockSampleSizes = sizes;
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // Xiph lacing: each size is a run of 255 bytes ended by a smaller byte.
                            int sampleIndex = 0;
                            // headerSize counts the bytes read into scratch so far, starting at 4
                            // for the two timecode bytes, the flags byte and the count byte.
                            int totalSize = 0;
                            int headerSize = 4;
                            int lastIndex;
                            int[] sampleSizes;
                            while (true) {
                                lastIndex = extractor.blockSampleCount - 1;
                                sampleSizes = extractor.blockSampleSizes;
                                if (sampleIndex >= lastIndex) {
                                    break;
                                }
                                sampleSizes[sampleIndex] = 0;
                                while (true) {
                                    int nextHeaderSize = headerSize + 1;
                                    extractor.readScratch(input, nextHeaderSize);
                                    // Each 255 byte continues the size, and the first smaller byte
                                    // ends it; for example bytes 255 then 10 give 265 and consume
                                    // two header bytes.
                                    int byteValue = scratch.data[headerSize] & 0xff;
                                    int size = extractor.blockSampleSizes[sampleIndex] += byteValue;
                                    if (byteValue != 255) {
                                        totalSize += size;
                                        sampleIndex++;
                                        headerSize = nextHeaderSize;
                                        break;
                                    }
                                    headerSize = nextHeaderSize;
                                }
                            }
                            // Only the first count minus one sizes are coded; the last sample
                            // takes whatever remains after the header and the earlier samples.
                            sampleSizes[lastIndex] = contentSize - extractor.blockTrackNumberLength - headerSize - totalSize;
                        } else {
                            if (lacing != 3) {
                                throw ContainerParseException.malformed("Unexpected lacing value: " + lacing, null);
                            }
                            // EBML lacing: the first size is a varint, the rest are signed differences.
                            int sampleIndex = 0;
                            int totalSize = 0;
                            int headerSize = 4;
                            int lastIndex;
                            int[] sampleSizes;
                            while (true) {
                                lastIndex = extractor.blockSampleCount - 1;
                                sampleSizes = extractor.blockSampleSizes;
                                if (sampleIndex >= lastIndex) {
                                    break;
                                }
                                sampleSizes[sampleIndex] = 0;
                                int readPosition = headerSize + 1;
                                extractor.readScratch(input, readPosition);
                                // A zero first byte has no length-marker bit, so it cannot begin a
                                // valid varint.
                                if (scratch.data[headerSize] == 0) {
                                    throw ContainerParseException.malformed("No valid varint length mask found", null);
                                }
                                int maskIndex = 0;
                                int varintEnd;
                                long readValue;
                                while (true) {
                                    if (maskIndex >= 8) {
                                        readValue = 0L;
                                        varintEnd = readPosition;
                                        break;
                                    }
                                    // Scans from the top bit for the first set bit; its position
                                    // maskIndex is the number of extra bytes that follow in this
                                    // varint.
                                    int lengthMask = 1 << 7 - maskIndex;
                                    if ((scratch.data[headerSize] & lengthMask) == 0) {
                                        maskIndex++;
                                        continue;
                                    }
                                    varintEnd = readPosition + maskIndex;
                                    extractor.readScratch(input, varintEnd);
                                    // The marker bit is cleared and the extra bytes are appended
                                    // big-endian; for example 0x40 0x05 gives maskIndex 1 and the
                                    // value 5.
                                    readValue = ~lengthMask & (scratch.data[headerSize] & 0xff);
                                    for (; readPosition < varintEnd; readPosition++) {
                                        readValue = readValue << 8 | scratch.data[readPosition] & 0xff;
                                    }
                                    if (sampleIndex > 0) {
                                        // Sizes after the first are signed differences stored with
                                        // a bias of 2^(7*maskIndex+6) - 1; for a one-byte varint
                                        // the bias is 63, so 0xBF decodes to 0 and means the same
                                        // size as the previous sample.
                                        readValue -= (1L << maskIndex * 7 + 6) - 1L;
                                    }
                                    break;
                                }
                                // The decoded difference must fit in an int before the cast, or
                                // the sizes would wrap around.
                                if (readValue < -2147483648L || readValue > 2147483647L) {
                                    throw ContainerParseException.malformed("EBML lacing sample size out of range.", null);
                                }
                                int size = (int) readValue;
                                int[] blockSizes = extractor.blockSampleSizes;
                                if (sampleIndex != 0) {
                                    // Adding the previous size turns each difference into an
                                    // absolute size; for example a previous size of 100 and a
                                    // difference of -62 give 38.
                                    size += blockSizes[sampleIndex - 1];
                                }
                                blockSizes[sampleIndex] = size;
                                totalSize += size;
                                sampleIndex++;
                                headerSize = varintEnd;
                            }
                            sampleSizes[lastIndex] = contentSize - extractor.blockTrackNumberLength - headerSize - totalSize;
                        }
                    } else {
                        // Fixed-size lacing: all samples share the remaining size.
                        int remaining = contentSize - extractor.blockTrackNumberLength - 4;
                        int count = extractor.blockSampleCount;
                        Arrays.fill(sizes, 0, count, remaining / count);
                    }
                }
                byte[] data = scratch.data;
                // data[0] is a signed byte, so the timecode is a signed 16-bit offset; bytes 0xFF
                // 0xFE give -2, which moves the block before the cluster time.
                int timecodeHigh = data[0] << 8;
                int timecode = data[1] & 0xff | timecodeHigh;
                long clusterTimecodeUs = extractor.clusterTimecodeUs;
                extractor.blockTimeUs = extractor.scaleTimecodeToUs(timecode) + clusterTimecodeUs;
                // The sample flag is 1 when the track type is 2, or when the element is id 163 and
                // its flags byte has the top bit set; otherwise it is 0.
                extractor.blockFlags = track.type != 2 && (id != 163 || (scratch.data[2] & 0x80) != 128) ? 0 : 1;
                extractor.blockState = 2;
                extractor.blockSampleIndex = 0;
            }
            // For id 163 every sample is written and committed at once, each shifted by index
            // times defaultSampleDurationNs / 1000 microseconds; for example index 2 with
            // 20,000,000 ns adds 40,000 µs.
            if (id == 163) {
                while (true) {
                    int sampleIndex = extractor.blockSampleIndex;
                    if (sampleIndex >= extractor.blockSampleCount) {
                        break;
                    }
                    int sampleSize = extractor.writeSampleData(input, track, extractor.blockSampleSizes[sampleIndex], false);
                    long blockTimeUs = extractor.blockTimeUs;
                    extractor.commitSampleToOutput(track, extractor.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTimeUs,
                            extractor.blockFlags, sampleSize, 0);
                    extractor.blockSampleIndex++;
                }
                extractor.blockState = 0;
                return;
            }
            // For id 161 the samples are written but not committed here; blockState stays 2 and
            // each slot in the sizes array is overwritten with the byte count actually written.
            while (true) {
                int sampleIndex = extractor.blockSampleIndex;
                if (sampleIndex >= extractor.blockSampleCount) {
                    return;
                }
                int[] sampleSizes = extractor.blockSampleSizes;
                sampleSizes[sampleIndex] = extractor.writeSampleData(input, track, sampleSizes[sampleIndex], true);
                extractor.blockSampleIndex++;
            }
        }
        if (id != 165) {
            if (id != 16877) {
                if (id != 16981) {
                    if (id != 18402) {
                        if (id != 21419) {
                            if (id != 25506) {
                                if (id != 30322) {
                                    throw ContainerParseException.malformed("Unexpected id: " + id, null);
                                }
                                extractor.assertInTrackEntry(id);
                                // Like most track-level ids here, this checks that a track entry
                                // is open and then stores exactly contentSize raw bytes in the
                                // matching track field.
                                input.readFully(extractor.currentTrack.projectionData = new byte[contentSize], 0, contentSize);
                                return;
                            }
                            extractor.assertInTrackEntry(id);
                            input.readFully(extractor.currentTrack.codecPrivate = new byte[contentSize], 0, contentSize);
                            return;
                        }
                        Arrays.fill(seekEntryIdBytes.data, (byte) 0);
                        // The id is right-aligned in a zero-filled 4-byte buffer; for example
                        // contentSize 2 fills bytes 2 and 3, so the unsigned read gives a value
                        // below 65536.
                        input.readFully(seekEntryIdBytes.data, 4 - contentSize, contentSize);
                        seekEntryIdBytes.setPosition(0);
                        extractor.seekEntryId = (int) seekEntryIdBytes.readUnsignedInt();
                        return;
                    }
                    byte[] keyId = new byte[contentSize];
                    input.readFully(keyId, 0, contentSize);
                    extractor.assertInTrackEntry(id);
                    // The key id bytes are read before the track-entry check and wrapped in
                    // CryptoData with mode 1 and zero pattern values.
                    extractor.currentTrack.cryptoData = new CryptoData(1, keyId, 0, 0);
                    return;
                }
                extractor.assertInTrackEntry(id);
                input.readFully(extractor.currentTrack.sampleStrippedBytes = new byte[contentSize], 0, contentSize);
                return;
            }
            extractor.assertInTrackEntry(id);
            MkvTrack currentTrack = extractor.currentTrack;
            int blockAddIdType = currentTrack.blockAddIdType;
            // The payload is kept only for two specific blockAddIdType values and is skipped for
            // any other type.
            if (blockAddIdType != 1685485123 && blockAddIdType != 1685480259) {
                input.skipFully(contentSize);
                return;
            }
            input.readFully(currentTrack.dolbyVisionConfigBytes = new byte[contentSize], 0, contentSize);
            return;
        }
        if (extractor.blockState == 2) {
            MkvTrack track = (MkvTrack) tracks.get(extractor.blockTrackNumber);
            int blockAdditionalId = extractor.blockAdditionalId;
            ParsableBytes supplementalData = extractor.supplementalData;
            // Data attached to the current block is kept in supplementalData only when its
            // additional id is 4 and the track codec is "V_VP9"; otherwise the bytes are skipped.
            if (blockAdditionalId == 4 && "V_VP9".equals(track.codecId)) {
                supplementalData.reset(contentSize);
                input.readFully(supplementalData.data, 0, contentSize);
                return;
            }
            input.skipFully(contentSize);
            return;
        }
    }

    public ListMultimap createMultimap() {
        // The map supplied by the target must be empty, which checkArgument enforces, and it
        // becomes the backing map of a list multimap whose lists come from the factory.
        Map map = ((SharedUtils) target).toMap();
        ListFactory factory = new ListFactory();
        Checks.checkNonnegative(2, "expectedValuesPerKey");
        ListMultimap multimap = new ListMultimap();
        CommonUtils.checkArgument(map.isEmpty());
        multimap.backingMap = map;
        multimap.factory = factory;
        return multimap;
    }

    /**
     * Handles integer EBML elements: track fields are stored only after assertInTrackEntry passes,
     * timing values are converted to microseconds through the timecode scale, and version or
     * algorithm checks throw for unsupported values and store nothing.
     */
    public void integerElement(int id, long value) throws ContainerParseException {
        MkvExtractor extractor = (MkvExtractor) this.target;
        if (id != 20529) {
            if (id != 20530) {
                boolean defaultFlag = false;
                switch (id) {
                    case 131:
                        extractor.assertInTrackEntry(id);
                        extractor.currentTrack.type = (int) value;
                        return;
                    case 136:
                        extractor.assertInTrackEntry(id);
                        // Only the value 1 sets the flag; any other value clears it.
                        extractor.currentTrack.flagDefault = value == 1L ? true : defaultFlag;
                        return;
                    case 155:
                        extractor.blockDurationUs = extractor.scaleTimecodeToUs(value);
                        return;
                    case 159:
                        extractor.assertInTrackEntry(id);
                        extractor.currentTrack.channelCount = (int) value;
                        return;
                    case 176:
                        extractor.assertInTrackEntry(id);
                        extractor.currentTrack.width = (int) value;
                        return;
                    case 179:
                        extractor.assertInCues(id);
                        extractor.cueTimesUs.add(extractor.scaleTimecodeToUs(value));
                        return;
                    case 186:
                        extractor.assertInTrackEntry(id);
                        extractor.currentTrack.height = (int) value;
                        return;
                    case 215:
                        extractor.assertInTrackEntry(id);
                        extractor.currentTrack.number = (int) value;
                        return;
                    case 231:
                        extractor.clusterTimecodeUs = extractor.scaleTimecodeToUs(value);
                        return;
                    case 238:
                        extractor.blockAdditionalId = (int) value;
                        return;
                    case 241:
                        // Only the first cluster position seen for the current cue point is
                        // recorded; later ones are ignored until the flag is reset.
                        if (!extractor.seenClusterPositionForCurrentCuePoint) {
                            extractor.assertInCues(id);
                            extractor.cueClusterPositions.add(value);
                            extractor.seenClusterPositionForCurrentCuePoint = true;
                            return;
                        }
                        break;
                    case 251:
                        extractor.blockHasReferenceBlock = true;
                        return;
                    case 16871:
                        extractor.assertInTrackEntry(id);
                        extractor.currentTrack.blockAddIdType = (int) value;
                        return;
                    case 16980:
                        if (value != 3L) {
                            throw ContainerParseException.malformed("ContentCompAlgo " + value + " not supported", null);
                        }
                        break;
                    case 17029:
                        if (value < 1L || value > 2L) {
                            throw ContainerParseException.malformed("DocTypeReadVersion " + value + " not supported", null);
                        }
                        break;
                    case 17143:
                        if (value != 1L) {
                            throw ContainerParseException.malformed("EBMLReadVersion " + value + " not supported", null);
                        }
                        break;
                    case 18401:
                        if (value != 5L) {
                            throw ContainerParseException.malformed("ContentEncAlgo " + value + " not supported", null);
                        }
                        break;
                    case 18408:
                        if (value != 1L) {
                            throw ContainerParseException.malformed("AESSettingsCipherMode " + value + " not supported", null);
                        }
                        break;
                    case 21420:
                        // The seek position is relative to the segment content, so the segment's
                        // content offset is added to make it absolute.
                        extractor.seekEntryPosition = value + extractor.segmentContentPosition;
                        return;
                    case 21432:
                        {
                            // Maps stored values 0, 1, 3 and 15 to stereo modes 0, 2, 1 and 3; any
                            // other value leaves the track's mode unchanged.
                            int stereoMode = (int) value;
                            extractor.assertInTrackEntry(id);
                            if (stereoMode != 0) {
                                if (stereoMode != 1) {
                                    if (stereoMode != 3) {
                                        if (stereoMode != 15) {
                                            break;
                                        }
                                        extractor.currentTrack.stereoMode = 3;
                                        return;
                                    }
                                    extractor.currentTrack.stereoMode = 1;
                                    return;
                                }
                                extractor.currentTrack.stereoMode = 2;
                                return;
                            }
                            extractor.currentTrack.stereoMode = 0;
                            return;
                        }
                    case 21680:
                        extractor.assertInTrackEntry(id);
                        extractor.currentTrack.displayWidth = (int) value;
                        return;
                    case 21682:
                        extractor.assertInTrackEntry(id);
                        extractor.currentTrack.displayUnit = (int) value;
                        return;
                    case 21690:
                        extractor.assertInTrackEntry(id);
                        extractor.currentTrack.displayHeight = (int) value;
                        return;
                    case 21930:
                        extractor.assertInTrackEntry(id);
                        extractor.currentTrack.flagForced = value == 1L ? true : defaultFlag;
                        return;
                    case 21998:
                        extractor.assertInTrackEntry(id);
                        extractor.currentTrack.maxBlockAdditionId = (int) value;
                        return;
                    case 22186:
                        extractor.assertInTrackEntry(id);
                        extractor.currentTrack.codecDelayNs = value;
                        return;
                    case 22203:
                        extractor.assertInTrackEntry(id);
                        extractor.currentTrack.seekPreRollNs = value;
                        return;
                    case 25188:
                        extractor.assertInTrackEntry(id);
                        extractor.currentTrack.audioBitDepth = (int) value;
                        return;
                    case 30114:
                        extractor.blockGroupDiscardPaddingNs = value;
                        return;
                    case 30321:
                        {
                            extractor.assertInTrackEntry(id);
                            // Projection types 0 to 3 are copied as they are, and other values are
                            // ignored.
                            int projectionType = (int) value;
                            if (projectionType != 0) {
                                if (projectionType != 1) {
                                    if (projectionType != 2) {
                                        if (projectionType != 3) {
                                            break;
                                        }
                                        extractor.currentTrack.projectionType = 3;
                                        return;
                                    }
                                    extractor.currentTrack.projectionType = 2;
                                    return;
                                }
                                extractor.currentTrack.projectionType = 1;
                                return;
                            }
                            extractor.currentTrack.projectionType = 0;
                            return;
                        }
                    case 2352003:
                        extractor.assertInTrackEntry(id);
                        extractor.currentTrack.defaultSampleDurationNs = (int) value;
                        return;
                    case 2807729:
                        extractor.timecodeScale = value;
                        return;
                    default:
                        switch (id) {
                            case 21945:
                                {
                                    extractor.assertInTrackEntry(id);
                                    // The stored range values are swapped: 1 becomes 2 and 2
                                    // becomes 1; other values leave the range unchanged.
                                    int colorRange = (int) value;
                                    if (colorRange != 1) {
                                        if (colorRange != 2) {
                                            break;
                                        }
                                        extractor.currentTrack.colorRange = 1;
                                        return;
                                    }
                                    extractor.currentTrack.colorRange = 2;
                                    return;
                                }
                            case 21946:
                                {
                                    extractor.assertInTrackEntry(id);
                                    // ColorMapping returns -1 for values it cannot map, in which
                                    // case the track keeps its previous colour transfer.
                                    int colorTransfer = ColorMapping.toColorTransfer((int) value);
                                    if (colorTransfer != -1) {
                                        extractor.currentTrack.colorTransfer = colorTransfer;
                                        return;
                                    }
                                    break;
                                }
                            case 21947:
                                {
                                    extractor.assertInTrackEntry(id);
                                    // The flag is set even when the colour-space value cannot be
                                    // mapped, so the track counts as having colour info either
                                    // way.
                                    extractor.currentTrack.hasColorInfo = true;
                                    int colorSpace = ColorMapping.toColorSpace((int) value);
                                    if (colorSpace != -1) {
                                        extractor.currentTrack.colorSpace = colorSpace;
                                        return;
                                    }
                                    break;
                                }
                            case 21948:
                                extractor.assertInTrackEntry(id);
                                extractor.currentTrack.maxContentLuminance = (int) value;
                                return;
                            case 21949:
                                extractor.assertInTrackEntry(id);
                                extractor.currentTrack.maxFrameAverageLuminance = (int) value;
                                return;
                            default:
                                break;
                        }
                        break;
                }
            } else if (value != 1L) {
                // These two ids accept only one value each, 1 for this one and 0 for the outer
                // one, and throw for anything else.
                throw ContainerParseException.malformed("ContentEncodingScope " + value + " not supported", null);
            }
        } else if (value != 0L) {
            throw ContainerParseException.malformed("ContentEncodingOrder " + value + " not supported", null);
        }
    }

    @Override
    public void handleEvent(Object obj) {
        // The event is null-checked after the cast and then handed to the client core.
        ClientEvent event = (ClientEvent) obj;
        event.getClass();
        ((ClientCore) target).handleEvent(event);
    }

    @Override
    public boolean isReady(String s) {
        // The string argument is ignored; readiness comes only from the client core.
        return ((ClientCore) target).isReady();
    }

    @Override
    public boolean isInitialized() {
        return ((ClientCore) target).initialized;
    }

    @Override
    public Object get() {
        // Kind 11 wraps the module's dependency in a new provider; every other kind reads the
        // container's config and returns Boolean.FALSE, and throws if the target is not a
        // Container.
        switch (kind) {
            case 11:
                {
                    Dependency dependency = (Dependency) ((Module) target).dependency;
                    return new DependencyProvider(dependency);
                }
            default:
                {
                    Config config = ((ConfigHolder) ((Container) target).inner).config;
                    return Boolean.FALSE;
                }
        }
    }

    @Override
    public void trimMemory(int level) {
    }

    @Override
    public Object apply(Object obj) {
        // The argument is only cast and then ignored; each call returns the same shared value held
        // in `target`.
        Void unused = (Void) obj;
        return (SharedValue) target;
    }

    @Override
    public Collection items() {
        // The core's current items are copied into a list for each call.
        return (Collection) CollectionUtils.toList(((ClientCore) target).currentItems());
    }

    public void onRemoved(DrmEventDispatcher dispatcher) {
    }

    @Override
    public CacheValue get(MemoryCache.Key key) {
        // Lookups through this cache view always miss, even for keys stored with set().
        return null;
    }

    @Override
    public void set(MemoryCache.Key key, Bitmap bitmap, Map map) {
        WeakMemoryStore imageLoader = (WeakMemoryStore) target;
        // The bitmap goes to the weak store together with its allocation byte count, which the
        // store can use as the entry's size.
        imageLoader.set(key, bitmap, map, BitmapSizes.allocationByteCount(bitmap));
    }

    @Override
    public void shutdown() {
        ((ClientCore) target).shutdown();
    }

    /**
     * Updates the state with a compare-and-set retry loop: it decides the next value from the
     * current one and retries only if another thread changed the state in between.
     */
    public void updateState(LoadState newState) {
        newState.getClass();
        MutableState state = (MutableState) target;
        Object oldValue;
        LoadState nextState;
        do {
            Object value;
            oldValue = value = state.getValue();
            nextState = (LoadState) value;
            // A Failed or Idle current state is always replaced by the new state.
            if (nextState instanceof FailedState ? false : !KotlinIntrinsics.areEqual(nextState, IdleState.INSTANCE)) {
                if (!(nextState instanceof ProgressState)) {
                    // A Completed state is kept: continue jumps to the loop condition, which
                    // writes back the same value and ends the loop; any other state type that is
                    // not Progress returns without writing.
                    if (nextState instanceof CompletedState) {
                        continue;
                    }
                    io.bidmachine.g.a();
                    return;
                }
                // A state in progress is replaced only by a strictly higher priority; for example
                // a current priority of 2 is kept against a new 2 and replaced by a new 3.
                if (newState.priority <= nextState.priority) {
                    continue;
                }
            }
            nextState = newState;
        } while (!state.compareAndSet(oldValue, nextState));
    }

    public LoadState getState() {
        MutableState state = (MutableState) this.target;
        return (LoadState) state.getValue();
    }

    public DrmSessionError getError() {
        return (DrmSessionError) target;
    }

    /**
     * Reports the nil UUID as the DRM scheme and, in getSessionState below, a fixed state of 1.
     */
    public UUID getSchemeUuid() {
        return MediaConstants.UUID_NIL;
    }

    public int getSessionState() {
        return 1;
    }

    @Override
    public StateSource progressSource() {
        return ((ClientCore) target).progressSource;
    }

    @Override
    public StateSource statusSource() {
        return ((ClientCore) target).statusSource;
    }

    @Override
    public StateSource errorSource() {
        return ((ClientCore) target).errorSource;
    }

    @Override
    public MediaDataSource createDataSource() {
        // Each call builds a new HTTP data source from the property holder in `target`, with no
        // first argument and both numeric settings at 8000.
        return new HttpMediaDataSource(null, 8000, 8000, (PropertyHolder) target);
    }

    @Override
    public Object submit(SubmitCallback callback) {
        return ((ClientCore) target).submit(callback);
    }

    @Override
    public ClientCore named(String s) {
        // The name is ignored; the same client core is returned for any name.
        return (ClientCore) target;
    }

    @Override
    public Object request(boolean first, boolean second, boolean third, RequestCallback callback) {
        return ((ClientCore) target).request(first, second, third, callback);
    }
}
