/*
 * Base for a provider that handles one item view type in a multi-type adapter. It supplies the
 * layout and view type, builds holders by inflating layoutId, binds items through convert and
 * receives click and long-click events. setAdapter stores the adapter as a weak reference, so
 * getAdapter returns null before setAdapter is called or after the adapter has been collected. Ids
 * registered through addClickViewIds and addLongClickViewIds are kept in two lists, and the
 * getters return those lists directly.
 */
package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference
import unnamed.ViewInflater

abstract class BaseItemProvider<T> {
    lateinit var context: Context
    /**
     * The reference is weak, so the provider does not keep its adapter alive.
     */
    private var adapterRef: WeakReference<BaseProviderMultiAdapter<T>>? = null
    // Created on first use, only from the main thread
    private val clickViewIds: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) { arrayListOf() }
    /**
     * Uses the same unsynchronized lazy creation as the click list.
     */
    private val longClickViewIds: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) { arrayListOf() }

    open fun getAdapter(): BaseProviderMultiAdapter<T>? {
        return adapterRef?.get()
    }

    @get:LayoutRes
    abstract val layoutId: Int

    abstract val itemViewType: Int

    abstract fun convert(helper: BaseViewHolder, item: T)

    /**
     * The payload variant does nothing by default.
     */
    open fun convert(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    open fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {}

    /**
     * Inflates layoutId into the parent; viewType is not used by this default.
     */
    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(ViewInflater.inflate(parent, layoutId))
    }

    open fun onViewAttachedToWindow(holder: BaseViewHolder) {}

    open fun onViewDetachedFromWindow(holder: BaseViewHolder) {}

    open fun onChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    open fun onItemClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    /**
     * Both long-click hooks return false by default.
     */
    open fun onChildLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }

    open fun onItemLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }

    fun setAdapter(adapter: BaseProviderMultiAdapter<T>) {
        adapterRef = WeakReference(adapter)
    }

    fun addClickViewIds(@IdRes vararg ids: Int) {
        // Duplicates are not filtered, so an id added twice is stored twice.
        ids.forEach {
            clickViewIds.add(it)
        }
    }

    fun addLongClickViewIds(@IdRes vararg ids: Int) {
        ids.forEach {
            longClickViewIds.add(it)
        }
    }

    fun getChildClickViewIds(): ArrayList<Int> {
        // Returns the live list rather than a copy, so a caller that changes it changes the
        // provider's registered ids.
        return clickViewIds
    }

    fun getChildLongClickViewIds(): ArrayList<Int> {
        return longClickViewIds
    }
}
