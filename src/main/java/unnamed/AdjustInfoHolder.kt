package unnamed

import com.adjust.sdk.ActivityState
import com.adjust.sdk.AdjustSessionInfoImpl
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The Adjust session info that the sessions sync with. It stays Initial until Adjust's activity
 * state is read into it (that tracker is not in this program).
 */
class AdjustInfoHolder {
    @JvmField val delegate = MutableStateFlow(AdjustSessionInfoImpl(ActivityState(), SessionSource.Initial))
}
