/*
 * A base fragment that ties a PrefsHost view model to the screen lifecycle, marking history
 * visible on resume and forwarding back presses to it.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment

abstract class ViewModelFragment<ViewModelT : PrefsHost> : Fragment {
    constructor()
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    abstract val viewModel: ViewModelT

    override fun onResume() {
        super.onResume()
        // Set on every resume, including returns from other screens, not only on first display.
        viewModel.showHistory = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with the view lifecycle owner, so the callback is removed when the view is
        // destroyed and added again for each new view.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                viewModel.backPressed()
            }
    }
}
