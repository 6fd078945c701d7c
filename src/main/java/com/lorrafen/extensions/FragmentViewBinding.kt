package com.lorrafen.extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * The fragment's view binding, built on first use and released with the view.
 */
fun <T : ViewBinding> Fragment.viewBinding(factory: (View) -> T): ViewBindingPropertyDelegate<T> =
    ViewBindingPropertyDelegate(this, factory, null)
