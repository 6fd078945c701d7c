/*
 * Immutable pair of density and font scale that delegates unit conversion in both directions to a
 * FloatMapper. Equality and hashing cover all three fields, and the float fields are compared with
 * Float.compare.
 */
package unnamed;

public final class DensityWithConverter implements ScreenDensity {
    public final FloatMapper converter;
    public final float density;
    public final float fontScale;

    public DensityWithConverter(float f, float f2, FloatMapper floatMapper) {
        this.density = f;
        this.fontScale = f2;
        this.converter = floatMapper;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DensityWithConverter)) {
            return false;
        }
        DensityWithConverter densityWithConverter = (DensityWithConverter) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        if (Float.compare(this.density, densityWithConverter.density) != 0 || Float.compare(this.fontScale, densityWithConverter.fontScale) != 0 || !this.converter.equals(densityWithConverter.converter)) {
            return false;
        }
        return true;
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }

    @Override
    public final int hashCode() {
        return this.converter.hashCode() + LogUtils.combine(this.fontScale, Float.hashCode(this.density) * 31, 31);
    }

    @Override
    public final float toDp_GaN1DYA(long j) {
        // Accepts only a packed value whose unit type equals the constant that toSp packs with.
        // Any other unit goes to CoroutineError.fail, and 0 is returned if that call comes back.
        if (UnitTypeMatcher.sameValue(UnitPacking.unitType(j), 4294967296L)) {
            return this.converter.convertToDp(UnitPacking.unitValue(j));
        }
        CoroutineError.fail("Only Sp can convert to Px");
        return 0.0F;
    }

    @Override
    public final long toSp_0xMU5do(float f) {
        // Packs the converter's result with the same unit constant that toDp requires, so a value
        // produced here is accepted there.
        return SdkLogHolder.pack(4294967296L, this.converter.convertToSp(f));
    }

    @Override
    public final String toString() {
        return "DensityWithConverter(density=" + this.density + ", fontScale=" + this.fontScale + ", converter=" + this.converter + ")";
    }
}
