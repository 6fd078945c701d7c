/*
 * Draws a painter as a composable image, falling back to the defaultPadding size when the
 * painter's intrinsic size equals a fixed sentinel or is infinite in both dimensions.
 * drawPainterWithDefaults resolves defaulted arguments and forwards to drawPainterImage.
 * drawPainterImage records argument changes in its flags word, skips when nothing changed,
 * remembers the tint filter and content label, and registers itself for restart.
 */
package unnamed;

public abstract class PainterImageKt {
    public static final UiModifier defaultPadding;

    public static final void drawPainterWithDefaults(VectorImage vectorImage, UiModifier modifier, long value, GroupComposer composer, int flags, int defaultMask) {
        long value1;
        // In defaultMask, bit 4 marks an omitted modifier and bit 8 an omitted value. An omitted
        // value becomes the current content color with its alpha taken from the current content
        // alpha.
        UiModifier modifier1 = (defaultMask & 4) != 0 ? ModifierCompanion.instance : modifier;
        if((defaultMask & 8) != 0) {
            value1 = Color2.copyWithAlpha(((Color2)composer.consume(ContentColorLocal.local)).value, ((Number)composer.consume(ContentAlphaLocal.local)).floatValue());
        }
        else {
            value1 = value;
        }
        // Keeps the caller's bits for content, modifier and value and sets bit 8. Painter bits 1
        // and 2 stay clear, so drawPainterImage compares the painter itself.
        PainterImageKt.drawPainterImage(BillingAction.rememberPainter(vectorImage, composer), null, modifier1, value1, composer, flags & 0x70 | 8 | flags & 0x380 | flags & 0x1C00);
    }

    public static final void drawPainterImage(PainterSource painter, String content, UiModifier modifier, long value, Composer2 composerApi, int flags) {
        UiModifier modifier2;
        GroupComposer composer = (GroupComposer)composerApi;
        composer.startRestartGroup(-1142959010);
        // Record which arguments changed since the previous composition
        int dirty = flags;
        // Each argument owns a bit pair. When the caller left it zero, the composer is asked and
        // the pair is set to the changed code (4, 0x20, 0x100, 0x800) or the unchanged code (2,
        // 16, 0x80, 0x400).
        if((flags & 6) == 0) {
            dirty = (composer.changedInstance(painter) ? 4 : 2) | flags;
        }
        if((flags & 0x30) == 0) {
            dirty |= composer.changed(content) ? 0x20 : 16;
        }
        if((flags & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 0x100 : 0x80;
        }
        if((flags & 0xC00) == 0) {
            dirty |= composer.changedLong(value) ? 0x800 : 0x400;
        }
        // The unchanged codes sum to 0x492, so the second argument is false only when every
        // argument is unchanged and bit 0 is clear.
        if(composer.shouldExecute(dirty & 1, (dirty & 0x493) != 0x492)) {
            composer.startDefaults();
            if((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // The tint is rebuilt when value's pair holds 0x800, or when a fresh changedLong check
            // reports a change in the undecided states. It is also built on first composition,
            // when the slot is EMPTY.
            boolean colorChanged = (dirty & 0x1C00 ^ 0xC00) > 2048 && composer.changedLong(value) || (dirty & 0xC00) == 2048;
            Object remembered = composer.rememberedValue();
            MediationCodec empty = SlotMarkers.EMPTY;
            if(colorChanged || remembered == empty) {
                // Maps the unspecified color to a null filter, so the painter is drawn without a
                // tint.
                remembered = PackedValues.areEqual(value, Color2.UNSPECIFIED) ? null : new TintFilter(value, 5);
                composer.updateRememberedValue(remembered);
            }
            TintFilter colorFilter = (TintFilter)remembered;
            UiModifier sizeModifier = ModifierCompanion.instance;
            if(content != null) {
                composer.startReplaceGroup(609219782);
                boolean contentChanged = (dirty & 0x70) == 0x20;
                Object rememberedLabel = composer.rememberedValue();
                if(contentChanged || rememberedLabel == empty) {
                    rememberedLabel = new LabelAction(content, (byte)1);
                    composer.updateRememberedValue(rememberedLabel);
                }
                modifier2 = CounterUtils.semantics(sizeModifier, ((ValueTransform)rememberedLabel));
                composer.endReplaceGroup(false);
            }
            else {
                composer.startReplaceGroup(609378564);
                composer.endReplaceGroup(false);
                modifier2 = sizeModifier;
            }
            // Fall back to the default size when the painter has no usable intrinsic size
            if(!SizeValues.areEqual(painter.intrinsicSize(), 9205357640488583168L)) {
                long size = painter.intrinsicSize();
                // Width sits in the high 32 bits and height in the low 32 bits, stored as float
                // bits; both must be infinite for the fallback size to apply.
                if(Float.isInfinite(Float.intBitsToFloat(((int)(size >> 0x20)))) && Float.isInfinite(Float.intBitsToFloat(((int)(size & 0xFFFFFFFFL))))) {
                    sizeModifier = PainterImageKt.defaultPadding;
                }
            }
            else {
                sizeModifier = PainterImageKt.defaultPadding;
            }
            EmptyLayout.draw(PaintModifiers.paint(modifier.then(sizeModifier), painter, colorFilter).then(modifier2), composer, 0);
        }
        else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if(scope != null) {
            // On recomposition the scope re-runs this function with the arguments captured in
            // CallbackInvoker.
            scope.block = new CallbackInvoker(painter, content, modifier, value, flags);
        }
    }

    static {
        defaultPadding = ContextUtils.size(ModifierCompanion.instance, 24f);
    }
}
