/*
 * Packs one of three deferred calls into an Action whose invoke later runs it; the constructor
 * that ran picks the call. kind records that choice, and target, argument and flag are stored
 * untyped and cast back in invoke.
 */
package unnamed;

import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.controllers.PublisherCallbacks;
import com.inmobi.media.Rn;

import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public final class DeferredInvocation implements Action {
    /**
     * 0 for the registry removal, 1 for the banner call, 2 for the parser call; set only by the
     * constructors.
     */
    public final byte kind;
    public final Object target;
    public final Object argument;
    public final boolean flag;

    public DeferredInvocation(final boolean flag, final RegistryOwner target, final String argument) {
        this.kind = 0;
        this.flag = flag;
        this.target = target;
        this.argument = argument;
    }

    public DeferredInvocation(final InMobiBanner target, final PublisherCallbacks argument, final boolean flag) {
        this.kind = 1;
        this.target = target;
        this.argument = argument;
        this.flag = flag;
    }

    public DeferredInvocation(final XmlPullParser target, final boolean flag, final Rn argument) {
        this.kind = 2;
        this.target = target;
        this.flag = flag;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final boolean flag = this.flag;
                final RegistryOwner owner = (RegistryOwner) this.target;
                final String key = (String) this.argument;
                // The entry for key is removed only when flag is true; either way Unit is
                // returned.
                if (flag) {
                    final BundleRegistry registry = owner.registry;
                    // Removal runs while holding the registry's lock, so it does not interleave
                    // with other holders of that lock.
                    synchronized ((Monitor) registry.lock) {
                        final BundleProvider removed = (BundleProvider) ((LinkedHashMap) registry.entries).remove(key);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                // Passes the stored banner, callbacks and flag on and returns the static method's
                // result.
                return InMobiBanner.a((InMobiBanner) this.target, (PublisherCallbacks) this.argument, this.flag);
            }
            default: {
                return Rn.a((XmlPullParser) this.target, this.flag, (Rn) this.argument);
            }
        }
    }
}
