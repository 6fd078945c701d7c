/*
 * Implements a single-argument ValueTransform whose invoke picks a behavior by the byte kind fixed
 * at construction and applies it to the stored target and the argument. Kinds 0 to 28 cast both to
 * fixed types and either forward to a helper or run inline: ad and consent callbacks, self-safe
 * collection and map formatting, JSON element placement, alignment-line merging, an insets debug
 * overlay, binding a consent screen, and drawing a shape border through a cached bitmap. Any other
 * kind runs the default bounds branch. Side-effect branches return UnitResult.INSTANCE. State kept
 * across calls lives on the targets, such as the border's lazily built cache.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.platform.AndroidComposeView;

import com.amazon.device.ads.DTBAdResponse;
import com.lorrafen.block.puzzle.games.R;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.material.appbar.MaterialToolbar;
import com.ironsource.adapters.aps.banner.APSBannerAdapter;
import com.ironsource.adapters.aps.interstitial.APSInterstitialAdapter;
import com.ironsource.adapters.aps.rewarded.APSRewardedAdapter;
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer;
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource;
import com.unity3d.ads.core.domain.events.AdRevenueObserver;

import io.bidmachine.BidMachine;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Each instance pairs a receiver with a branch number, so one class can stand in for many
 * single-argument callbacks. The constructor does not check the pair, and a kind outside 0 to 28
 * falls to the default branch.
 */
public final class DispatchingFunction implements ValueTransform {

    /**
     * Branch selector read by invoke; it cannot change after construction.
     */
    public final byte kind;
    /**
     * Receiver for the chosen branch. Invoke casts it to the type that branch expects, so a target
     * that does not match its kind throws ClassCastException on the first call, not at
     * construction.
     */
    public final Object target;

    public DispatchingFunction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        // Equals View.GONE (8) and is used only for the extra button's visibility in branch 21.
        int i = 8;
        // Returned by every branch that acts only through side effects.
        UnitResult unit = UnitResult.INSTANCE;
        Object self = this.target;
        switch (kind) {
            case 0:
                // Branches 0 to 2 pass the ad response to a static helper of the matching adapter
                // and return whatever that helper returns.
                return APSBannerAdapter.a((APSBannerAdapter) self, (DTBAdResponse) arg);
            case 1:
                return APSInterstitialAdapter.b((APSInterstitialAdapter) self, (DTBAdResponse) arg);
            case 2:
                return APSRewardedAdapter.a((APSRewardedAdapter) self, (DTBAdResponse) arg);
            case 3: {
                BaseCollection collection = (BaseCollection) self;
                // Formats one element for a collection's string form. A collection that contains
                // itself prints a marker instead of calling its own toString, which would recurse
                // without end.
                return arg == collection ? "(this Collection)" : String.valueOf(arg);
            }
            case 4: {
                JsonTreeEncoder se = (JsonTreeEncoder) self;
                kotlinx.serialization.json.b el = (kotlinx.serialization.json.b) arg;
                // getClass is called only so that a null element throws NullPointerException
                // before anything is stored.
                el.getClass();
                // Stores the element under the encoder's current tag, so a tag must already be set
                // when this callback runs.
                String currentTag = (String) se.getCurrentTag();
                se.putElement(currentTag, el);
                return unit;
            }
            case 5: {
                HashMapBuilder builder = (HashMapBuilder) self;
                Map.Entry entry = (Map.Entry) arg;
                entry.getClass();
                Object key = entry.getKey();
                // Formats one entry as key=value and replaces either side with a marker when it is
                // the map itself. For example, key "a" with value 1 gives "a=1".
                StringBuilder text = new StringBuilder(key == builder ? "(this Map)" : String.valueOf(key)).append('=');
                Object value = entry.getValue();
                return text.append(value != builder ? String.valueOf(value) : "(this Map)").toString();
            }
            case 6: {
                RevenueEventBuilder revenueBuilder = (RevenueEventBuilder) self;
                EventParamsBuilder paramsBuilder = (BundleParamsBuilder) arg;
                paramsBuilder.getClass();
                // Copies the placement's inter delay into the event params under the name
                // inter_delay.
                paramsBuilder.putParam(revenueBuilder.placement.settings.getInterDelay(), "inter_delay");
                return unit;
            }
            case 7:
                return AdRevenueObserver.a((AdRevenueObserver) self, (Throwable) arg);
            case 8: {
                TrackedEvent event = (ImpressionEvent) self;
                // The argument is ignored; only the wrapped event is sent.
                event.send();
                return unit;
            }
            case 9: {
                AlignmentLinesTracker tracker = (AlignmentLinesTracker) self;
                AlignmentLinesOwner owner = (AlignmentLinesOwner) arg;
                // A place order of Integer.MAX_VALUE marks a child that was not placed, so its
                // lines are skipped.
                if (owner.getPlaceOrder() == Integer.MAX_VALUE) {
                    return unit;
                }
                // A dirty line state is refreshed by laying the child out first, so the line map
                // read below is current.
                if (owner.getLineState().dirty) {
                    owner.layoutChildren();
                }
                for (Map.Entry entry : (Set<Map.Entry>) owner.getLineState().lines.entrySet()) {
                    // Each line the child reports is merged into the tracker, positioned at the
                    // child's inner coordinator.
                    tracker.addLine((LineKey) entry.getKey(), ((Number) entry.getValue()).intValue(), owner.getInnerCoordinator());
                }
                LayoutCoordinator coordinator = owner.getInnerCoordinator().wrappedBy;
                coordinator.getClass();
                // Walk up the wrapping coordinators until the tracker's own inner coordinator is reached
                while (!coordinator.equals(tracker.owner.getInnerCoordinator())) {
                    // At each wrapper between the child and the tracker's own inner coordinator,
                    // the lines held there are added again at their position in that wrapper, so
                    // offsets added by wrappers count. If the chain ended first, wrappedBy would
                    // be null and getClass would throw NullPointerException.
                    for (LineKey lineKey : (Set<LineKey>) tracker.linesOf(coordinator).keySet()) {
                        tracker.addLine(lineKey, tracker.positionOf(coordinator, lineKey), coordinator);
                    }
                    coordinator = coordinator.wrappedBy;
                    coordinator.getClass();
                }
                return unit;
            }
            case 10: {
                BidMachineAdapter adapter = (BidMachineAdapter) self;
                boolean booleanValue = (Boolean) arg;
                // Passes the boolean to a BidMachineStateTask launched in the app-wide scope.
                CoroutineLauncher.launch(AppScope.scope, null, null, new BidMachineStateTask(adapter, booleanValue, null), 3);
                return unit;
            }
            case 11:
                return AndroidAppSetIdDataSource.b((AndroidAppSetIdDataSource) self, (AppSetIdInfo) arg);
            case 12: {
                ContextKeyHolder holder = (ContextKeyHolder) self;
                // Returns the context element with this holder's key removed.
                return ((ContextElement) arg).removeKey(holder.key);
            }
            case 13: {
                InsetsDebugOverlay overlay = (InsetsDebugOverlay) self;
                InsetsDrawScope drawScope = (InsetsDrawScope) arg;
                AndroidComposeView androidComposeView = overlay.composeView;
                // Draws nothing unless the compose view's insets listener has at least one used
                // inset type.
                if (androidComposeView.getInsetsListener().usedTypes.count() > 0) {
                    DebugState snapshot = InsetsDebug.state;
                    drawScope.active = true;
                    LayoutNodeRef node = drawScope.node;
                    LayoutCoords coords = node.getCoordinates();
                    // Origin and size are captured only while the origin still equals this fixed
                    // packed value; once they are set, later calls keep them.
                    if (PackedOffset.isSame(drawScope.origin, 9223372034707292159L)) {
                        drawScope.origin = OffsetRounding.round(coords.localToRoot(0L));
                        drawScope.size = coords.getSize();
                    }
                    // Invalidates the owning node so that the overlay is drawn again.
                    node.getOwner().invalidator.invalidate();
                    long size = coords.getSize();
                    InsetsMap insetsByType = androidComposeView.getInsetsListener().insetsByType;
                    // The size packs width in the high 32 bits and height in the low 32 bits. For
                    // example, 0x0000043800000780 gives width 1080 and height 1920.
                    int width = (int) (size >> 32);
                    int height = (int) (size & 0xffffffffL);
                    for (InsetsType type : InsetsDebug.sides) {
                        Object found = insetsByType.get(type);
                        // Every side type must have an entry in the map; a missing one throws
                        // NullPointerException through getClass.
                        found.getClass();
                        InsetsValues values = (InsetsValues) found;
                        // Leading and trailing insets are always drawn; source and target insets
                        // are drawn only while the animating state is true.
                        InsetsDebug.drawInset(drawScope, ((InsetsTypeImpl) type).leading, values.leadingColor, width, height);
                        if ((Boolean) ((ObservableState) values.animating).getValue()) {
                            InsetsDebug.drawInset(drawScope, values.sourceInsets, values.sourceColor, width, height);
                            InsetsDebug.drawInset(drawScope, values.targetInsets, values.targetColor, width, height);
                        }
                        InsetsDebug.drawInset(drawScope, ((InsetsTypeImpl) type).trailing, values.trailingColor, width, height);
                    }
                    StateVector rectStates = androidComposeView.getInsetsListener().rectStates;
                    if (rectStates.isNotEmpty()) {
                        SnapshotStateList keyStates = androidComposeView.getInsetsListener().rectSides;
                        Object[] states = rectStates.content;
                        int count = rectStates.size;
                        // Each rect state is paired with the sides entry at the same index, so the
                        // two lists must stay the same length and order. Each edge of the rect is
                        // recorded under its side.
                        for (int index = 0; index < count; index++) {
                            ReadableState insetsValues = (MutableRectState) states[index];
                            InsetSides windowInsetsSides = (InsetSides) keyStates.get(index);
                            Rect insets = (Rect) insetsValues.getValue();
                            drawScope.record(windowInsetsSides.left(), insets.left);
                            drawScope.record(windowInsetsSides.top(), insets.top);
                            drawScope.record(windowInsetsSides.right(), insets.right);
                            drawScope.record(windowInsetsSides.bottom(), insets.bottom);
                        }
                    }
                }
                return unit;
            }
            case 14:
                // Maps the resource entry's id through the target.
                return ((EntryMapper) self).map(((ResourceEntry) arg).id);
            case 15: {
                Resources resources = (Resources) self;
                // Loads the entry using the target Resources.
                return ResourceLoader.load((ResourceEntry) arg, resources);
            }
            case 16:
                return AndroidFullscreenWebViewAdPlayer.b((AndroidFullscreenWebViewAdPlayer) self, (Throwable) arg);
            case 17: {
                ((DensityConsumer) self).accept((DensityProvider) arg);
                return unit;
            }
            case 18: {
                BannerContainer container = (BannerContainer) self;
                ContainerClick regularEvent = (ContainerClick) arg;
                regularEvent.getClass();
                AdResponse2 response = (BannerAdResponse) container.viewRef.get();
                // The click is dropped when the response reference yields null or the response has
                // no result.
                if (response == null) {
                    return unit;
                }
                AdResult2 result = response.getResult();
                if (result == null) {
                    return unit;
                }
                Logger2 logger = LogSource.LOG;
                Level fine = Level.FINE;
                fine.getClass();
                // The enabled check means the message is built only when it will be logged.
                if (logger.enabled) {
                    Logger logger2 = logger.delegate;
                    logger2.log(fine, new StringBuilder("[CC_PROTECT] Container click(").append(regularEvent).append(")").toString());
                }
                // Dispatches a clicked event that carries both the original click and the
                // response's result.
                container.controller.dispatch(new ClickedAdEvent(regularEvent, result));
                return unit;
            }
            case 19: {
                AdNetworkAdapter adapter = (AdNetworkAdapter) self;
                AdNetwork network = adapter.network;
                ConsentInfo consentProvider = (ConsentInfo) arg;
                consentProvider.getClass();
                // When preload is enabled and the network has not finished initializing, the
                // consent is stored in listenerRef and nothing else runs. Otherwise an action is
                // built and applied at once.
                if (adapter.preloadEnabled) {
                    Set blacklistedInitSync = PrivacyPartners.blacklistedInitSync;
                    network.getClass();
                    // Defer until the network has finished initializing
                    if (!PrivacyPartners.initializedNetworks.contains(network)) {
                        Logger2 logger = ConsentLogs.LOG;
                        Level config = Level.CONFIG;
                        config.getClass();
                        if (logger.enabled) {
                            Logger logger2 = logger.delegate;
                            logger2.log(config, network + " consent: WAIT for initialization...");
                        }
                        adapter.listenerRef.set(consentProvider);
                        return unit;
                    }
                }
                // createAction may return null, in which case this consent is not applied.
                ValueTransform action = adapter.createAction();
                if (action != null) {
                    action.invoke(consentProvider);
                }
                return unit;
            }
            case 20: {
                ViewModelFragment fragment = (ViewModelFragment) self;
                ((ScreenEvent) arg).getClass();
                // Any screen event triggers a view-model refresh; beyond the null check, the event
                // is not read.
                fragment.getViewModel().refresh();
                return unit;
            }
            case 21: {
                ConsentRequestFragment fragment = (ConsentRequestFragment) self;
                UiEffect effect = (UiEffect) arg;
                PropertyRef[] properties = ConsentRequestFragment.properties;
                effect.getClass();
                // Each optional resource id controls one view. A non-null id sets its text and
                // makes it visible (0); a null id sets empty text and hides it (8).
                TextView textView = fragment.getBinding2().titleText;
                Number num = effect.titleRes;
                Number num5 = effect.extraButtonRes;
                Number num4 = effect.negativeButtonRes;
                Number num3 = effect.positiveButtonRes;
                Number num2 = effect.messageRes;
                String string;
                if (num != null) {
                    string = fragment.getString(num.intValue());
                } else {
                    string = null;
                }
                String empty = "";
                textView.setText(string == null ? "" : string);
                textView.setVisibility(num != null ? 0 : 8);
                TextView textView2 = fragment.getBinding2().messageText;
                String string2;
                if (num2 != null) {
                    string2 = fragment.getString(num2.intValue());
                } else {
                    string2 = null;
                }
                textView2.setText(string2 == null ? "" : string2);
                textView2.setVisibility(num2 != null ? 0 : 8);
                Button button = fragment.getBinding2().positiveButton;
                String string3;
                if (num3 != null) {
                    string3 = fragment.getString(num3.intValue());
                } else {
                    string3 = null;
                }
                button.setText(string3 == null ? "" : string3);
                button.setVisibility(num3 != null ? 0 : 8);
                Button button2 = fragment.getBinding2().negativeButton;
                button2.setVisibility(num4 != null ? 0 : 8);
                String string4;
                if (num4 != null) {
                    string4 = fragment.getString(num4.intValue());
                } else {
                    string4 = null;
                }
                button2.setText(string4 == null ? "" : string4);
                // Click listeners are attached again for every effect.
                button2.setOnClickListener(new ConsentClickListener(fragment, (byte) 2));
                MaterialToolbar materialToolbar = fragment.getBinding2().toolbar;
                Resources.Theme theme = fragment.getBinding2().toolbar.getContext().getTheme();
                theme.getClass();
                Integer navigationIconAttr = effect.navigationIconAttr;
                // Default navigation icon. It is replaced only when the theme attribute resolves
                // to a positive resource id, so for example a resourceId of 0 keeps the default.
                int icon = R.drawable.eb_consent_ic_nav_back;
                if (navigationIconAttr != null) {
                    TypedValue outValue = new TypedValue();
                    theme.resolveAttribute(navigationIconAttr, outValue, true);
                    int icon2 = outValue.resourceId;
                    icon = icon2 <= 0 ? icon : icon2;
                }
                materialToolbar.setNavigationIcon(icon);
                materialToolbar.setVisibility(effect.showToolbar ? 0 : 8);
                // The panel is visible when the positive or the negative button is; the extra
                // button is not counted. This must run after those two visibilities are set above.
                fragment.getBinding2().buttonsPanel.setVisibility(fragment.getBinding2().positiveButton.getVisibility() == 0 || fragment.getBinding2().negativeButton.getVisibility() == 0 ? 0 : 8);
                // The body text is the effect's description formatted with the view model's
                // params, wrapped so that clicks reach a ConsentAction for this effect.
                fragment.getBinding2().bodyText.setText(new ClickableText(effect.description.format(fragment.getViewModel2().params), new ConsentAction(fragment, effect, (byte) 4)));
                Button button3 = fragment.getBinding2().extraButton;
                button3.setVisibility(num5 != null ? 0 : i);
                String string5;
                if (num5 != null) {
                    string5 = fragment.getString(num5.intValue());
                } else {
                    string5 = null;
                }
                button3.setText(string5 != null ? string5 : empty);
                button3.setOnClickListener(new ConsentClickListener(fragment, (byte) 3));
                View view = fragment.getBinding2().scrollView;
                // Scroll indicators need a measured scroll view. When it is not laid out yet or a
                // layout is pending, the update is deferred to a layout-change listener.
                if (!view.isLaidOut() || view.isLayoutRequested()) {
                    view.addOnLayoutChangeListener(new LayoutChangeHandler(fragment, (byte) 0));
                } else {
                    fragment.updateScrollIndicators();
                }
                View view2 = fragment.getBinding2().contentView;
                ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
                layoutParams.getClass();
                // The cast requires the content view's layout params to be BiasLayoutParams.
                BiasLayoutParams layoutParams2 = (BiasLayoutParams) layoutParams;
                TypedValue outValue = new TypedValue();
                // Centered effects read the center bias dimension and all other effects read the
                // default one; the float is taken from resources.
                view2.getContext().getResources().getValue(effect instanceof CenteredUiEffect ? R.dimen.eb_consent_consentRequest_content_verticalBiasCenter : R.dimen.eb_consent_consentRequest_content_verticalBiasDefault, outValue, true);
                layoutParams2.verticalBias = outValue.getFloat();
                // Setting the params again makes the view apply the new bias.
                view2.setLayoutParams(layoutParams2);
                return unit;
            }
            case 22: {
                RevenueTracker tracker = (RevenueTracker) self;
                List payments = (List) arg;
                payments.getClass();
                // Builds the revenue history from the payment list and returns it.
                return tracker.buildRevenueHistory(payments);
            }
            case 23: {
                RetryingTask task = (RetryingTask) self;
                long delay = (Long) arg;
                Logger2 logger = IdentificationModule.IDENTIFICATION_MODULE;
                Level config = Level.CONFIG;
                config.getClass();
                if (logger.enabled) {
                    Logger logger2 = logger.delegate;
                    // Only logs the delay; no retry is scheduled here. For example, name "sync"
                    // with delay 30 logs "sync will retry in 30(s)".
                    logger2.log(config, new StringBuilder(task.name).append(" will retry in ").append(delay).append("(s)").toString());
                }
                return unit;
            }
            case 24: {
                ValueConverter converter = (ValueConverter) self;
                arg.getClass();
                // Branches 24 to 26 null-check the argument and return the target's result for it.
                return converter.convert(arg);
            }
            case 25: {
                ListProcessor processor = (ListProcessor) self;
                List next = (List) arg;
                next.getClass();
                return processor.process(next);
            }
            case 26: {
                ListCombiner combiner = (ListCombiner) self;
                List next = (List) arg;
                next.getClass();
                return combiner.combine(next);
            }
            case 27: {
                AdNetworkAdapter adapter = (BidMachineAdapter) self;
                ConsentInfo consentProvider = (ConsentInfo) arg;
                consentProvider.getClass();
                // BidMachine's non-personalized flag is set only when consent applies: it is true
                // when the consent does not match this adapter's network. When consent does not
                // apply, the flag is left unchanged.
                if (consentProvider.applicable) {
                    BidMachine.setNonPersonalized(!adapter.matchesNetwork(consentProvider));
                }
                return unit;
            }
            case 28: {
                ShapeAnimation border = (ShapeAnimation) self;
                CachedDrawScope onDrawBehind = (CachedDrawScope) arg;
                // border.speed acts as the stroke width before it is scaled by density.
                float gap = border.speed;
                DrawCommand drawResult;
                // The border is drawn only when the scaled width is not negative and the shape's
                // smaller side is positive; otherwise the fallback draw at the end is used.
                if (onDrawBehind.getDensity() * gap >= 0.0F && SizeUtils.minDimension(onDrawBehind.params.getSize()) > 0.0F) {
                    float strokeWidth;
                    // A width equal to zero dp becomes a 1-pixel hairline; any other width is
                    // density times width, rounded up.
                    if (DpUtils.dpEquals(border.speed, 0.0F)) {
                        strokeWidth = 1.0F;
                    } else {
                        float speed = border.speed;
                        strokeWidth = (float) Math.ceil(onDrawBehind.getDensity() * speed);
                    }
                    // The stroke is capped at half the smaller side, rounded up. For example,
                    // density 2 and width 1.5 give 3, and a 100 by 40 size caps it at 20, so min
                    // is 3, halfStroke 1.5, topLeft (1.5, 1.5), borderSize (97, 37), doubleStroke
                    // 6.
                    float min = Math.min(strokeWidth, (float) Math.ceil(SizeUtils.minDimension(onDrawBehind.params.getSize()) / 2.0F));
                    float halfStroke = min / 2.0F;
                    // Two floats are packed as raw bits, x in the high word and y in the low word,
                    // the same layout used to unpack getSize.
                    long topLeft = (long) Float.floatToRawIntBits(halfStroke) << 32 | Float.floatToRawIntBits(halfStroke) & 0xffffffffL;
                    float right = Float.intBitsToFloat((int) (onDrawBehind.params.getSize() >> 32)) - min;
                    float bottom = Float.intBitsToFloat((int) (onDrawBehind.params.getSize() & 0xffffffffL)) - min;
                    long borderSize = (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL;
                    float doubleStroke = min * 2.0F;
                    // The stroke covers the whole shape, so it is drawn as a fill
                    boolean filled;
                    // In the example, 6 is not above 40, so filled stays false. A 5 by 5 shape
                    // caps min at 3, and 6 is above 5, so it is filled.
                    if (doubleStroke > SizeUtils.minDimension(onDrawBehind.params.getSize())) {
                        filled = true;
                    } else {
                        filled = false;
                    }
                    // The outline type selects one of three drawing paths: generic path, rounded
                    // rect or plain rect.
                    ShapeOutline outline = border.shape.createOutline(onDrawBehind.params.getSize(), onDrawBehind.params.getLayoutDirection(), onDrawBehind);
                    if (outline instanceof GenericOutline) {
                        PaintBrush drawStyle = border.brush;
                        GenericOutline genericOutline = (GenericOutline) outline;
                        PathWrapper buildInnerPath = genericOutline.path;
                        // A generic shape that the stroke covers completely is drawn directly as
                        // its path with the brush.
                        if (filled) {
                            drawResult = onDrawBehind.drawBehind(new ConsentAction(genericOutline, drawStyle, (byte) 8));
                        } else {
                            BlendColorFilter colorFilter;
                            int bitmapConfig;
                            // A solid brush draws into a config-1 bitmap that is tinted through a
                            // blend color filter using its color at full alpha; other brushes use
                            // config 0 and no filter.
                            if (drawStyle instanceof SolidBrush) {
                                long color = ColorUtils.withAlpha(((SolidBrush) drawStyle).color, 1.0F);
                                colorFilter = new BlendColorFilter(color, 5);
                                bitmapConfig = 1;
                            } else {
                                bitmapConfig = 0;
                                colorFilter = null;
                            }
                            Bounds innerRectBounds = buildInnerPath.getBounds();
                            float top2 = innerRectBounds.top;
                            float left2 = innerRectBounds.left;
                            // The border cache and its path, bitmap, canvas and draw scope are
                            // created lazily and kept on the border between draws.
                            BorderCache cache = border.borderCache;
                            if (cache == null) {
                                cache = new BorderCache();
                                border.borderCache = cache;
                            }
                            PathWrapper hollowBorderPath = cache.path;
                            if (hollowBorderPath == null) {
                                hollowBorderPath = PathFactory.create();
                                cache.path = hollowBorderPath;
                            }
                            // The cached path is reset to the outline's bounds rectangle and then
                            // combined with the outline path.
                            hollowBorderPath.reset();
                            PathWrapper.addRect(hollowBorderPath, innerRectBounds);
                            hollowBorderPath.combine(hollowBorderPath, buildInnerPath, 0);
                            ResultHolder resultHolder = new ResultHolder();
                            // The bitmap size is the outline's bounds rounded up on each axis. For
                            // example, bounds from 0.5 to 10.2 give a width of ceil(9.7), which is
                            // 10.
                            long packedSize = (long) (int) (float) Math.ceil(innerRectBounds.right - left2) << 32
                                    | (int) (float) Math.ceil(innerRectBounds.bottom - top2) & 0xffffffffL;
                            BorderCache cache2 = border.borderCache;
                            cache2.getClass();
                            BitmapImage bitmap = cache2.bitmap;
                            CanvasWrapper canvas = cache2.canvas;
                            ImageConfig currentConfig;
                            if (bitmap != null) {
                                int configValue = bitmap.getConfig();
                                currentConfig = new ImageConfig(configValue);
                            } else {
                                currentConfig = null;
                            }
                            int compatible;
                            // compatible is 1 when the cached bitmap's config value is 0 or equals
                            // the requested config. It is 0 when there is no bitmap or the configs
                            // differ.
                            if (currentConfig == null || currentConfig.value != 0) {
                                ImageConfig currentConfig2;
                                if (bitmap != null) {
                                    int configValue = bitmap.getConfig();
                                    currentConfig2 = new ImageConfig(configValue);
                                } else {
                                    currentConfig2 = null;
                                }
                                if (currentConfig2 == null || bitmapConfig != currentConfig2.value) {
                                    compatible = 0;
                                } else {
                                    compatible = 1;
                                }
                            } else {
                                compatible = 1;
                            }
                            // Reuse the cached bitmap when it is large enough and has a compatible config
                            reuse: {
                                // The cached bitmap and canvas are reused when both exist, the
                                // draw area's width and height fit inside the bitmap, and the
                                // config is compatible. Otherwise a new bitmap of packedSize with
                                // a canvas on it replaces both in the cache.
                                if (bitmap != null && canvas != null) {
                                    float width = Float.intBitsToFloat((int) (onDrawBehind.params.getSize() >> 32));
                                    Bitmap androidBitmap = bitmap.bitmap;
                                    if (!(width > androidBitmap.getWidth()) && (!(Float.intBitsToFloat((int) (onDrawBehind.params.getSize()
                                            & 0xffffffffL)) > androidBitmap.getHeight()) && compatible != 0)) {
                                        break reuse;
                                    }
                                }
                                bitmap = ImageBitmaps.create((int) (packedSize >> 32), (int) (packedSize & 0xffffffffL), bitmapConfig);
                                cache2.bitmap = bitmap;
                                Canvas emptyCanvas = CanvasHolder.EMPTY_CANVAS;
                                canvas = new CanvasWrapper();
                                canvas.canvas = new Canvas(BitmapConverter.asAndroidBitmap(bitmap));
                                cache2.canvas = canvas;
                            }
                            CanvasDrawScope canvasDrawScope = cache2.drawScope;
                            if (canvasDrawScope == null) {
                                canvasDrawScope = new CanvasDrawScope();
                                cache2.drawScope = canvasDrawScope;
                            }
                            DrawContext drawContext = canvasDrawScope.drawContext;
                            DrawParams drawParams = canvasDrawScope.drawParams;
                            long size = BaseDrawStyle.toSize(packedSize);
                            Direction layoutDirection = onDrawBehind.params.getLayoutDirection();
                            DensityProvider prevDensity = drawParams.density;
                            DrawScopeOps scopeOps = canvasDrawScope;
                            Direction prevLayoutDirection = drawParams.layoutDirection;
                            CanvasApi prevCanvas = drawParams.canvas;
                            long prevSize = drawParams.size;
                            // The cached scope's density, direction, canvas and size are swapped
                            // so that drawing goes into the bitmap. They are restored after
                            // canvas.restore below, leaving the scope as it was found.
                            drawParams.density = onDrawBehind;
                            drawParams.layoutDirection = layoutDirection;
                            drawParams.canvas = canvas;
                            drawParams.size = size;
                            canvas.save();
                            // Clears the bitmap area first, because a reused bitmap still holds
                            // the previous border.
                            DrawScopeOps.drawRectWithDefaults(scopeOps, ColorUtils.CLEAR_COLOR, size, 0.0F, null, 58);
                            float left3 = -left2;
                            float top3 = -top2;
                            ((DrawTransform) drawContext.transform).translate(left3, top3);
                            try {
                                DrawScopeOps.drawPathWithDefaults(scopeOps, genericOutline.path, drawStyle, 0.0F, new StrokeSpec(0, 0, doubleStroke, 0.0F, 30), 52);
                                // The scale enlarges the combined path by one pixel per axis
                                // around the center. For example, a width of 100 scales by
                                // 101/100, which is 1.01.
                                float scaleX = (Float.intBitsToFloat((int) (scopeOps.getSize() >> 32)) + 1.0F)
                                        / Float.intBitsToFloat((int) (scopeOps.getSize() >> 32));
                                float scaleY = (Float.intBitsToFloat((int) (scopeOps.getSize() & 0xffffffffL)) + 1.0F)
                                        / Float.intBitsToFloat((int) (scopeOps.getSize() & 0xffffffffL));
                                long center = scopeOps.getCenter();
                                long savedSize = drawContext.getSize();
                                drawContext.getCanvas().save();
                                // Canvas state and draw size are restored in the finally block so
                                // the scale does not carry into later drawing.
                                try {
                                    ((DrawTransform) drawContext.transform).scale(scaleX, scaleY, center);
                                    DrawScopeOps.drawPathWithDefaults(scopeOps, hollowBorderPath, drawStyle, 0.0F, null, 28);
                                } finally {
                                    drawContext.getCanvas().restore();
                                    drawContext.setSize(savedSize);
                                }
                            } finally {
                                ((DrawTransform) drawContext.transform).translate(-left3, -top3);
                            }
                            canvas.restore();
                            drawParams.density = prevDensity;
                            drawParams.layoutDirection = prevLayoutDirection;
                            drawParams.canvas = prevCanvas;
                            drawParams.size = prevSize;
                            // The bitmap is prepared for drawing before the callback draws it at
                            // the bounds with the color filter.
                            bitmap.bitmap.prepareToDraw();
                            resultHolder.value = bitmap;
                            drawResult = onDrawBehind.drawBehind(new BitmapBorderDraw(innerRectBounds, resultHolder, packedSize, colorFilter));
                        }
                    } else if (outline instanceof RoundedOutline) {
                        PaintBrush drawStyle = border.brush;
                        RoundRectSpec roundRect = ((RoundedOutline) outline).rect;
                        // A rounded rect that RoundRectUtils reports as simple is drawn directly
                        // from the top-left radius and the stroke values packed above.
                        if (RoundRectUtils.isSimple(roundRect)) {
                            long topLeftCornerRadius = roundRect.topLeftRadius;
                            StrokeSpec stroke = new StrokeSpec(0, 0, min, 0.0F, 30);
                            drawResult = onDrawBehind.drawBehind(new RoundRectBorderDraw(filled, drawStyle, topLeftCornerRadius, halfStroke, min, topLeft, borderSize, stroke));
                        } else {
                            BorderCache cache = border.borderCache;
                            if (cache == null) {
                                cache = new BorderCache();
                                border.borderCache = cache;
                            }
                            PathWrapper buildRoundedBorderPath = cache.path;
                            if (buildRoundedBorderPath == null) {
                                buildRoundedBorderPath = PathFactory.create();
                                cache.path = buildRoundedBorderPath;
                            }
                            buildRoundedBorderPath.reset();
                            PathWrapper.addRoundRect(buildRoundedBorderPath, roundRect);
                            // When the shape is not filled, an inner rounded rect built from min,
                            // the outer size less min, and each corner radius shrunk by min is
                            // combined into the outer path. Filled shapes keep only the outer
                            // path.
                            if (!filled) {
                                PathWrapper path2 = PathFactory.create();
                                float innerWidth = roundRect.getWidth() - min;
                                float innerHeight = roundRect.getHeight() - min;
                                long cornerRadius = CornerUtils.shrink(roundRect.topLeftRadius, min);
                                long topRightRadius = CornerUtils.shrink(roundRect.topRightRadius, min);
                                long bottomLeftCornerRadius = CornerUtils.shrink(roundRect.bottomLeftRadius, min);
                                long bottomRightCornerRadius = CornerUtils.shrink(roundRect.bottomRightRadius, min);
                                PathWrapper.addRoundRect(path2, new RoundRectSpec(min, min, innerWidth, innerHeight, cornerRadius, topRightRadius, bottomRightCornerRadius, bottomLeftCornerRadius));
                                buildRoundedBorderPath.combine(buildRoundedBorderPath, path2, 0);
                            }
                            drawResult = onDrawBehind.drawBehind(new ConsentAction(buildRoundedBorderPath, drawStyle, (byte) 7));
                        }
                    } else if (outline instanceof RectOutline) {
                        PaintBrush drawStyle = border.brush;
                        // A filled rect is drawn from the origin over the full size as a fill.
                        // Otherwise it is stroked from topLeft to borderSize with width min, which
                        // in the example means a 3-pixel stroke at (1.5, 1.5) with size (97, 37).
                        long start = filled ? 0L : topLeft;
                        long end = filled ? onDrawBehind.params.getSize() : borderSize;
                        BaseDrawStyle width = filled ? FillStyle.INSTANCE : new StrokeSpec(0, 0, min, 0.0F, 30);
                        drawResult = onDrawBehind.drawBehind(new RectBorderDraw(drawStyle, start, end, width));
                    } else {
                        io.bidmachine.g.a();
                        drawResult = null;
                    }
                } else {
                    // Fallback draw used when the width or size check at the top fails.
                    drawResult = onDrawBehind.drawBehind(new DrawLambda((byte) 23));
                }
                return drawResult;
            }
            default: {
                AttachedNode node = (BoundsReceiverNode) self;
                Bounds bounds = (Bounds) arg;
                // Bounds are passed to a coroutine only while the node is attached; a detached
                // node drops them.
                if (node.isAttached) {
                    CoroutineLauncher.launch(node.getCoroutineScope(), null, null, new NodeTask(node, bounds, null, (byte) 20), 3);
                }
                return unit;
            }
        }
    }
}
