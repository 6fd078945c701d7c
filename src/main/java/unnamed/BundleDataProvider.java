/*
 * Adds one analytics value to a Bundle, chosen by which constructor built the object. Each
 * constructor stores its source along with a kind code. addToBundle switches on that code to read
 * a time spent, connection type, country, orientation, screen name, session id or session value
 * from the source. Every path returns Unit.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.adjust.sdk.AdjustSessionInfoImpl;

public final class BundleDataProvider implements BundleEnricher
{
    public final Object source;
    /**
     * Set only by the constructors: 0 time spent, 1 connection type, 2 country, 3 orientation, 4
     * screen, 5 session_id, 6 session.
     */
    public final byte kind;

    public BundleDataProvider(final ActivityTracker source) {
        this.kind = 4;
        // getClass throws on a null source, so a provider can only be built with a non-null
        // source.
        source.getClass();
        this.source = source;
    }

    public BundleDataProvider(final StateCoordinator source) {
        this.kind = 0;
        source.getClass();
        this.source = source;
    }

    public BundleDataProvider(final ApiClientHolder source) {
        this.kind = 1;
        source.getClass();
        this.source = source;
    }

    public BundleDataProvider(final CountrySource source) {
        this.kind = 2;
        source.getClass();
        this.source = source;
    }

    public BundleDataProvider(final Context source) {
        this.kind = 3;
        source.getClass();
        this.source = source;
    }

    public BundleDataProvider(final SessionManager source) {
        this.kind = 5;
        source.getClass();
        this.source = source;
    }

    public BundleDataProvider(final AdScope source) {
        this.kind = 6;
        source.getClass();
        this.source = source;
    }

    @Override
    public final Object addToBundle(final Bundle bundle, final kotlin.coroutines.Continuation continuation2) {
        final Object source = this.source;
        switch (this.kind) {
            // Reached for kind 6, the AdScope source, since every other kind has its own case.
            default: {
                bundle.putInt("session", ((AdScope)source).session.id);
                break;
            }
            case 5: {
                bundle.putInt("session_id", ((SessionManager)source).getState().getId());
                break;
            }
            case 4: {
                final String s = (String)((ActivityTracker)source).currentScreen.get();
                // A screen reference holding null is written as "undefined", so the key is always
                // present.
                bundle.putString("screen", s != null ? s : "undefined");
                break;
            }
            case 3: {
                final String s2 = "undefined";
                String s3;
                // Uses the standard Configuration constants, 1 for portrait and 2 for landscape.
                // Any other value, such as 0, falls to the default and gives "undefined".
                switch (((Context)source).getResources().getConfiguration().orientation) {
                    default: {
                        s3 = s2;
                        break;
                    }
                    case 2: {
                        s3 = "landscape";
                        break;
                    }
                    case 1: {
                        s3 = "portrait";
                        break;
                    }
                }
                bundle.putString("orientation", s3);
                break;
            }
            case 2: {
                final String country = (String)((CountrySource)source).storage.preferences().getString("last_known_country").get();
                // Unlike screen, a missing stored country leaves the key out of the bundle
                // entirely.
                if (country != null) {
                    bundle.putString("country", country);
                }
                break;
            }
            case 1: {
                final ConnectionInfo connectionInfo = (ConnectionInfo)((FlowSourceType)((ApiClientHolder)source).getConnectionFlow()).getValue();
                bundle.putString("connection_type", connectionInfo.type);
                break;
            }
            case 0: {
                // Reads the session info behind the coordinator's tracker and narrows its seconds
                // count from long to int.
                bundle.putInt("time_spent", (int)((AdjustSessionInfoImpl)((StateFlowWrapper)((StateCoordinator)source).tracker).delegate.getValue()).getTimeSpentSeconds());
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
