/*
 * Inflates the consent activity layout and looks up its background, content and progress views
 * once, so callers reach them as fields; the root is the inflated FrameLayout.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.lorrafen.block.puzzle.games.R

/** View binding of eb_consent_activity. */
class ConsentActivityBinding private constructor(
    private val rootView: FrameLayout,
    val background: ImageView,
    val content: FrameLayout,
    val progress: ProgressBinding,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    class ProgressBinding(val root: View)

    companion object {
        fun inflate(inflater: LayoutInflater): ConsentActivityBinding {
            // No parent is passed, so nothing is attached here and the root's layout params are
            // not resolved against a container.
            val root = inflater.inflate(R.layout.eb_consent_activity, null, false) as FrameLayout
            // Each lookup is asserted non-null, so a layout lacking one of these ids throws a
            // NullPointerException during inflation.
            return ConsentActivityBinding(
                root,
                root.findViewById<ImageView>(R.id.background)!!,
                root.findViewById<FrameLayout>(R.id.content)!!,
                ProgressBinding(root.findViewById<View>(R.id.progress)!!),
            )
        }
    }
}
