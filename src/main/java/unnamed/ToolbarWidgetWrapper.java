/*
 * Keeps a Toolbar's title, subtitle, navigation icon and description, logo and custom view in
 * fields. It shows or hides each one according to the displayOptions bits: 1 and 2 for the logo, 4
 * for navigation, 8 for title and subtitle, and 0x10 for the custom view. The constructor captures
 * the toolbar's current state and then either applies the action-bar style attributes or picks
 * default bits. setDisplayOptions refreshes only the parts whose bits changed.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import com.lorrafen.block.puzzle.games.R;

public final class ToolbarWidgetWrapper implements ToolbarDecor {

    /**
     * Zero means no default navigation description; the constructor replaces it unless the
     * up-description id is itself 0.
     */
    public int mDefaultNavDescriptionResId = 0;

    public ToolbarWidgetWrapper(Toolbar toolbar, boolean useNavIcon) {
        this.toolbar = toolbar;
        title = toolbar.getTitle();
        subtitle = toolbar.getSubtitle();
        titleSet = title != null;
        navIcon = toolbar.getNavigationIcon();
        Context context = toolbar.getContext();
        // Attributes come from the actionBar styleable under actionBarStyle and must be recycled
        // once read, which happens after both branches.
        final StyledAttributes statusHintsData = StyledAttributes.obtain(context, null, StyleableAttrs.actionBar, R.attr.actionBarStyle);
        final TypedArray attrs = (TypedArray)statusHintsData.typedArray;
        defaultNavIcon = statusHintsData.getDrawable(15);
        if (useNavIcon) {
            final CharSequence titleText = attrs.getText(27);
            if (!TextUtils.isEmpty(titleText)) {
                titleSet = true;
                // The stored title reaches the toolbar through the setDisplayOptions call below if
                // bit 8 is among the styled options.
                title = titleText;
                if ((displayOptions & 8) != 0) {
                    toolbar.setTitle(titleText);
                    if (titleSet) {
                        ViewTitleHelper.setRootTitle(toolbar.getRootView(), titleText);
                    }
                }
            }

            final CharSequence subtitleText = attrs.getText(25);
            if (!TextUtils.isEmpty(subtitleText)) {
                subtitle = subtitleText;
                if ((displayOptions & 8) != 0) {
                    toolbar.setSubtitle(subtitleText);
                }
            }

            final Drawable logoDrawable = statusHintsData.getDrawable(20);
            if (logoDrawable != null) {
                logo = logoDrawable;
                updateLogo();
            }

            Drawable element = statusHintsData.getDrawable(17);
            if (element != null) {
                defaultLogo = element;
                updateLogo();
            }

            // The style's navigation icon is only a fallback: an icon already on the toolbar is
            // kept.
            if (navIcon == null) {
                element = defaultNavIcon;
                if (element != null) {
                    navIcon = element;
                    if ((displayOptions & 4) != 0) {
                        toolbar.setNavigationIcon(element);
                    } else {
                        toolbar.setNavigationIcon((Drawable)null);
                    }
                }
            }

            // displayOptions is 0 before this call, so every set bit counts as changed; e.g. 0xB
            // refreshes the logo (bits 1 and 2) and shows title and subtitle (bit 8), while bit 4
            // is unchanged and navigation is left alone.
            setDisplayOptions(attrs.getInt(10, 0));
            int resourceId = attrs.getResourceId(9, 0);
            if (resourceId != 0) {
                final LayoutInflater inflater = LayoutInflater.from(toolbar.getContext());
                View customView = inflater.inflate(resourceId, toolbar, false);
                View toolbarCustomView = this.customView;
                if (toolbarCustomView != null &&
                        (displayOptions & 0x10) != 0) {
                    toolbar.removeView(toolbarCustomView);
                }

                this.customView = customView;
                customView = this.customView;
                if (customView != null && (displayOptions & 0x10) != 0) {
                    toolbar.addView(customView);
                }

                // Forcing bit 0x10 adds the view exactly once: if the bit was already on, the view
                // was added above and the XOR sees no change; otherwise setDisplayOptions sees the
                // bit change and adds it.
                setDisplayOptions(displayOptions | 0x10);
            }

            // Reuses resourceId for a pixel height; only positive values resize the toolbar.
            resourceId = attrs.getLayoutDimension(13, 0);
            if (resourceId > 0) {
                final ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
                layoutParams.height = resourceId;
                toolbar.setLayoutParams(layoutParams);
            }

            final int firstInset = attrs.getDimensionPixelOffset(7, -1);
            final int secondInset = attrs.getDimensionPixelOffset(3, -1);
            // -1 marks a missing inset; if either inset is given, the other becomes 0, e.g. 16 and
            // a missing value give (16, 0).
            if (firstInset >= 0 || secondInset >= 0) {
                final int first = Math.max(firstInset, 0);
                final int second = Math.max(secondInset, 0);
                toolbar.d();
                toolbar.u.a(first, second);
            }

            resourceId = attrs.getResourceId(28, 0);
            if (resourceId != 0) {
                Context context2 = toolbar.getContext();
                // Stores the title appearance on the toolbar and applies it to the title view only
                // if that view already exists.
                toolbar.m = resourceId;
                ToolbarTextView titleView = toolbar.c;
                if (titleView != null) {
                    titleView.setTextAppearance(context2, resourceId);
                }
            }

            resourceId = attrs.getResourceId(26, 0);
            if (resourceId != 0) {
                Context context3 = toolbar.getContext();
                toolbar.n = resourceId;
                ToolbarTextView subtitleView = toolbar.d;
                if (subtitleView != null) {
                    subtitleView.setTextAppearance(context3, resourceId);
                }
            }

            resourceId = attrs.getResourceId(22, 0);
            if (resourceId != 0) {
                toolbar.setPopupTheme(resourceId);
            }
        } else {
            // Without styled attributes the default is 0xF when a navigation icon exists, which
            // then also becomes defaultNavIcon, and 0xB otherwise; these are assigned directly, so
            // no toolbar view is refreshed here.
            if (toolbar.getNavigationIcon() != null) {
                defaultNavIcon = toolbar.getNavigationIcon();
                displayOptions = 0xF;
            } else {
                displayOptions = 0xB;
            }
        }

        statusHintsData.recycle();
        if (R.string.abc_action_bar_up_description != mDefaultNavDescriptionResId) {
            mDefaultNavDescriptionResId = R.string.abc_action_bar_up_description;
            if (TextUtils.isEmpty(this.toolbar.getNavigationContentDescription())) {
                CharSequence sequence;
                if (mDefaultNavDescriptionResId != 0) {
                    sequence = this.toolbar.getContext().getString(mDefaultNavDescriptionResId);
                } else {
                    sequence = null;
                }

                navDescription = sequence;
                updateNavigationDescription();
            }
        }

        // Overwrites navDescription with whatever the toolbar now reports, so later updates reuse
        // it.
        navDescription = this.toolbar.getNavigationContentDescription();
        this.toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
    }

    public final void setDisplayOptions(final int n) {
        // XOR gives the changed bits, e.g. going from 0xB to 0xF yields 4, so only the navigation
        // part is refreshed.
        final int n2 = displayOptions ^ n;
        displayOptions = n;
        if (n2 != 0) {
            if ((n2 & 4) != 0) {
                if ((n & 4) != 0) {
                    updateNavigationDescription();
                }

                // displayOptions already holds the new value, so this test matches n; the icon
                // falls back to defaultNavIcon when navIcon is null.
                if ((displayOptions & 4) != 0) {
                    final Drawable navIcon = this.navIcon;
                    Drawable defaultNavIcon = navIcon;
                    if (navIcon == null) {
                        defaultNavIcon = this.defaultNavIcon;
                    }

                    toolbar.setNavigationIcon(defaultNavIcon);
                } else {
                    toolbar.setNavigationIcon((Drawable)null);
                }
            }

            if ((n2 & 3) != 0) {
                updateLogo();
            }

            if ((n2 & 8) != 0) {
                if ((n & 8) != 0) {
                    toolbar.setTitle(title);
                    toolbar.setSubtitle(subtitle);
                } else {
                    toolbar.setTitle((CharSequence)null);
                    toolbar.setSubtitle((CharSequence)null);
                }
            }

            if ((n2 & 0x10) != 0) {
                View customView = this.customView;
                if (customView != null) {
                    if ((n & 0x10) != 0) {
                        toolbar.addView(customView);
                    } else {
                        toolbar.removeView(customView);
                    }
                }
            }
        }
    }

    public final void updateNavigationDescription() {
        // Does nothing while navigation is hidden; an empty description falls back to the default
        // resource id.
        if ((displayOptions & 4) != 0) {
            if (TextUtils.isEmpty(navDescription)) {
                toolbar.setNavigationContentDescription(mDefaultNavDescriptionResId);
            } else {
                toolbar.setNavigationContentDescription(navDescription);
            }
        }
    }

    public final void updateLogo() {
        Drawable logo;
        // Bit 2 enables a logo at all and bit 1 prefers the custom logo, e.g. 0x3 with no logo
        // shows defaultLogo, 0x2 always shows defaultLogo, and 0 clears the logo.
        if ((displayOptions & 0x2) != 0) {
            if ((displayOptions & 0x1) != 0) {
                Drawable logo2 = this.logo;
                if (logo2 == null) {
                    logo2 = this.defaultLogo;
                }
                logo = logo2;
            } else {
                logo = defaultLogo;
            }
        } else {
            logo = null;
        }

        toolbar.setLogo(logo);
    }

    public CharSequence navDescription;
    public Drawable navIcon;
    public Drawable defaultNavIcon;
    public CharSequence title;
    public boolean titleSet;
    public CharSequence subtitle;
    public Window.Callback mWindowCallback;
    public boolean mMenuPrepared;
    /**
     * Bitmask read by setDisplayOptions, updateLogo and updateNavigationDescription; assigning it
     * directly, as the constructor's else branch does, updates no view.
     */
    public int displayOptions;
    public Drawable logo;
    public Drawable defaultLogo;
    public ActionMenuHandler mTitleTextAppearance;
    public View customView;
    public final Toolbar toolbar;
}
