/*
 * Robolectric test that StabilityPlugin.GetAvailableDiskMemoryBytes reports the available blocks
 * of the app's files directory times the block size, with block counts registered through
 * ShadowStatFs.
 */
package com.lorrafen.stability.unity;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;


@RunWith(RobolectricTestRunner.class)
public class StabilityPluginTest {

    @Test
    public void availableDiskBytesComeFromTheFilesStorage() {
        Application app = RuntimeEnvironment.getApplication();
        // The registered counts are total 1000, free 600 and available 500. The plug-in reports
        // 500 × BLOCK_SIZE, so it uses the available count, not the free count.
        ShadowStatFs.registerStats(app.getFilesDir(), 1000, 600, 500);

        assertEquals(500L * ShadowStatFs.BLOCK_SIZE, StabilityPlugin.GetAvailableDiskMemoryBytes());

        // Each call reads the storage again.
        ShadowStatFs.registerStats(app.getFilesDir(), 1000, 600, 200);
        assertEquals(200L * ShadowStatFs.BLOCK_SIZE, StabilityPlugin.GetAvailableDiskMemoryBytes());
    }
}
