/*
 * Creates a fragment's view binding on first read and caches it until the view lifecycle is
 * destroyed. The observers set up at construction then pass the binding to the optional callback
 * and clear it, so the next read binds the new view.
 */
package com.lorrafen.extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Implementation class for `ViewBinding` delegation.
 */
public class ViewBindingPropertyDelegate<T : ViewBinding>(
    screen: Fragment,
    private val bindingViewFactory: (View) -> T,
    private val onViewDestroyed: ((T) -> Unit)?
) : ReadOnlyProperty<Fragment, T> {

    /**
     * Null until the first read, and null again after each view is destroyed.
     */
    private var binding: T? = null

    init {
        screen.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // A fragment can create several views over its life, so each new view owner gets
                // its own destroy observer.
                screen.viewLifecycleOwnerLiveData.observe(screen, Observer { viewOwner ->
                    viewOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            viewOwner.lifecycle.removeObserver(this)
                            // The callback runs before the binding is cleared, so it still
                            // receives the binding. It is skipped if the binding was never read.
                            binding?.let { onViewDestroyed?.invoke(it) }
                            binding = null
                        }
                    })
                })
            }

            override fun onDestroy(owner: LifecycleOwner) {
                screen.lifecycle.removeObserver(this)
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val binding = binding
        if (binding != null) {
            return binding
        }

        val lifecycle = thisRef.viewLifecycleOwner.lifecycle
        val state = lifecycle.currentState
        // INITIALIZED is above only DESTROYED, so this check rejects only a destroyed view
        // lifecycle.
        val viewBinding = if (state.isAtLeast(Lifecycle.State.INITIALIZED)) {
            bindingViewFactory(thisRef.requireView()).also { this.binding = it }
        } else {
            throw IllegalStateException(
                "[ViewBindingPropertyDelegate] can't access ${ViewBinding::class.simpleName}. View lifecycle is $state!"
            )
        }

        return viewBinding
    }
}
