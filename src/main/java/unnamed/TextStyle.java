/*
 * Mutable set of text styling attributes in which -1, null, a cleared has-flag or Float.MAX_VALUE
 * marks an attribute as unset. inheritFrom fills each unset attribute from a parent style and
 * leaves values already set here untouched. Calling it from the innermost style outward resolves a
 * chain of nested styles.
 */
package unnamed;

import android.text.Layout;

public final class TextStyle {
   public String fontFamily;
   public int color;
   public boolean hasColor;
   public int style;
   public int weight;
   public int italic;
   public int underline;
   public int lineHeight;
   public int ruby;
   public int fontSize;
   public float lineSpacingExtra;
   public int combinedStyle;
   public boolean hasFontSize;
   public ShadowInfo shadow;
   public String fontName;
   public String fontFace;
   public String language;
   public Layout.Alignment alignment;
   public Layout.Alignment alignmentStart;
   public int textAlignmentRaw;
   public float shadowRadius;

   /**
    * Marks as unset the integer attributes that have no has-flag, plus the shadow radius; color
    * and font size rely on hasColor and hasFontSize instead, and reference fields start null.
    */
   public TextStyle() {
      this.italic = this.weight = this.style = -1;
      this.lineHeight = this.underline = -1;
      this.ruby = this.textAlignmentRaw = -1;
      this.combinedStyle = -1;
      // 3.4028235E38F is Float.MAX_VALUE, the unset marker that inheritFrom tests for.
      this.shadowRadius = 3.4028235E38F;
   }

   /**
    * A null parent leaves this style unchanged. Each attribute is copied only when it is unset
    * here, so an attribute unset in both stays unset. Example: italic -1 here and 1 in the parent
    * gives 1, while italic 0 here stays 0.
    */
   public final void inheritFrom(TextStyle parent) {
      if (parent != null) {
         if (!this.hasColor && parent.hasColor) {
            this.color = parent.color;
            this.hasColor = true;
         }

         if (this.italic == -1) {
            this.italic = parent.italic;
         }

         if (this.underline == -1) {
            this.underline = parent.underline;
         }

         if (this.fontFamily == null) {
            String family = parent.fontFamily;
            if (family != null) {
               this.fontFamily = family;
            }
         }

         if (this.style == -1) {
            this.style = parent.style;
         }

         if (this.weight == -1) {
            this.weight = parent.weight;
         }

         if (this.ruby == -1) {
            this.ruby = parent.ruby;
         }

         if (this.alignment == null) {
            Layout.Alignment parentAlignment = parent.alignment;
            if (parentAlignment != null) {
               this.alignment = parentAlignment;
            }
         }

         if (this.alignmentStart == null) {
            Layout.Alignment parentAlignmentStart = parent.alignmentStart;
            if (parentAlignmentStart != null) {
               this.alignmentStart = parentAlignmentStart;
            }
         }

         if (this.combinedStyle == -1) {
            this.combinedStyle = parent.combinedStyle;
         }

         if (this.lineHeight == -1) {
            // lineSpacingExtra has no unset marker of its own and is copied together with
            // lineHeight, so the pair comes from one style.
            this.lineHeight = parent.lineHeight;
            this.lineSpacingExtra = parent.lineSpacingExtra;
         }

         if (this.shadow == null) {
            this.shadow = parent.shadow;
         }

         if (this.shadowRadius == 3.4028235E38F) {
            this.shadowRadius = parent.shadowRadius;
         }

         if (this.fontName == null) {
            this.fontName = parent.fontName;
         }

         if (this.fontFace == null) {
            this.fontFace = parent.fontFace;
         }

         // Font size and color are tracked by has-flags rather than a -1 marker, so a set value of
         // 0 or -1 is kept and not replaced by the parent's.
         if (!this.hasFontSize && parent.hasFontSize) {
            this.fontSize = parent.fontSize;
            this.hasFontSize = true;
         }

         if (this.textAlignmentRaw == -1) {
            int parentTextAlignment = parent.textAlignmentRaw;
            if (parentTextAlignment != -1) {
               this.textAlignmentRaw = parentTextAlignment;
            }
         }
      }

   }
}
