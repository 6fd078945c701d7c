/*
 * Base navigation action that carries a title string-resource id and a non-null URL. Both are
 * fixed at construction and exposed through getters.
 */
package unnamed;

import com.lorrafen.consent2.ui.base.navigation.NavigationAction;

import org.jetbrains.annotations.NotNull;

public abstract class TitledUrlScreen extends NavigationAction {
  private final int titleResId;
  @NotNull
  private final String url;

  public TitledUrlScreen(int titleResId, String url) {
    super();
    this.titleResId = titleResId;
    this.url = url;
  }

  public final int getTitleResId() {
    return titleResId;
  }

  @NotNull
  public final String getUrl() {
    return url;
  }
}
