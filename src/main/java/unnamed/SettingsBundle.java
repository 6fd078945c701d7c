/*
 * Holds twelve immutable display settings and turns six of them into a DisplayConfig through
 * either toConfig or buildConfig, which build the same result.
 */
package unnamed;

public final class SettingsBundle {

    public final Object context;
    public final int type;
    public final int mode;
    public final int flags;
    public final int width;
    public final int height;
    public final int depth;
    public final int quality;
    public final Object extra;
    public final boolean enabled;
    public final boolean visible;
    public final boolean active;

    public SettingsBundle(
            Object context,
            int type,
            int mode,
            int plugins,
            int autolink,
            int linkify,
            int adjustWindowSpace,
            int settingsMode,
            Object tableAlignRowHandler,
            boolean tableRowSpan,
            boolean ignoreEmail,
            boolean handleHead
    ) {
        // Parameters map by position, not by name: plugins goes to flags, autolink to width,
        // linkify to height, adjustWindowSpace to depth and settingsMode to quality, and the last
        // three booleans go to enabled, visible and active.
        this.context = context;
        this.type = type;
        this.mode = mode;
        this.flags = plugins;
        this.width = autolink;
        this.height = linkify;
        this.depth = adjustWindowSpace;
        this.quality = settingsMode;
        this.extra = tableAlignRowHandler;
        this.enabled = tableRowSpan;
        this.visible = ignoreEmail;
        this.active = handleHead;
    }

    public DisplayConfig toConfig() {
        // Only mode 1 mutes; e.g. mode 0 or 2 gives false.
        boolean globalMuted = this.mode == 1;
        int thumbnailHeight = quality;
        int mruQuota = depth;
        int mruWidth = width;
        int mruHeight = height;
        boolean mruQuarantine  = active;
        // The argument order is depth, width, height, quality, active, muted, so depth comes
        // first.
        return new DisplayConfig(mruQuota, mruWidth, mruHeight, thumbnailHeight, mruQuarantine, globalMuted);
    }

    public DisplayConfig buildConfig() {
        boolean globalMuted = this.mode == 1;
        int thumbnailHeight = quality;
        int mruQuota = depth;
        int mruWidth = width;
        int mruHeight = height;
        boolean mruQuarantine  = active;
        return new DisplayConfig(mruQuota, mruWidth, mruHeight, thumbnailHeight, mruQuarantine, globalMuted);
    }
}
