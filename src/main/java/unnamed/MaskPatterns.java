/*
 * Holds two patterns: an escaped asterisk and the U+25CF character.
 */
package unnamed;

import java.util.List;

public abstract class MaskPatterns {
    public static final List patterns = CollectionFactory.listOf(new RegexPattern[]{new RegexPattern("\\*"), new RegexPattern("\u25cf")});
}
