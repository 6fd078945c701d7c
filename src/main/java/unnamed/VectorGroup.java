/*
 * Group node holding a name, pivot, scale, rotation and translation values, clip path data and a
 * child list. equals and hashCode both cover all these fields, and iteration goes through a
 * MapEntryIterator over this group.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class VectorGroup extends VectorNode implements Iterable, MappedMarker {
    public final String name;
    public final float pivotX;
    public final float pivotY;
    public final float scaleX;
    public final float scaleY;
    public final float rotation;
    public final float translateX;
    public final float translateY;
    public final List clipPathData;
    /**
     * Only the reference is final; equals and hashCode read its current contents, so changing it
     * after the group is used as a hash key breaks lookups.
     */
    public final ArrayList children;

    public VectorGroup(String name, float pivotX, float pivotY, float scaleX, float scaleY, float rotation, float translateX, float translateY, List clipPathData, ArrayList children) {
        this.name = name;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.rotation = rotation;
        this.translateX = translateX;
        this.translateY = translateY;
        this.clipPathData = clipPathData;
        this.children = children;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof VectorGroup)) {
            return false;
        }
        VectorGroup vectorGroup = (VectorGroup) obj;
        // Floats are compared with ==, so two groups with a NaN field are never equal unless they
        // are the same object, and 0.0 equals -0.0; children compare element by element in order.
        return Intrinsics.areEqual(this.name, vectorGroup.name) && this.pivotX == vectorGroup.pivotX && this.pivotY == vectorGroup.pivotY && this.scaleX == vectorGroup.scaleX && this.scaleY == vectorGroup.scaleY && this.rotation == vectorGroup.rotation && this.translateX == vectorGroup.translateX && this.translateY == vectorGroup.translateY && Intrinsics.areEqual(this.clipPathData, vectorGroup.clipPathData) && this.children.equals(vectorGroup.children);
    }

    @Override
    public final int hashCode() {
        // Each float is folded in with multiplier 31 in field order, then clipPathData, and the
        // children's hash is added last; every field used here must stay among those compared in
        // equals.
        int hash = this.name.hashCode() * 31;
        hash = LogUtils.mixFloat(this.pivotX, hash, 31);
        hash = LogUtils.mixFloat(this.pivotY, hash, 31);
        hash = LogUtils.mixFloat(this.scaleX, hash, 31);
        hash = LogUtils.mixFloat(this.scaleY, hash, 31);
        hash = LogUtils.mixFloat(this.rotation, hash, 31);
        hash = LogUtils.mixFloat(this.translateX, hash, 31);
        int combined = LogUtils2.mixHash(LogUtils.mixFloat(this.translateY, hash, 31), 31, this.clipPathData);
        return this.children.hashCode() + combined;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        // Returns a fresh iterator on each call.
        return new MapEntryIterator(this);
    }
}
