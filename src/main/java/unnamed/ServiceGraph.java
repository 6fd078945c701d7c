/*
 * Holds a parent component, a context and a dependency, and builds the application provider once
 * in the constructor from factories over itself and the dependency. Each zzc call returns a new
 * RequestBuilder tied to the parent and this graph.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbri;
import com.google.android.gms.internal.ads.zzebx;
import com.google.android.gms.internal.ads.zzebz;
import com.google.android.gms.internal.ads.zzecb;
import com.google.android.gms.internal.ads.zzinv;
import com.google.android.gms.internal.ads.zzinx;

public final class ServiceGraph implements zzecb {
    public final ParentComponent parentComponent;
    public final Context context;
    public final ServiceGraph self;
    public final zzbri dependency;
    public final zzinv application;

    public ServiceGraph(ParentComponent parentComponent, Context context, zzbri dependency) {
        // self is assigned first, so the graph already refers to itself when zzinx.a(this) wraps
        // it.
        this.self = this;
        this.parentComponent = parentComponent;
        this.context = context;
        this.dependency = dependency;
        zzinx selfFactory = zzinx.a(this);
        zzinx dependencyFactory = zzinx.a(dependency);
        this.application = zzinv.a(
            new zzebz(selfFactory, new zzebx(dependencyFactory))
        );
    }

    @Override
    public final RequestBuilder zzc() {
        return new RequestBuilder(this.parentComponent, this.self);
    }
}
