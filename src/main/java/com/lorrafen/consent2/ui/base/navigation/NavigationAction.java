/*
 * Base for navigation actions whose action string comes from the runtime class name. The class
 * exposes a shared LinkActionResolver as Companion.
 */
package com.lorrafen.consent2.ui.base.navigation;

import org.jetbrains.annotations.NotNull;

import unnamed.LinkActionResolver;

public abstract class NavigationAction
{
    @NotNull
    private static final String actionScheme = "action://";

    @NotNull
    public static final LinkActionResolver Companion = new LinkActionResolver();

    @NotNull
    public final String getAction() {
        // Keeps the text after the last '$': "A$B" yields "B". A name without '$' makes
        // lastIndexOf return -1, so the whole name is kept.
        return getClass().getSimpleName().substring(getClass().getSimpleName().lastIndexOf('$') + 1);
    }
}
