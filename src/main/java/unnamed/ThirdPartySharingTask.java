/*
 * Implements the callback an ActivityHandler runs. It passes the stored AdjustThirdPartySharing
 * and that handler to ActivityHandler.H for type 0, or to AdjustInstance.b for any other type.
 */
package unnamed;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustInstance;
import com.adjust.sdk.AdjustThirdPartySharing;
import com.adjust.sdk.IRunActivityHandler;

public final class ThirdPartySharingTask implements IRunActivityHandler {
    public final AdjustThirdPartySharing sharing;
    public final byte type;

    public ThirdPartySharingTask(AdjustThirdPartySharing sharing, byte type) {
        this.type = type;
        this.sharing = sharing;
    }

    @Override
    public final void run(ActivityHandler activityHandler) {
        switch (this.type) {
            case 0: {
                ActivityHandler.H(this.sharing, activityHandler);
                break;
            }
            default:
                AdjustInstance.b(this.sharing, activityHandler);
        }
    }
}
