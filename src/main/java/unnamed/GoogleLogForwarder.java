/*
 * Logging backend that accepts every level and hands each record to zzaas.e, along with a resolved
 * logger name, Level.ALL and the sink values taken from zzaas.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaag;
import com.google.android.gms.internal.measurement.zzaal;
import com.google.android.gms.internal.measurement.zzaas;
import com.google.android.gms.internal.measurement.zzxz;
import com.google.android.gms.internal.measurement.zzyw;

import java.util.Set;
import java.util.logging.Level;

public final class GoogleLogForwarder extends zzaag {
    public final Level level;
    public final Set sinks;
    public final LogSink sink;

    public GoogleLogForwarder(String str) {
        super(str);
        this.level = Level.ALL;
        this.sinks = zzaas.f;
        this.sink = zzaas.g;
    }

    @Override
    public final boolean b(Level level) {
        // Every level is reported as enabled; the Level argument is not consulted.
        return true;
    }

    @Override // com.google.android.gms.internal.measurement.zzaag
    public final void c(zzxz zzxzVar) {
        // The name falls back in order. First comes the name in the record's metadata, then this
        // backend's own name, then the string from g().a() cut at the first '$' after its last
        // '.'. For example, a.b.Outer$Inner becomes a.b.Outer.
        String str = (String) zzxzVar.j().d(zzyw.b);
        if (str == null) {
            str = this.a;
        }
        if (str == null) {
            str = zzxzVar.g().a();
            int indexOf = str.indexOf('$', str.lastIndexOf(46));
            if (indexOf >= 0) {
                str = str.substring(0, indexOf);
            }
        }
        zzaas.e(zzxzVar, zzaal.a(str), this.level, this.sinks, this.sink);
    }
}
