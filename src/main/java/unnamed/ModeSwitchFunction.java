/*
 * Callback over a text node whose mode byte selects one of three jobs. Mode 0 builds a layout
 * result for the node's current text and style and appends it to the given list, mode 1 applies
 * substituted text, and any other mode sets whether the substitution is shown. Modes 1 and 2 call
 * the semantics, measurement and draw invalidations after a change. The substitution keeps its own
 * LayoutCache, separate from the node's.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ModeSwitchFunction implements ValueTransform {
   public final byte mode;
   public final TextNode node;

   public ModeSwitchFunction(TextNode node, byte mode) {
      this.mode = mode;
      this.node = node;
   }

   @Override
   public final Object invoke(Object input) {
      byte mode = this.mode;
      boolean handled = true;
      TextNode node = this.node;
      switch (mode) {
         case 0: {
            List results = (List)input;
            LayoutCache cache = node.getLayoutCache();
            TextStyle2 style = node.style;
            ColorProducer colorProducer = node.colorProducer;
            long color;
            // With no colour producer, Color2.UNSPECIFIED is copied into the resolved style.
            if (colorProducer != null) {
               color = colorProducer.produce();
            } else {
               color = Color2.UNSPECIFIED;
            }

            TextStyle2 resolvedStyle = TextStyle2.copy(style, color, 0L, null, null, 0L, 0, 0L, 16777214);
            ParagraphLayout paragraphLayout = cache.paragraphLayout;
            TextLayoutResult2 layoutResult = null;
            // A result is built only when the cache already has a paragraph layout, a density, a
            // paragraph and intrinsics. If any of these is null, nothing is appended and false is
            // returned.
            if (paragraphLayout != null) {
               Density2 density = cache.density;
               if (density != null) {
                  AnnotatedText text = new AnnotatedText(cache.text);
                  if (cache.paragraph != null && cache.intrinsics != null) {
                     long constraints = cache.constraints & ~0x1fffffffcL;
                     int maxLines = cache.maxLines;
                     boolean softWrap = cache.softWrap;
                     byte overflow = cache.overflow;
                     FontResolver fontResolver = cache.fontResolver;
                     EmptyList2 placeholders = EmptyList2.INSTANCE;
                     // The result combines the cache's maxLines, softWrap, overflow and font
                     // resolver with the resolved style and no placeholders. It reuses the cache's
                     // stored layout size instead of measuring again.
                     TextLayoutInput2 layoutInput = new TextLayoutInput2(text, resolvedStyle, placeholders, maxLines, softWrap, overflow, density, paragraphLayout, fontResolver, constraints);
                     EventsHost intrinsics = new EventsHost(text, resolvedStyle, placeholders, density, fontResolver, softWrap);
                     int lineLimit = cache.maxLines;
                     byte overflowMode = cache.overflow;
                     MultiParagraph2 multiParagraph = new MultiParagraph2(intrinsics, constraints, lineLimit, overflowMode);
                     long layoutSize = cache.layoutSize;
                     layoutResult = new TextLayoutResult2(layoutInput, multiParagraph, layoutSize);
                  }
               }
            }

            if (layoutResult != null) {
               results.add(layoutResult);
            }

            return layoutResult != null;
         }
         case 1: {
            String newText = ((AnnotatedText)input).text;
            TextSubstitution substitution = node.substitution;
            if (substitution != null) {
               // When the text is equal, the cache update is skipped, but the invalidations below
               // still run and true is still returned.
               if (!Intrinsics.areEqual(newText, substitution.substitution)) {
                  substitution.substitution = newText;
                  LayoutCache cache = substitution.layoutCache;
                  if (cache != null) {
                     TextStyle2 style = node.style;
                     FontResolver fontResolver = node.fontResolver;
                     byte overflow = node.overflow;
                     boolean softWrap = node.softWrap;
                     int maxLines = node.maxLines;
                     boolean layoutFlag = node.layoutFlag;
                     // The existing cache takes the new text together with the node's current
                     // style and options, so changes made to the node since the substitution was
                     // created are picked up as well.
                     cache.text = newText;
                     cache.style = style;
                     cache.fontResolver = fontResolver;
                     cache.overflow = overflow;
                     cache.softWrap = softWrap;
                     cache.maxLines = maxLines;
                     cache.layoutFlag = layoutFlag;
                     // The history is shifted two bits left and 2 is set in the low bits, so
                     // binary 01 becomes 0110, before the cache is marked dirty.
                     cache.invalidationHistory = cache.invalidationHistory << 2 | 2L;
                     cache.markDirty();
                  }
               }
            } else {
               String originalText = node.text;
               TextSubstitution created = new TextSubstitution(originalText, newText);
               TextStyle2 style = node.style;
               FontResolver fontResolver = node.fontResolver;
               byte overflow = node.overflow;
               boolean softWrap = node.softWrap;
               int maxLines = node.maxLines;
               boolean layoutFlag = node.layoutFlag;
               LayoutCache cache = new LayoutCache(newText, style, fontResolver, overflow, softWrap, maxLines, layoutFlag);
               // The new cache copies its density from the node's own layout cache.
               cache.updateDensity(node.getLayoutCache().density);
               created.layoutCache = cache;
               node.substitution = created;
            }

            NodeInvalidation.invalidateSemantics(node);
            Closeables.invalidateMeasurement(node);
            ResponseCloser.invalidateDraw(node);
            return Boolean.TRUE;
         }
         default: {
            boolean showing = ((Boolean)input).booleanValue();
            TextSubstitution substitution = node.substitution;
            // With no substitution, nothing is changed or invalidated and false is returned.
            if (substitution == null) {
               handled = false;
            } else {
               substitution.showing = showing;
               NodeInvalidation.invalidateSemantics(node);
               Closeables.invalidateMeasurement(node);
               ResponseCloser.invalidateDraw(node);
            }

            return handled;
         }
      }
   }
}
