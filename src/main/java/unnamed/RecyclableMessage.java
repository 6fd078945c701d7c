/*
 * Wraps an Android Message that is sent once and then returned to a pool.
 */
package unnamed;

import android.os.Message;

import com.google.android.gms.internal.ads.zzdz;

public final class RecyclableMessage implements zzdz {
    public Message message;

    public final void sendAndRecycle() {
        Message message = this.message;
        message.getClass();
        message.sendToTarget();
        // The message is cleared before recycling, so a pooled wrapper holds no sent Message;
        // calling again before a new one is set throws on the getClass check.
        this.message = null;
        MessagePool.recycle(this);
    }
}
