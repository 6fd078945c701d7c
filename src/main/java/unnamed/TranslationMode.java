/*
 * Two display choices for text: the original or the translated version.
 */
package unnamed;

public enum TranslationMode {
   SHOW_ORIGINAL,
   SHOW_TRANSLATED;

}
