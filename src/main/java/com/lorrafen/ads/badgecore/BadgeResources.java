package com.lorrafen.ads.badgecore;

import com.lorrafen.block.puzzle.games.R;

/**
 * Resources of the badge's countdown ring.
 */
public class BadgeResources {

    public static final int progressDrawable = R.drawable.ads_badge_progress;

    public static final int background = R.drawable.ads_badge_progress_background;
}
