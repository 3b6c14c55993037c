/*
 * Kotlin helpers for fragments: a view binding that follows the fragment's view, a lazily made
 * view model, flow collection tied to the view lifecycle, and diffed list updates for a
 * MultiTypeAdapter. collectFlow must be called after the view exists, because reading
 * viewLifecycleOwner before that throws.
 */
package com.drabedex.master.ktx

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** The fragment's view binding, made by [bind] from its current view (made anew when the view is). */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T> {
        // The last binding made. It is reused for as long as it wraps the current view.
        private var binding: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            val view = thisRef.requireView()
            // The cached binding is reused only when its root is the same view object; after the
            // view is recreated this identity check fails and bind runs again. Reading before the
            // view exists throws through requireView.
            return binding?.takeIf { it.root === view } ?: bind(view).also { binding = it }
        }
    }

/** The fragment's own [VM], made on first use by the fragment's default factory. */
inline fun <reified VM : ViewModel> Fragment.viewModels(): Lazy<VM> =
    lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this)[VM::class.java] }

/** Collects this flow while the fragment's view is started, handing each value to [block]. */
fun <T> Flow<T>.collectFlow(fragment: Fragment, block: (T) -> Unit) {
    val owner = fragment.viewLifecycleOwner
    owner.lifecycleScope.launch {
        // repeatOnLifecycle cancels the collection when the view drops below STARTED and restarts
        // it when the view is started again, so block runs only while the view is started. The
        // whole launch ends with the view lifecycle.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect { block(it) }
        }
    }
}

/**
 * Puts [list] into the adapter and dispatches the difference from the old list, computed on the
 * calling (main) thread with the two callbacks.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun <T> MultiTypeAdapter.setItems(
    owner: LifecycleOwner,
    list: List<T>,
    areItemsTheSame: (T, T) -> Boolean,
    areContentsTheSame: (T, T) -> Boolean
) {
    // The old list is captured before items is replaced, so the callbacks compare old against new.
    val old = items
    val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun getOldListSize() = old.size
        override fun getNewListSize() = list.size
        override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
            areItemsTheSame(old[oldPosition] as T, list[newPosition])
        override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
            areContentsTheSame(old[oldPosition] as T, list[newPosition])
    })
    // Items are replaced before dispatch, so the adapter rebinds from the new list when the change
    // notifications arrive.
    items = list as List<Any>
    diff.dispatchUpdatesTo(this)
}
