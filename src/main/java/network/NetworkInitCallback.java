/*
 * A single callback object serving four listener interfaces. Each method casts owner to the type
 * it needs, so only the methods matching owner's actual type can run without a ClassCastException.
 * execute registers each ad network in a response with NetworkRegistry, using the context held by
 * the owner's enclosing object. The other methods pass owner and their arguments on to other
 * handlers.
 */
package network;

import android.content.Context;

import com.adsurge.adn.d.d_2;
import com.adsurge.adn.j.N;
import com.adsurge.adn.j.k;
import com.chartboost.sdk.impl.y2_2;
import com.google.android.gms.tasks.OnSuccessListener;

import io.bidmachine.Executable;
import io.bidmachine.NetworkRegistry;
import io.bidmachine.protobuf.AdNetwork;
import io.bidmachine.q2_2;
import io.bidmachine.z1_2;

import java.util.List;

import net.pubnative.lite.sdk.db.OnDatabaseResetListener;
import net.pubnative.lite.sdk.prefs.SessionImpressionPrefs;

public final class NetworkInitCallback implements OnDatabaseResetListener, Executable, d_2.a_2, OnSuccessListener {
    public final Object owner;

    public NetworkInitCallback(Object obj) {
        this.owner = obj;
    }

    @Override
    public void onDatabaseReset() {
        ((SessionImpressionPrefs) this.owner).nukePrefs();
    }

    @Override
    public void execute(Object obj) {
        q2_2.c_2 callback = (q2_2.c_2) this.owner;
        q2_2.a_2 response = (q2_2.a_2) obj;
        Context context = ((z1_2.b_2) callback).this$0.s;
        // With no context, or a null network list, nothing is registered and no error is raised.
        if (context != null) {
            List<AdNetwork> adNetworksList = response.a.getAdNetworksList();
            if (adNetworksList != null) {
                // Networks are registered one by one in list order, so an exception partway
                // through leaves the earlier ones registered.
                for (AdNetwork adNetwork : adNetworksList) {
                    NetworkRegistry.registerInitNetwork(context, adNetwork);
                }
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        y2_2.a((SuccessHandler) this.owner, obj);
    }

    @Override
    public void a(Object obj, Object obj2) {
        k.a_2.a((N.a_2) this.owner, (Boolean) obj, (Boolean) obj2);
    }
}
