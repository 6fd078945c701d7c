package uj

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/** A consent screen with its layout; its view model is reached through [getViewModel]. */
abstract class BaseFragment<VM : ViewModel>(@LayoutRes layoutId: Int) : Fragment(layoutId) {
    abstract fun getViewModel(): VM
}
