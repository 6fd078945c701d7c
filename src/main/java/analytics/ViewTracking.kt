package analytics

import android.view.View

/** Names the view for view tracking: the name is kept as the view's tag. */
fun View.trackView(name: String) {
    tag = name
}
