package bindingdelegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.lorrafen.extensions.ViewBindingPropertyDelegate

/**
 * The fragment's view binding, built on first use and released with the view.
 */
fun <T : ViewBinding> Fragment.viewBinding(factory: (View) -> T): ViewBindingPropertyDelegate<T> =
    ViewBindingPropertyDelegate(this, factory, null)
