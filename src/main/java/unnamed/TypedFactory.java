package unnamed;

import com.google.android.gms.internal.measurement.zzyf;

// Factory (zzyf subclass) switched on `type`: creates one of four classes (h, i, LegacyType, j)
public final class TypedFactory extends zzyf {
    public final byte type;

    public TypedFactory(byte tag) {
        super();
        this.type = tag;
    }

    @Override
    public final Object a() {
        // Only tags 0, 1 and 2 are singled out; every other value, negatives included, creates j.
        // Each call returns a new instance.
        switch (this.type) {
            case 0:
                return new com.google.android.gms.internal.measurement.h();
            case 1:
                return new com.google.android.gms.internal.measurement.i();
            case 2:
                return new LegacyType();
            default:
                return new com.google.android.gms.internal.measurement.j();
        }
    }
}
