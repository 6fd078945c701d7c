package unnamed;

import java.nio.FloatBuffer;

/**
 * Holds the vertex count, two float buffers and the draw mode of one mesh.
 * The draw mode is 5 for source mode 1, 6 for source mode 2 and 4 otherwise.
 * The three constructors differ only in the helper that builds the buffers.
 */
public final class MeshBuffers {

    public final int VERTEX_COUNT;
    public final FloatBuffer VERTEX_BUFFER;
    public final FloatBuffer NORMAL_BUFFER;
    public final byte DRAW_MODE;

    /**
     * Builds the buffers from a ResourceConfig and derives the draw mode from its mode.
     *
     * @param source The source resource configuration
     */
    public MeshBuffers(ResourceConfig source) {
        float[] vertexCoords = (float[]) source.cache;
        // Three floats per vertex: 9 floats give 3 vertices, and a leftover is dropped, so 10
        // floats also give 3.
        this.VERTEX_COUNT = vertexCoords.length / 3;

        this.VERTEX_BUFFER = VertexBuffers.toFloatBuffer(vertexCoords);
        this.NORMAL_BUFFER = VertexBuffers.toFloatBuffer((float[]) source.source);

        int mode = source.secondaryResId;
        if (mode == 1) {
            this.DRAW_MODE = 5;
        } else if (mode == 2) {
            this.DRAW_MODE = 6;
        } else {
            this.DRAW_MODE = 4;
        }
    }

    /**
     * marker is never read; it only selects this overload.
     */
    public MeshBuffers(ResourceConfig source, byte marker) {
        float[] vertexCoords = (float[]) source.cache;
        this.VERTEX_COUNT = vertexCoords.length / 3;

        this.VERTEX_BUFFER = io.bidmachine.media3.common.util.a.l(vertexCoords);
        this.NORMAL_BUFFER = io.bidmachine.media3.common.util.a.l((float[]) source.source);

        int mode = source.secondaryResId;
        if (mode == 1) {
            this.DRAW_MODE = 5;
        } else if (mode == 2) {
            this.DRAW_MODE = 6;
        } else {
            this.DRAW_MODE = 4;
        }
    }

    /**
     * marker is never read; it only selects this overload.
     */
    public MeshBuffers(ResourceConfig source, boolean marker) {
        float[] vertexCoords = (float[]) source.cache;
        this.VERTEX_COUNT = vertexCoords.length / 3;

        this.VERTEX_BUFFER = GlBuffers.toFloatBuffer(vertexCoords);
        this.NORMAL_BUFFER = GlBuffers.toFloatBuffer((float[]) source.source);

        int mode = source.secondaryResId;
        if (mode == 1) {
            this.DRAW_MODE = 5;
        } else if (mode == 2) {
            this.DRAW_MODE = 6;
        } else {
            this.DRAW_MODE = 4;
        }
    }
}
