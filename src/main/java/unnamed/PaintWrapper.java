/*
 * Multi-purpose holder whose four generic fields (target, state, listeners, lock) take different
 * types depending on the constructor, and each method casts them to the types its matching
 * constructor stored. The Paint constructor backs the color, alpha, blend, style and filter
 * methods; the Context constructor backs the connectivity state and its weak-referenced listeners;
 * the preferences constructor backs getValue, setValue and store. call, zza and release read
 * fields set by the remaining constructors or assigned directly.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.google.android.gms.internal.ads.zzdu;
import com.google.android.gms.internal.ads.zzxf;
import com.google.android.gms.internal.ads.zzxk;
import com.google.android.gms.internal.ads.zzxo;
import com.google.android.gms.internal.ads.zzxy;
import com.google.android.gms.internal.ads.zzxz;
import com.google.android.gms.internal.measurement.zzafc;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

public final class PaintWrapper implements PropertyWriter, FutureCallable, zzdu {
    /**
     * Process-wide instance created on the first getInstance call.
     */
    public static PaintWrapper instance;
    public Object target;
    public int state;
    public Object listeners;
    public Object lock;

    /**
     * Connectivity mode: target holds a main-looper Handler, listeners a CopyOnWriteArrayList of
     * weak references, and lock a private monitor; a receiver built with this object is registered
     * for connectivity-change broadcasts.
     */
    public PaintWrapper(Context context) {
        this.target = new Handler(Looper.getMainLooper());
        this.listeners = new CopyOnWriteArrayList();
        this.lock = new Object();
        this.state = 0;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(new com.facebook.internal.d(this, (byte) 5), intentFilter);
    }

    /**
     * Synchronized so concurrent first calls build a single instance; the Context given on later
     * calls is ignored.
     */
    public static synchronized PaintWrapper getInstance(Context context) {
        if (instance == null) {
            instance = new PaintWrapper(context);
        }
        return instance;
    }

    /**
     * On API 29 and above reads the wide color as a long; older versions convert the packed ARGB
     * int from getColor.
     */
    public long getColorValue() {
        Paint paint = (Paint) this.target;
        if (Build.VERSION.SDK_INT >= 29) {
            PaintApi29 api29 = PaintApi29.INSTANCE;
            return api29.getColorLong(paint);
        }
        return ColorConversions.argbToColor(paint.getColor());
    }

    public int getState() {
        int current;
        synchronized (this.lock) {
            current = this.state;
        }
        return current;
    }

    /**
     * Treats listeners as the source turned into the returned future, and state as how many
     * leading entries of the future list in lock to inspect; the future is returned only if none
     * of those entries reports done.
     */
    @Override
    public ListenableResult call() {
        zzafc source = (zzafc) this.listeners;
        int count = this.state;
        ArrayList futures = (ArrayList) this.lock;
        ResultFuture future = AdapterBase.toFuture(source);
        for (int i = 0; i < count; i++) {
            if (((Boolean) AdapterBase.getDone((Future) futures.get(i))).booleanValue()) {
                throw null;
            }
        }
        return future;
    }

    /**
     * Maps state to a flag value: 2 gives 2048, 3 gives 512, any other value gives 0.
     */
    public int getBlendFlags() {
        int current = this.state;
        return current != 2 ? current != 3 ? 0 : 512 : 2048;
    }

    /**
     * Reads the int stored under the key in target, falling back to state, which the preferences
     * constructor sets to 0.
     */
    @Override
    public Integer getValue(Object thisRef, PropertyDescriptor property) {
        thisRef.getClass();
        property.getClass();
        return Integer.valueOf(((AdsStabilityPreferences) this.lock).preferences.getInt((String) this.target, this.state));
    }

    /**
     * Reference-counted teardown: each call lowers state by one, and at 0 the HandlerThread in
     * listeners is quit and listeners and target are cleared, so a later drop to zero finds null
     * and skips the quit.
     */
    public void release() {
        synchronized (this.lock) {
            io.bidmachine.media3.common.util.a.i(this.state > 0);
            int remaining = this.state - 1;
            this.state = remaining;
            if (remaining == 0) {
                HandlerThread handlerThread = (HandlerThread) this.listeners;
                if (handlerThread != null) {
                    handlerThread.quit();
                    this.listeners = null;
                    this.target = null;
                }
            }
        }
    }

    /**
     * Scales alpha from 0..1 to 0..255 with round-half-even: 0.5 gives 127.5, which rint turns
     * into 128.
     */
    public void setAlpha2(float alpha) {
        ((Paint) this.target).setAlpha((int) (float) Math.rint(alpha * 255.0f));
    }

    /**
     * Skips the native call when the mode is unchanged; below API 29 the mode is turned into a
     * PorterDuff mode for an Xfermode.
     */
    public void setBlendMode(int mode) {
        if (this.state != mode) {
            this.state = mode;
            Paint paint = (Paint) this.target;
            if (Build.VERSION.SDK_INT >= 29) {
                PaintApi29.INSTANCE.setBlendMode(paint, mode);
            } else {
                paint.setXfermode(new PorterDuffXfermode(gp0.B(mode)));
            }
        }
    }

    public void setColor(long color) {
        Paint paint = (Paint) this.target;
        if (Build.VERSION.SDK_INT >= 29) {
            PaintApi29 api29 = PaintApi29.INSTANCE;
            api29.setColorLong(paint, color);
        } else {
            paint.setColor(ColorConversions.colorToArgb(color));
        }
    }

    public void setColorFilter2(ColorFilterWrapper filter) {
        this.lock = filter;
        ((Paint) this.target).setColorFilter(filter != null ? filter.nativeFilter : null);
    }

    /**
     * Only style 1 selects stroke; every other value falls back to fill.
     */
    public void setStyle2(int style) {
        ((Paint) this.target).setStyle(style == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }

    /**
     * Persists with apply, which writes to disk asynchronously, then passes the new value to the
     * optional transform in listeners.
     */
    public void store(Object thisRef, PropertyDescriptor property, int value) {
        thisRef.getClass();
        property.getClass();
        ((AdsStabilityPreferences) this.lock).preferences.edit().putInt((String) this.target, value).apply();
        ValueTransform valueTransform = (ValueTransform) this.listeners;
        if (valueTransform != null) {
            valueTransform.invoke(Integer.valueOf(value));
        }
    }

    /**
     * The compare and write happen under lock, but listeners are notified outside it; setting the
     * current value returns early and notifies no one.
     */
    public void setState(int state) {
        synchronized (this.lock) {
            if (this.state == state) {
                return;
            }
            this.state = state;
        }
        // The copy-on-write iterator walks a snapshot, so removing references during the loop does
        // not disturb it.
        Iterator it = ((CopyOnWriteArrayList) this.listeners).iterator();
        while (it.hasNext()) {
            Reference reference = (WeakReference) it.next();
            NetworkTypeListener listener = (NetworkTypeListener) reference.get();
            if (listener != null) {
                listener.onNetworkTypeChanged(state);
            } else {
                // The listener was garbage collected, drop its reference
                ((CopyOnWriteArrayList) this.listeners).remove(reference);
            }
        }
    }

    @Override
    public void setValue(Object thisRef, PropertyDescriptor property, Object value) {
        store(thisRef, property, ((Number) value).intValue());
    }

    @Override
    public void zza(Object obj) {
        zzxo payload = ((zzxy) this.target).a;
        zzxz handler = (zzxz) obj;
        zzxf request = (zzxf) this.listeners;
        zzxk config = (zzxk) this.lock;
        handler.b(0, payload, request, config, this.state);
    }

    /**
     * Paint mode: state starts at 3, so a first setBlendMode(3) leaves the paint untouched.
     */
    public PaintWrapper(Paint paint) {
        this.target = paint;
        this.state = 3;
    }

    public PaintWrapper(int state, x91 mode, CoroutineContextHolder context, Flow3 flow) {
        this.target = flow;
        this.state = state;
        this.listeners = mode;
        this.lock = context;
    }

    public PaintWrapper(AdsStabilityPreferences preferences, String key, ValueTransform valueTransform, int mask) {
        // Bit 4 of mask discards the given transform, leaving store with nothing to notify.
        ValueTransform transform = (mask & 4) != 0 ? null : valueTransform;
        this.lock = preferences;
        this.target = key;
        this.state = 0;
        this.listeners = transform;
    }

    public PaintWrapper(zzxy owner, zzxf request, zzxk config, int state) {
        this.target = owner;
        this.listeners = request;
        this.lock = config;
        this.state = state;
    }

    public PaintWrapper(int kind, String name, int code, ArrayList items, byte[] data) {
        this.target = name;
        this.state = code;
        // A null list becomes the shared empty list; otherwise callers get a read-only view.
        this.listeners = items == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(items);
        this.lock = data;
    }

    public PaintWrapper() {
    }
}
