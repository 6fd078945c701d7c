package unnamed;

import androidx.emoji2.text.EmojiCompat;

/**
 * kind 0 loads EmojiCompat's font once it has been configured.
 */
public final class PurgeTask implements Runnable {
    public final byte kind;

    public PurgeTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().load();
        }
    }
}
