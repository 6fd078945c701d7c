/*
 * Keeps an ordered list of child nodes and draws them inside a saved canvas state after applying
 * its own transform matrix and clip path. The matrix and clip path are rebuilt during draw only
 * when matrixDirty or dirty is set, and are cached between draws. As children are set, the group
 * tracks whether every brush and nested group in it shares one color, updating uniformTint and
 * tint through checkUniformity and updateTint.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of vector nodes, such as paths or nested groups, drawn with a shared transform and clip.
 */
public final class VGroup extends StateValue {

    public final ArrayList<StateValue> children;
    public ValueTransform parent;
    /**
     * Starts true and in the code here only turns false: a child with a non-color fill or stroke,
     * a non-uniform group, or a color with different red, green or blue does this.
     */
    public boolean uniformTint;
    /**
     * Holds the first color seen while uniform and goes back to unspecified when uniformity is
     * lost.
     */
    public long tint;
    public List clipPaths;

    public final Invalidator invalidator;

    public String name;
    public float rotation;
    public float scaleX;
    public float scaleY;
    public float pivotX;
    public float pivotY;
    public float translateX;
    public float translateY;
    public float[] matrix;
    public boolean matrixDirty;
    public PathData matrixCache;

    /**
     * True means the clip path must be rebuilt from clipPaths on the next draw; set at
     * construction.
     */
    public boolean dirty;

    @Override
    public final void draw(DrawScopeBridge drawScope) {
        if (this.matrixDirty) {
            // translate(pivotX + translateX, pivotY + translateY) *
            // rotate(rotation) * scale(scaleX, scaleY) * translate(-pivotX, -pivotY)
            float[] matrix = this.matrix;
            if (matrix == null) {
                matrix = AdapterBase.newMatrix();
                this.matrix = matrix;
            } else {
                AdapterBase.resetMatrix(matrix);
            }

            AdapterBase.translate(matrix, this.pivotX + this.translateX, this.pivotY + this.translateY);
            float rotation = this.rotation;
            // The rotation and scale steps only run on a matrix of 16 or more elements.
            if (matrix.length >= 16) {
                // Degrees to radians. The block post-multiplies a rotation, rewriting elements 0
                // to 3 and 4 to 7. For 90 degrees sin is 1 and cos 0, so elements 0 to 3 become
                // the old 4 to 7 and elements 4 to 7 the negated old 0 to 3.
                double radians = rotation * 0.017453292519943295;
                float sin = (float) Math.sin(radians);
                float cos = (float) Math.cos(radians);
                float m00 = matrix[0];
                float m10 = matrix[4];
                float negSin = -sin;
                float m01 = matrix[1];
                float m11 = matrix[5];
                float m02 = matrix[2];
                float m12 = matrix[6];
                float m03 = matrix[3];
                float m13 = matrix[7];
                matrix[0] = sin * m10 + cos * m00;
                matrix[1] = sin * m11 + cos * m01;
                matrix[2] = sin * m12 + cos * m02;
                matrix[3] = sin * m13 + cos * m03;
                matrix[4] = m10 * cos + m00 * negSin;
                matrix[5] = m11 * cos + m01 * negSin;
                matrix[6] = m12 * cos + m02 * negSin;
                matrix[7] = cos * m13 + negSin * m03;
            }
            float scaleX = this.scaleX;
            float scaleY = this.scaleY;
            if (matrix.length >= 16) {
                // Elements 0 to 3 scale by scaleX and 4 to 7 by scaleY; 8 to 11 are multiplied by
                // 1, leaving that axis as is.
                matrix[0] *= scaleX;
                matrix[1] *= scaleX;
                matrix[2] *= scaleX;
                matrix[3] *= scaleX;
                matrix[4] *= scaleY;
                matrix[5] *= scaleY;
                matrix[6] *= scaleY;
                matrix[7] *= scaleY;
                matrix[8] *= 1.0F;
                matrix[9] *= 1.0F;
                matrix[10] *= 1.0F;
                matrix[11] *= 1.0F;
            }
            // Translating by the negated pivot last keeps the pivot point fixed under rotation and
            // scale.
            AdapterBase.translate(matrix, -this.pivotX, -this.pivotY);
            this.matrixDirty = false;
        }

        if (this.dirty) {
            if (!this.clipPaths.isEmpty()) {
                PathData path = this.matrixCache;
                if (path == null) {
                    path = PathFactory.createPath();
                    this.matrixCache = path;
                }

                // Only built when there are clip paths; with none, the clip is skipped at draw as
                // well.
                ResponseCloser.addToPath(this.clipPaths, path);
            }

            this.dirty = false;
        }

        MultiPurposeHelper canvas = drawScope.getDrawContext();
        // The size is saved with the canvas state and both are restored in the finally block. A
        // child that throws therefore cannot leave this group's transform or clip on the canvas.
        long savedSize = canvas.getSize();

        canvas.getPrimary().save();
        try {
            MultiPurposeHelper target = (MultiPurposeHelper) ((MultiRoleDelegate) canvas.primary).target;

            final float[] matrix = this.matrix;
            if (matrix != null) {
                target.getPrimary().concat(matrix);
            }

            final PathData clipPath = this.matrixCache;
            if (!this.clipPaths.isEmpty() && clipPath != null) {
                target.getPrimary().clipPath(clipPath);
            }

            int i = 0;

            for (int count = this.children.size(); i < count; ++i) {
                ((StateValue) this.children.get(i)).draw(drawScope);
            }

        } finally {
            canvas.getPrimary().restore();
            canvas.setSize(savedSize);
        }
    }

    @Override
    public final ValueTransform getParent() {
        return this.parent;
    }

    @Override
    public final void setParent(Invalidator value) {
        this.parent = value;
    }

    /**
     * Sets the child at the given position, or appends it when the position is past the end.
     *
     * @param index The position in the group that this child should be placed.
     * @param child The nested node that is to be set and added on the tree.
     */
    public final void setOrAddChild(int index, StateValue child) {
        // An index past the end appends rather than placing at that index: with two children,
        // index 5 puts the child at position 2.
        if(index >= this.children.size()) {
            this.children.add(child);
        } else {
            this.children.set(index, child);
        }

        this.checkUniformity(child);
        child.setParent(this.invalidator);
        this.invalidate();
    }

    /**
     * Brushes are judged by fill, then stroke, each only while still uniform; a missing fill or
     * stroke is ignored. A nested group keeps this one uniform only if both are uniform, and then
     * its tint is merged; other child types leave the state unchanged.
     */
    public final void checkUniformity(StateValue child) {
        if (child instanceof BrushState) {
            BrushState brush = (BrushState)child;
            AttributeValue fill = brush.fill;
            if (this.uniformTint && fill != null) {
                if (fill instanceof ColorValue) {
                    this.updateTint(((ColorValue)fill).color);
                } else {
                    this.uniformTint = false;
                    this.tint = Color2.UNSPECIFIED;
                }
            }

            AttributeValue stroke = brush.stroke;
            if (this.uniformTint && stroke != null) {
                if (!(stroke instanceof ColorValue)) {
                    this.uniformTint = false;
                    this.tint = Color2.UNSPECIFIED;
                } else {
                    this.updateTint(((ColorValue)stroke).color);
                }
            }
        } else if (child instanceof VGroup) {
            VGroup group = (VGroup)child;
            if (!group.uniformTint || !this.uniformTint) {
                this.uniformTint = false;
                this.tint = Color2.UNSPECIFIED;
                return;
            }

            this.updateTint(group.tint);
        }
    }

    public VGroup() {
        this.children = new ArrayList();
        this.uniformTint = true;
        this.tint = Color2.UNSPECIFIED;
        int colorState = ColorSupport.classState;
        this.clipPaths = Defaults.emptyClipPaths;
        this.dirty = true;
        this.invalidator = new Invalidator(this, (byte)20);
        this.name = "";
        this.scaleX = 1.0F;
        this.scaleY = 1.0F;
        this.matrixDirty = true;
    }

    public final void updateTint(final long color) {
        // A color of 16L is ignored, and a current tint of 16L is replaced outright. Only red,
        // green and blue are compared, so colors differing only in alpha keep the group uniform,
        // with the first color kept.
        if (this.uniformTint && color != 16L) {
            long current = this.tint;
            if (current == 16L) {
                this.tint = color;
                return;
            }
            int colorState = ColorSupport.classState;
            if (Color2.red(current) != Color2.red(color) || Color2.green(current) != Color2.green(color) || Color2.blue(current) != Color2.blue(color)) {
                this.uniformTint = false;
                this.tint = Color2.UNSPECIFIED;
            }
        }
    }

    @Override
    public String toString() {
        final StringBuilder vectorStringBuilder = new StringBuilder();
        vectorStringBuilder.append("VGroup: " + this.name);
        int i = 0;

        for (final int count = this.children.size(); i < count; ++i) {
            StateValue vectorChild = (StateValue)this.children.get(i);
            vectorStringBuilder.append("\t");
            vectorStringBuilder.append(vectorChild.toString());
            vectorStringBuilder.append("\n");
        }

        return vectorStringBuilder.toString();
    }
}
