package unnamed;

import android.os.LocaleList;

/** Creates LocaleList objects from language tags. */
public abstract class LocaleListHelper {

  /**
   * Tags are comma-separated, for example "en-US,fr".
   */
  public static LocaleList fromLanguageTags(String languageTags) {
    return LocaleList.forLanguageTags(languageTags);
  }
}
