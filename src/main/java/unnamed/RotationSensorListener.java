/*
 * Converts rotation-vector sensor readings into a 4x4 rotation matrix plus a roll angle and passes
 * both to two listeners. Each event builds a rotation matrix, corrects it for the display's
 * current rotation, and reads roll from a second remapping. It then turns the matrix 90 degrees
 * about X and multiplies it by an offset captured on the first event. The constructor chosen fixes
 * mode, which selects the listener type and the routine that computes the offset. The matrix
 * buffers are reused, so each event overwrites the previous result.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;

public final class RotationSensorListener implements SensorEventListener {
    /**
     * A column-major 4x4 offset, filled once on the first event and applied to every later matrix.
     */
    public final float[] offsetMatrix = new float[16];
    public final float[] orientation;
    /**
     * Set once the offset is captured. Nothing here clears it, so the offset stays fixed for the
     * life of this listener.
     */
    public boolean initialized;
    /**
     * Cast by mode to the array type its constructor took. It must hold at least two elements,
     * because each event notifies indexes 0 and 1.
     */
    public final Object[] listeners;
    public final byte mode;
    public final Display display;
    /**
     * A scratch buffer. Android's remap and matrix-multiply calls need output arrays distinct from
     * their inputs, so intermediate results pass through here.
     */
    public final float[] remappedMatrix;
    public final float[] rotationMatrix;

    private final void reportAccuracy(Sensor sensor, int value) {
    }

    private final void reportRate(Sensor sensor, int value) {
    }

    private final void reportSensorState(Sensor sensor, int value) {
    }

    public RotationSensorListener(Display display, io.bidmachine.media3.exoplayer.video.spherical.c[] listeners) {
        this.rotationMatrix = new float[16];
        this.remappedMatrix = new float[16];
        this.orientation = new float[3];
        // Mode 2 runs the default branch of onSensorChanged.
        this.mode = (byte) 2;
        this.display = display;
        this.listeners = listeners;
    }

    public RotationSensorListener(Display display, OrientationListener[] listeners) {
        this.rotationMatrix = new float[16];
        this.remappedMatrix = new float[16];
        this.orientation = new float[3];
        // Mode 0 casts listeners to OrientationListener and uses the listener offset routine.
        this.mode = (byte) 0;
        this.display = display;
        this.listeners = listeners;
    }

    public RotationSensorListener(Display display, OrientationCallback[] listeners) {
        this.rotationMatrix = new float[16];
        this.remappedMatrix = new float[16];
        this.orientation = new float[3];
        // Mode 1 casts to OrientationCallback and uses the callback offset routine.
        this.mode = (byte) 1;
        this.display = display;
        this.listeners = listeners;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Accuracy changes are not used.
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        // Axis codes as defined by SensorManager.AXIS_* (1 = X, 2 = Y, 129 = -X, 130 = -Y, 131 = -Z).
        int firstAxis = 129;
        int secondAxis = 130;
        switch (this.mode) {
            case (byte) 0: {
                float[] matrix = rotationMatrix;
                SensorManager.getRotationMatrixFromVector(matrix, sensorEvent.values);
                // Display.getRotation reports ROTATION_0 to ROTATION_3 as 0 to 3. Any other value
                // calls JsonErrors.fail and returns without notifying listeners.
                int rotation = display.getRotation();
                switch (rotation) {
                    case 0:
                        break;
                    // For a 90-degree display rotation, device Y becomes the new X and -X the new
                    // Y. At 180 degrees the axes are -X and -Y, and at 270 degrees they are -Y and
                    // X.
                    case 1:
                        firstAxis = 2;
                        secondAxis = 129;
                        break;
                    case 2:
                        firstAxis = 129;
                        secondAxis = 130;
                        break;
                    case 3:
                        firstAxis = 130;
                        secondAxis = 1;
                        break;
                    default:
                        JsonErrors.fail();
                        return;
                }
                float[] remapped = remappedMatrix;
                // At rotation 0 no display correction is needed. Otherwise the matrix is copied
                // out first, because remapCoordinateSystem must not write into its own input
                // array.
                if (rotation != 0) {
                    System.arraycopy(matrix, 0, remapped, 0, remapped.length);
                    SensorManager.remapCoordinateSystem(remapped, firstAxis, secondAxis, matrix);
                }
                // This second remap, mapping X to X and Y to -Z, feeds only getOrientation, whose
                // third value is the roll in radians. The matrix itself keeps its
                // display-corrected form.
                SensorManager.remapCoordinateSystem(matrix, 1, 131, remapped);
                SensorManager.getOrientation(remapped, orientation);
                float roll = orientation[2];
                // Applied before the first-event check, so the offset routine receives the already
                // rotated matrix.
                Matrix.rotateM(matrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
                if (!initialized) {
                    OrientationMatrices.resetListenerOffset(offsetMatrix, matrix);
                    initialized = true;
                }
                // matrix becomes the rotated matrix times the offset. The copy keeps multiplyMM's
                // result from overlapping its left operand.
                System.arraycopy(matrix, 0, remapped, 0, remapped.length);
                Matrix.multiplyMM(matrix, 0, remapped, 0, offsetMatrix, 0);
                OrientationListener[] orientationListeners = (OrientationListener[]) listeners;
                // Exactly two listeners receive the same matrix instance, which the next event
                // overwrites.
                for (int index = 0; index < 2; index++) {
                    orientationListeners[index].onOrientationChange(matrix, roll);
                }
                return;
            }
            // Runs the same steps as mode 0 and differs only in the offset routine and the
            // listener type.
            case (byte) 1: {
                float[] matrix = rotationMatrix;
                SensorManager.getRotationMatrixFromVector(matrix, sensorEvent.values);
                int rotation = display.getRotation();
                switch (rotation) {
                    case 0:
                        break;
                    case 1:
                        firstAxis = 2;
                        secondAxis = 129;
                        break;
                    case 2:
                        firstAxis = 129;
                        secondAxis = 130;
                        break;
                    case 3:
                        firstAxis = 130;
                        secondAxis = 1;
                        break;
                    default:
                        JsonErrors.fail();
                        return;
                }
                float[] remapped = remappedMatrix;
                if (rotation != 0) {
                    System.arraycopy(matrix, 0, remapped, 0, remapped.length);
                    SensorManager.remapCoordinateSystem(remapped, firstAxis, secondAxis, matrix);
                }
                SensorManager.remapCoordinateSystem(matrix, 1, 131, remapped);
                SensorManager.getOrientation(remapped, orientation);
                float roll = orientation[2];
                Matrix.rotateM(matrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
                if (!initialized) {
                    OrientationMatrices.resetCallbackOffset(offsetMatrix, matrix);
                    initialized = true;
                }
                System.arraycopy(matrix, 0, remapped, 0, remapped.length);
                Matrix.multiplyMM(matrix, 0, remapped, 0, offsetMatrix, 0);
                OrientationCallback[] orientationCallbacks = (OrientationCallback[]) listeners;
                for (int index = 0; index < 2; index++) {
                    orientationCallbacks[index].onOrientationChange(matrix, roll);
                }
                return;
            }
            // Modes other than 0 and 1 are set only by the first constructor. They run the same
            // steps with the spherical offset routine.
            default: {
                float[] matrix = rotationMatrix;
                SensorManager.getRotationMatrixFromVector(matrix, sensorEvent.values);
                int rotation = display.getRotation();
                switch (rotation) {
                    case 0:
                        break;
                    case 1:
                        firstAxis = 2;
                        secondAxis = 129;
                        break;
                    case 2:
                        firstAxis = 129;
                        secondAxis = 130;
                        break;
                    case 3:
                        firstAxis = 130;
                        secondAxis = 1;
                        break;
                    default:
                        JsonErrors.fail();
                        return;
                }
                float[] remapped = remappedMatrix;
                if (rotation != 0) {
                    System.arraycopy(matrix, 0, remapped, 0, remapped.length);
                    SensorManager.remapCoordinateSystem(remapped, firstAxis, secondAxis, matrix);
                }
                SensorManager.remapCoordinateSystem(matrix, 1, 131, remapped);
                SensorManager.getOrientation(remapped, orientation);
                float roll = orientation[2];
                Matrix.rotateM(matrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
                if (!initialized) {
                    OrientationMatrices.resetSphericalOffset(offsetMatrix, matrix);
                    initialized = true;
                }
                System.arraycopy(matrix, 0, remapped, 0, remapped.length);
                Matrix.multiplyMM(matrix, 0, remapped, 0, offsetMatrix, 0);
                io.bidmachine.media3.exoplayer.video.spherical.c[] sphericalListeners =
                        (io.bidmachine.media3.exoplayer.video.spherical.c[]) listeners;
                // Notifies indexes 0 and 1 of the array the first constructor received.
                for (int index = 0; index < 2; index++) {
                    sphericalListeners[index].a(matrix, roll);
                }
                return;
            }
        }
    }
}
